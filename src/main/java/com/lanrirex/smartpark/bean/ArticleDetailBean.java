package com.lanrirex.smartpark.bean;

import java.util.List;

/**
 * One article (api/article/info): title, time, HTML content and its linked products (ProductBean).
 */
public class ArticleDetailBean {

    private String title;
    /**
     * HTML.
     */
    private String content;
    private String created_at;
    private List<ProductBean> product;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public List<ProductBean> getProduct() {
        return product;
    }

    public static class ProductBean {

        /**
         * Sent as the "productsID" extra (read with getIntExtra).
         */
        private int id;
        private String logo;
        private String name;
        private String price;
        private int sold_count;
        /**
         * Sent as the "productsType" extra (read with getIntExtra).
         */
        private int type;

        public int getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public int getSold_count() {
            return sold_count;
        }

        public int getType() {
            return type;
        }
    }
}

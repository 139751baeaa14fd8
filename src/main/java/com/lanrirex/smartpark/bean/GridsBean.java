/*
 * Holds the home grid read from JSON, whose cells are reached as getItems().getData(). Each cell
 * has a type, an image, a url, an order value and several target ids for a category, product,
 * article, store and store article.
 */
package com.lanrirex.smartpark.bean;

import java.util.List;

/**
 * The home grid. Its items come wrapped as {"items":{"data":[...]}}.
 */
public class GridsBean {

    private ItemsBean items;

    public ItemsBean getItems() {
        return items;
    }

    public static class ItemsBean {

        /**
         * Null when the items wrapper has no data list, so check it before iterating.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            /**
             * Only the targets that a cell's JSON sends get values. The rest stay 0, and url stays
             * null when it is absent.
             */
            private int type;
            private String image;
            private String url;
            private int cate_id;
            private int product_id;
            private int article_id;
            private int store_id;
            private int order;
            private int store_article_id;

            public int getType() {
                return type;
            }

            public String getImage() {
                return image;
            }

            public String getUrl() {
                return url;
            }

            public int getCate_id() {
                return cate_id;
            }

            public int getProduct_id() {
                return product_id;
            }

            public int getArticle_id() {
                return article_id;
            }

            public int getStore_id() {
                return store_id;
            }

            public int getOrder() {
                return order;
            }

            public int getStore_article_id() {
                return store_article_id;
            }
        }
    }
}

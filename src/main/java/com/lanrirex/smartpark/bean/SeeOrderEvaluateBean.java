/*
 * Holds one review of an ordered product. The included product arrives wrapped as product.data, so
 * its name and logo are reached through getProduct().getData(), and either step returns null if
 * the reply has no product object.
 */
package com.lanrirex.smartpark.bean;

/**
 * 订单的一条商品评价 (api/order/{orderId}/reviews?include=product).
 */
public class SeeOrderEvaluateBean {

    private int id;
    /**
     * 1 to 5 stars.
     */
    private int score;
    private String content;
    /**
     * created_at stays text; no date parsing happens here.
     */
    private String created_at;
    private String product_sku_name;
    /**
     * Null when the reply lacks the included product, which makes getData unreachable without a
     * guard.
     */
    private ProductBean product;

    public int getId() {
        return id;
    }

    public int getScore() {
        return score;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getProduct_sku_name() {
        return product_sku_name;
    }

    public ProductBean getProduct() {
        return product;
    }

    public static class ProductBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String name;
            private String logo_image;

            public String getName() {
                return name;
            }

            public String getLogo_image() {
                return logo_image;
            }
        }
    }
}

/*
 * Read-only model of one order in a list response; the JSON documents the response as an array of
 * these objects. Numeric codes (ship_status, ship_type, refund_status) sit beside their ready-made
 * text names. Store and items use the {data: ...} envelope, and each item's product carries a
 * name, logo_image and an int type. Money stays as text, and the int and boolean fields read as 0
 * or false when absent.
 */
package com.lanrirex.smartpark.bean;

import java.util.List;

/**
 * JSON: [{id, no, amount, freight_amount, total_amount, paid_at (null or "" while unpaid),
 * distribution_at, distributor_id, ship_status, ship_type, ship_status_name, refund_status,
 * refund_status_name, closed, reviewed, store: {data: {name}},
 * items: {data: [{amount, price, refund_status_name, product: {data: {name, logo_image, type}}}]}}].
 */
public class OrderListBean {
    private int id;
    private String no;
    /**
     * An int count, while the money fields beside it are text.
     */
    private int amount;
    private String freight_amount;
    private String total_amount;
    /**
     * Either null or an empty string can mark an unpaid order, so an unpaid test must cover both:
     * paid_at == null || paid_at.isEmpty().
     */
    private String paid_at;
    /**
     * distribution_at and distributor_id are text too. Neither has a null rule here, so check both
     * before use.
     */
    private String distribution_at;
    private String distributor_id;
    /**
     * Numeric ship and refund codes, each with a matching name string sent alongside, so no lookup
     * table is needed to label them.
     */
    private int ship_status;
    private int ship_type;
    private String ship_status_name;
    private int refund_status;
    private String refund_status_name;
    /**
     * closed and reviewed read as false when the JSON leaves them out.
     */
    private boolean closed;
    private boolean reviewed;
    private StoreBean store;
    private ItemsBean items;

    public int getId() {
        return id;
    }

    public String getNo() {
        return no;
    }

    public int getAmount() {
        return amount;
    }

    public String getFreight_amount() {
        return freight_amount;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getPaid_at() {
        return paid_at;
    }

    public String getDistribution_at() {
        return distribution_at;
    }

    public String getDistributor_id() {
        return distributor_id;
    }

    public int getShip_status() {
        return ship_status;
    }

    public int getShip_type() {
        return ship_type;
    }

    public String getShip_status_name() {
        return ship_status_name;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public String getRefund_status_name() {
        return refund_status_name;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isReviewed() {
        return reviewed;
    }

    public StoreBean getStore() {
        return store;
    }

    public ItemsBean getItems() {
        return items;
    }

    public static class StoreBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }

    /**
     * Order lines, one DataBeanX per entry in data.
     */
    public static class ItemsBean {
        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        /**
         * List-view line with a count, a text price and a refund label. Unlike the detail model,
         * it has no sku.
         */
        public static class DataBeanX {
            private int amount;
            private String price;
            private String refund_status_name;
            private ProductBean product;

            public int getAmount() {
                return amount;
            }

            public String getPrice() {
                return price;
            }

            public String getRefund_status_name() {
                return refund_status_name;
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
                    /**
                     * An int product code; this class gives its values no meaning.
                     */
                    private int type;

                    public String getName() {
                        return name;
                    }

                    public String getLogo_image() {
                        return logo_image;
                    }

                    public int getType() {
                        return type;
                    }
                }
            }
        }
    }
}

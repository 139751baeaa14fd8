/*
 * Models the cart as a list of these objects, one per store, each holding that store's cart rows
 * with their product and optional specification. Besides the parsed fields, three setters let the
 * cart keep its own state on the same objects: the store tick, the product tick and the row
 * amount. These are the only mutable members, and their changes live only in memory. A fresh parse
 * builds new objects with the server's values.
 */
package com.lanrirex.smartpark.bean;

import java.util.List;

/**
 * JSON: one element per store: {store: {id, name, community: [text...], data: [{id (cart row id),
 * amount, product_id, product_sku_id, product: {id, name, logo_image, price, unit, weight, type,
 * points, is_coupon, quota, stock, sold_count, view_sold_count, on_sale},
 * product_sku: {name, price, stock, community_id: [text...], house_id} or null}]}}.
 * price values must parse as numbers (the cart sums them).
 */
public class ShopCartBean {
    /**
     * store wraps everything else; if the key is absent it stays null.
     */
    private StoreBeanX store;

    public StoreBeanX getStore() {
        return store;
    }

    /**
     * select_shop is client state; the server need not send it.
     */
    public static class StoreBeanX {
        private int id;
        private String name;
        private List<String> community;
        private boolean select_shop;
        /**
         * Nothing in this class links select_shop to the rows' select flags, so code that ticks
         * one must update the other itself.
         */
        private List<DataBean> data;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<String> getCommunity() {
            return community;
        }

        public boolean isSelect_shop() {
            return select_shop;
        }

        public void setSelect_shop(boolean select_shop) {
            this.select_shop = select_shop;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * id is the cart row id and product_id the product's id. They are separate numbers, so
             * take care not to swap them.
             */
            private int id;
            private int amount;
            private int product_id;
            private int product_sku_id;
            private ProductBean product;
            /**
             * product_sku is null for a row without a specification, so check it before reading
             * its name, price or stock.
             */
            private ProductSkuBean product_sku;

            public int getId() {
                return id;
            }

            public int getAmount() {
                return amount;
            }

            /**
             * setAmount changes only this object's count; nothing here sends the new amount to the
             * server.
             */
            public void setAmount(int amount) {
                this.amount = amount;
            }

            public int getProduct_id() {
                return product_id;
            }

            public int getProduct_sku_id() {
                return product_sku_id;
            }

            public ProductBean getProduct() {
                return product;
            }

            public ProductSkuBean getProduct_sku() {
                return product_sku;
            }

            /**
             * select is client state (ticked in the cart); the server need not send it.
             */
            public static class ProductBean {
                private int id;
                private String name;
                private String logo_image;
                private String price;
                private String unit;
                private int weight;
                private int type;
                private int points;
                private int is_coupon;
                private int quota;
                private int stock;
                private int sold_count;
                private int view_sold_count;
                private boolean on_sale;
                private boolean select;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getLogo_image() {
                    return logo_image;
                }

                public String getPrice() {
                    return price;
                }

                public String getUnit() {
                    return unit;
                }

                public int getWeight() {
                    return weight;
                }

                public int getType() {
                    return type;
                }

                public int getPoints() {
                    return points;
                }

                public int getIs_coupon() {
                    return is_coupon;
                }

                public int getQuota() {
                    return quota;
                }

                public int getStock() {
                    return stock;
                }

                public int getSold_count() {
                    return sold_count;
                }

                public int getView_sold_count() {
                    return view_sold_count;
                }

                public boolean isOn_sale() {
                    return on_sale;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }

            public static class ProductSkuBean {
                private String name;
                private String price;
                private int stock;
                /**
                 * community_id and house_id are text here, unlike the int ids of the row and
                 * product.
                 */
                private List<String> community_id;
                private String house_id;

                public String getName() {
                    return name;
                }

                public String getPrice() {
                    return price;
                }

                public int getStock() {
                    return stock;
                }

                public List<String> getCommunity_id() {
                    return community_id;
                }

                public String getHouse_id() {
                    return house_id;
                }
            }
        }
    }
}

/*
 * Read-only model of one order's detail, filled from the JSON documented on the class. Money
 * values arrive as strings and are not parsed here. points and shake_num are ints and can_points
 * and closed are booleans, so absent keys read as 0 or false. Nested objects use the {data: {...}}
 * envelope: store.data holds the shop name, and items.data holds the lines. Each line's
 * product.data and product_sku.data hold its product and sku. Reaching a product id means walking
 * getItems().getData().get(i).getProduct().getData().getId(), and a null at any step throws.
 */
package com.lanrirex.smartpark.bean;

import java.util.List;

/**
 * JSON (GET api/orders/{id}, include items,items.product,items.product_sku,store,delivery):
 * {no, ship_id, payment_method, product_amount, freight_amount, total_amount, coupon_amount,
 * member_discount_amount, pay_amount (text that parses as a number), points, shake_num, can_points,
 * closed, created_at, paid_at (null while unpaid), ship_at, receive_at, delivery: [text...],
 * ship_data: {name, number} or null, address: {cate, community_name, contact_name, contact_phone,
 * full_address}, store: {data: {name}}, items: {data: [{amount, price, product_name,
 * product_sku_name, refund_status_name, product: {data: {id, logo_image}},
 * product_sku: {data: {community_id: [text...], house_id} or null}}]}}.
 * Every item needs product.data and product_sku (its data may be null).
 */
public class OrderDetailsBean {
    private String no;
    private String ship_id;
    private String payment_method;
    /**
     * These bill amounts are each text. Nothing here checks that they add up to total_amount or
     * pay_amount.
     */
    private String product_amount;
    private String freight_amount;
    private String total_amount;
    private String coupon_amount;
    private String member_discount_amount;
    /**
     * Held as a string, so text like "12.50" keeps its trailing zero; Double.parseDouble gives
     * 12.5 when a number is needed.
     */
    private String pay_amount;
    private int points;
    private int shake_num;
    /**
     * A key the JSON leaves out leaves this false.
     */
    private boolean can_points;
    private boolean closed;
    private String created_at;
    /**
     * Check for null before any date formatting.
     */
    private String paid_at;
    /**
     * ship_at and receive_at are plain text with no null rule given, so check them before use as
     * well.
     */
    private String ship_at;
    private String receive_at;
    /**
     * Text lines kept in the order of the JSON array.
     */
    private List<String> delivery;
    /**
     * Can be null, so test it before calling getName() or getNumber().
     */
    private ShipDataBean ship_data;
    /**
     * A plain object, not wrapped in {data: ...} as store and items are.
     */
    private AddressBean address;
    private StoreBean store;
    private ItemsBean items;

    public String getNo() {
        return no;
    }

    public String getShip_id() {
        return ship_id;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public String getProduct_amount() {
        return product_amount;
    }

    public String getFreight_amount() {
        return freight_amount;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public String getMember_discount_amount() {
        return member_discount_amount;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public int getPoints() {
        return points;
    }

    public int getShake_num() {
        return shake_num;
    }

    public boolean isCan_points() {
        return can_points;
    }

    public boolean isClosed() {
        return closed;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getPaid_at() {
        return paid_at;
    }

    public String getShip_at() {
        return ship_at;
    }

    public String getReceive_at() {
        return receive_at;
    }

    public List<String> getDelivery() {
        return delivery;
    }

    public ShipDataBean getShip_data() {
        return ship_data;
    }

    public AddressBean getAddress() {
        return address;
    }

    public StoreBean getStore() {
        return store;
    }

    public ItemsBean getItems() {
        return items;
    }

    public static class ShipDataBean {
        private String name;
        private String number;

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }
    }

    /**
     * cate is an int code with no meaning defined in this class; the remaining fields are text.
     */
    public static class AddressBean {
        private int cate;
        private String community_name;
        private String contact_name;
        private String contact_phone;
        private String full_address;

        public int getCate() {
            return cate;
        }

        public String getCommunity_name() {
            return community_name;
        }

        public String getContact_name() {
            return contact_name;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public String getFull_address() {
            return full_address;
        }
    }

    /**
     * Envelope for the shop; getStore().getData().getName() gives its name.
     */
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
     * Order lines, one DataBeanX per line in data.
     */
    public static class ItemsBean {
        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        /**
         * One order line. amount is an int count and price stays text, so a line total needs
         * parsing: amount 3 at "2.50" gives 7.5.
         */
        public static class DataBeanX {
            private int amount;
            private String price;
            private String product_name;
            private String product_sku_name;
            /**
             * Refund label as text; this line holds no numeric refund code beside it.
             */
            private String refund_status_name;
            private ProductBean product;
            private ProductSkuBean product_sku;

            public int getAmount() {
                return amount;
            }

            public String getPrice() {
                return price;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getProduct_sku_name() {
                return product_sku_name;
            }

            public String getRefund_status_name() {
                return refund_status_name;
            }

            public ProductBean getProduct() {
                return product;
            }

            public ProductSkuBean getProduct_sku() {
                return product_sku;
            }

            /**
             * Wrapper whose data gives the product id and logo image for the line.
             */
            public static class ProductBean {
                private DataBean data;

                public DataBean getData() {
                    return data;
                }

                public static class DataBean {
                    private int id;
                    private String logo_image;

                    public int getId() {
                        return id;
                    }

                    public String getLogo_image() {
                        return logo_image;
                    }
                }
            }

            /**
             * The object itself must be present, but its data may be null. Test getData() before
             * reading community_id or house_id.
             */
            public static class ProductSkuBean {
                private DataBeanXX data;

                public DataBeanXX getData() {
                    return data;
                }

                public static class DataBeanXX {
                    /**
                     * Ids arrive as text, not ints, so compare them as strings or parse each one.
                     */
                    private List<String> community_id;
                    private String house_id;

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
}

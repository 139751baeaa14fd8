/*
 * Read-only model of one product's full detail, filled from the JSON documented on the class.
 * Scalars cover names, images, the HTML description, and prices as text (price, sec_price). Stock,
 * quota, points and the sold counters are ints. Related objects sit in {data: ...} envelopes:
 * store, skus, crowd, and three sections (advance, group, odds) that reuse one AdvanceBean type.
 * Any envelope or its data can be null, so test each before reading it.
 */
package com.lanrirex.smartpark.bean;

import java.util.List;

/**
 * JSON (include skus,store,crowd,advance,group,odds): {id, name, logo, logo_image, image: [url...],
 * description (HTML), unit, weight, type (1..7), status, price, sec_price, points, quota, stock,
 * sold_count, view_sold_count, unpaid_num, is_coupon, store: {data: {id, name, logo}},
 * skus: {data: [{id, name, price, stock, image}]}, crowd: {data: {price, end_at}},
 * advance|group|odds: {data: {status, ship_at, down_count}}}. group and odds share advance's shape.
 * skus.data must be a list (maybe empty).
 */
public class ProductsDetailsBean {
    private int id;
    private String name;
    private String logo;
    private String logo_image;
    private List<String> image;
    /**
     * Holds HTML markup, so showing it as plain text would show the tags.
     */
    private String description;
    private String unit;
    private int weight;
    /**
     * An int code with the range given in the class note; nothing in this class maps codes to
     * kinds.
     */
    private int type;
    private int status;
    /**
     * price and sec_price are both text, so compare them only after parsing: "99.00" and "79.00"
     * give 99.0 and 79.0.
     */
    private String price;
    private String sec_price;
    private int points;
    private int quota;
    private int stock;
    private int sold_count;
    private int view_sold_count;
    /**
     * A count held as text, unlike the int counters around it; parse it before comparing, as
     * Integer.parseInt("2") gives 2.
     */
    private String unpaid_num;
    /**
     * An int flag rather than a boolean; an absent key reads as 0.
     */
    private int is_coupon;
    private StoreBean store;
    /**
     * An empty data list holds no sku, while null data would throw on iteration.
     */
    private SkusBean skus;
    private CrowdBean crowd;
    /**
     * advance, group and odds share AdvanceBean, so the same reading code serves all three, but
     * each must be null-checked on its own.
     */
    private AdvanceBean advance;
    private AdvanceBean group;
    private AdvanceBean odds;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getLogo_image() {
        return logo_image;
    }

    public List<String> getImage() {
        return image;
    }

    public String getDescription() {
        return description;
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

    public int getStatus() {
        return status;
    }

    public String getPrice() {
        return price;
    }

    public String getSec_price() {
        return sec_price;
    }

    public int getPoints() {
        return points;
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

    public String getUnpaid_num() {
        return unpaid_num;
    }

    public int getIs_coupon() {
        return is_coupon;
    }

    public StoreBean getStore() {
        return store;
    }

    public SkusBean getSkus() {
        return skus;
    }

    public CrowdBean getCrowd() {
        return crowd;
    }

    public AdvanceBean getAdvance() {
        return advance;
    }

    public AdvanceBean getGroup() {
        return group;
    }

    public AdvanceBean getOdds() {
        return odds;
    }

    public static class StoreBean {
        private DataBeanXXX data;

        public DataBeanXXX getData() {
            return data;
        }

        /**
         * Shop id as an int, with name and logo as text.
         */
        public static class DataBeanXXX {
            private int id;
            private String name;
            private String logo;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }
        }
    }

    public static class SkusBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One sku: its own id, name, text price, int stock and image, separate from the
         * product-level price and stock.
         */
        public static class DataBean {
            private int id;
            private String name;
            private String price;
            private int stock;
            private String image;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public int getStock() {
                return stock;
            }

            public String getImage() {
                return image;
            }
        }
    }

    public static class CrowdBean {
        private DataBeanX data;

        public DataBeanX getData() {
            return data;
        }

        /**
         * price is text like the product price, and end_at is a time held as text.
         */
        public static class DataBeanX {
            private String price;
            private String end_at;

            public String getPrice() {
                return price;
            }

            public String getEnd_at() {
                return end_at;
            }
        }
    }

    public static class AdvanceBean {
        private DataBeanXX data;

        public DataBeanXX getData() {
            return data;
        }

        /**
         * down_count is a long, so values beyond the int range still fit. ship_at is text and
         * status is an int code.
         */
        public static class DataBeanXX {
            private int status;
            private String ship_at;
            private long down_count;

            public int getStatus() {
                return status;
            }

            public String getShip_at() {
                return ship_at;
            }

            public long getDown_count() {
                return down_count;
            }
        }
    }
}

/*
 * Holds one group-buy product read from JSON: id, name and image, the current and original prices
 * as Strings, the stock, and the group terms reached as getGroup().getData(). Those terms carry a
 * status, an end time and a down count.
 */
package com.lanrirex.smartpark.bean;

/**
 * A group-buy (团购) product. The group terms come wrapped as {"group":{"data":{...}}}.
 */
public class GroupProductBean {

    private int id;
    private String name;
    private String image;
    private String price;
    private String original_price;
    private int stock;
    /**
     * Null when the group key is missing, so getGroup() needs a check before calling getData().
     */
    private GroupBean group;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public int getStock() {
        return stock;
    }

    public GroupBean getGroup() {
        return group;
    }

    public static class GroupBean {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private int status;
            /**
             * end_time and down_count are longs, so values past the int range still fit. Both stay
             * 0 when the reply leaves them out.
             */
            private long end_time;
            private long down_count;

            public int getStatus() {
                return status;
            }

            public long getEnd_time() {
                return end_time;
            }

            public long getDown_count() {
                return down_count;
            }
        }
    }
}

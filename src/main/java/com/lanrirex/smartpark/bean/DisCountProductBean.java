/*
 * Holds one discount product read from JSON: id, name and image, the current and original prices
 * as Strings, the stock, and the discount terms reached as getOdds().getData().
 */
package com.lanrirex.smartpark.bean;

/**
 * A discount (特惠) product. The discount terms come wrapped as {"odds":{"data":{...}}}.
 */
public class DisCountProductBean {

    private int id;
    private String name;
    private String image;
    private String price;
    private String original_price;
    private int stock;
    private OddsBean odds;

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

    public OddsBean getOdds() {
        return odds;
    }

    public static class OddsBean {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            /**
             * A long, so values past the int range still fit. It stays 0 when the reply leaves it
             * out.
             */
            private long down_count;

            public long getDown_count() {
                return down_count;
            }
        }
    }
}

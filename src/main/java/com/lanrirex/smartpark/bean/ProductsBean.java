package com.lanrirex.smartpark.bean;

/**
 * JSON: {id, name, price, image, stock, advance: {data: {status, down_count}}}.
 * advance.data is read only for presale (advance) lists.
 */
public class ProductsBean {
    private int id;
    private String name;
    private String price;
    private String image;
    private int stock;
    private AdvanceBean advance;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }

    public int getStock() {
        return stock;
    }

    public AdvanceBean getAdvance() {
        return advance;
    }

    public static class AdvanceBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private int status;
            private long down_count;

            public int getStatus() {
                return status;
            }

            public long getDown_count() {
                return down_count;
            }
        }
    }
}

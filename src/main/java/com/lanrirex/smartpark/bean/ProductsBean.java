package com.lanrirex.smartpark.bean;

/**
 * JSON: {id, name, price, image, stock, sku_id, advance: {data: {status, down_count}}}.
 * advance.data is read only for presale (advance) lists; sku_id is the default sku (0: none).
 */
public class ProductsBean {
    private int id;
    private String name;
    private String price;
    private String image;
    private int stock;
    private int sku_id;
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

    public int getSku_id() {
        return sku_id;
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

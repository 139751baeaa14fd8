/*
 * Holds one service item and its specifications. The specs arrive wrapped as skus.data, so the
 * list is reached through getSkus().getData(). Each spec has its own id, name and price, and every
 * price here is text that callers parse.
 */
package com.lanrirex.smartpark.bean;

import java.util.List;

/**
 * One service item with its specifications (GET api/serve/waters/{id}?include=skus):
 * {id, name, image, price, description, skus: {data: [{id, name, price}]}}.
 */
public class ServiceBean {

    private int id;
    private String name;
    private String image;
    private String price;
    private String description;
    /**
     * Null when the reply carries no skus key, so guard it before calling getData.
     */
    private SkusBean skus;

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

    public String getDescription() {
        return description;
    }

    public SkusBean getSkus() {
        return skus;
    }

    public static class SkusBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            private String name;
            private String price;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}

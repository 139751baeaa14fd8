/*
 * Holds one favourite read from JSON. The same class serves both products and stores, so a field
 * that one kind does not send stays null or 0, such as address for a product. A product's skus are
 * reached as getSkus().getData(), and each sku carries a list of community ids and a house id.
 */
package com.lanrirex.smartpark.bean;

import java.util.List;

/**
 * A favourite product or store. A product's skus come wrapped as {"skus":{"data":[...]}}.
 */
public class CollectionListBean {

    private int id;
    private String name;
    private String image;
    private String logo;
    private String price;
    private int sold_count;
    private String category;
    private String address;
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

    public String getLogo() {
        return logo;
    }

    public String getPrice() {
        return price;
    }

    public int getSold_count() {
        return sold_count;
    }

    public String getCategory() {
        return category;
    }

    public String getAddress() {
        return address;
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

            /**
             * A list of Strings, while CommunityBean types its id as a long.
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

/*
 * Holds one product search result: its id and name, the id and name of its store, its sold count,
 * price and image. Only getters exist, so the values are read-only after deserialization.
 */
package com.lanrirex.smartpark.bean;

public class SearchBean {
    private int id;
    private int store_id;
    private String name;
    private String store_name;
    private int sold_count;
    /**
     * Price arrives as text, so arithmetic needs parsing first.
     */
    private String price;
    private String image;

    public int getId() {
        return id;
    }

    public int getStore_id() {
        return store_id;
    }

    public String getName() {
        return name;
    }

    public String getStore_name() {
        return store_name;
    }

    public int getSold_count() {
        return sold_count;
    }

    public String getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }
}

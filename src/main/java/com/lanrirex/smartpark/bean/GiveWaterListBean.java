/*
 * Holds the id, name, image and price of one service item read from JSON, with the price kept as a
 * String.
 */
package com.lanrirex.smartpark.bean;

/**
 * A service item of one category.
 */
public class GiveWaterListBean {

    private int id;
    private String name;
    private String image;
    private String price;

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
}

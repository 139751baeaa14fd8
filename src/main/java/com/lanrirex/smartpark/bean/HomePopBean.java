/*
 * Holds the home pop-up read from JSON: a type, an image, and the id and type of the product it
 * points to.
 */
package com.lanrirex.smartpark.bean;

public class HomePopBean {

    private int type;
    private String image;
    private int product_id;
    private int product_type;

    public int getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public int getProduct_id() {
        return product_id;
    }

    public int getProduct_type() {
        return product_type;
    }
}

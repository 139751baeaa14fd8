/*
 * Holds one banner read from JSON: a type, an image and its possible targets, which are a url plus
 * category, product and store article ids. Targets absent from the reply stay 0 or null.
 */
package com.lanrirex.smartpark.bean;

public class BannerBean {

    private int type;
    private String image;
    private String url;
    private int category_id;
    private int product_id;
    private int store_article_id;

    public int getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public int getCategory_id() {
        return category_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public int getStore_article_id() {
        return store_article_id;
    }
}

package com.lanrirex.smartpark.bean;

/**
 * A prize of the pool (api/prizeList, top-level key "prize").
 */
public class PrizeListBean {

    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}

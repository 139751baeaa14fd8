package com.lanrirex.smartpark.bean;

/**
 * A service category (water delivery, dry cleaning, housekeeping).
 */
public class GiveWaterClassBean {

    private int id;
    private String name;
    private String image;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}

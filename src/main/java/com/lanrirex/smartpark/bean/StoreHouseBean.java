/*
 * Read-only holder for one storage house. Only getters exist and no method here assigns a field,
 * so the strings stay null and points stays 0 unless they are filled from outside these methods.
 */
package com.lanrirex.smartpark.bean;

/**
 * 仓实体
 */
public class StoreHouseBean {
    /**
     * house_id : 1
     * house_name : 番茄仓
     * points : 1
     */
    private String house_id;
    private String house_name;
    private String logo_image;
    private int points;


    public String getHouse_id() {
        return house_id;
    }

    public String getHouse_name() {
        return house_name;
    }

    public String getLogo_image() {
        return logo_image;
    }

    public int getPoints() {
        return points;
    }
}

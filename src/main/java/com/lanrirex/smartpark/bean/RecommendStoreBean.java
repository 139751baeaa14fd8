/*
 * Holds one recommended store: a numeric id plus name, logo and address strings, filled by
 * deserialization and read through getters.
 */
package com.lanrirex.smartpark.bean;

/**
 * A store recommended on the home tab (api/recommend/stores).
 */
public class RecommendStoreBean {

    private int id;
    private String name;
    private String logo;
    private String address;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress() {
        return address;
    }
}

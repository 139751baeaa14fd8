/*
 * Holds a store's profile as parsed from JSON: a numeric id, plus name, logo, category, address
 * and service phone as text, with getters only.
 */
package com.lanrirex.smartpark.bean;

public class ShopDetailsBean {
    private int id;
    private String name;
    private String logo;
    private String category;
    private String address;
    private String service_phone;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getCategory() {
        return category;
    }

    public String getAddress() {
        return address;
    }

    public String getService_phone() {
        return service_phone;
    }
}

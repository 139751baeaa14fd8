package com.lanrirex.smartpark.bean;

/**
 * cate 9 addresses are shown with the community name in front of full_address.
 */
public class UpdataCollectGoodsAddressBean {
    private int id;
    private int cate;
    private String community_name;
    private String contact_name;
    private String contact_phone;
    private String address;
    private String full_address;
    private double latitude;
    private double longitude;
    private boolean is_default;

    public int getId() {
        return id;
    }

    public int getCate() {
        return cate;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public String getAddress() {
        return address;
    }

    public String getFull_address() {
        return full_address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isIs_default() {
        return is_default;
    }
}

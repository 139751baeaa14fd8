/*
 * Holds one saved address entry with contact details, text address, coordinates and ids. cate
 * decides how it is shown: cate 9 puts the community name first, and cate 2 carries a region line.
 * Every member has only a getter.
 */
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
    /**
     * The field name is the JSON key, and the getter name isIs_default follows from it. Renaming
     * the field to tidy the getter would break parsing.
     */
    private boolean is_default;
    /**
     * community_id is a long while district_id is an int, so the two need a cast to be compared or
     * mixed.
     */
    private long community_id;
    private int district_id;
    /**
     * Province, city and district of a cate 2 address, e.g. "山东省 烟台市 芝罘区".
     */
    private String region;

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

    public long getCommunity_id() {
        return community_id;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public String getRegion() {
        return region;
    }
}

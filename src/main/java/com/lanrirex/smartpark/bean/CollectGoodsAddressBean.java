/*
 * Holds one delivery address read from JSON: an id, a cate value, a title, the contact name and
 * phone, the full address and whether it is the default.
 */
package com.lanrirex.smartpark.bean;

public class CollectGoodsAddressBean {

    private int id;
    private int cate;
    private String title;
    private String contact_name;
    private String contact_phone;
    private String full_address;
    /**
     * Read through isIs_default(), because the field name itself already starts with is_.
     */
    private boolean is_default;

    public int getId() {
        return id;
    }

    public int getCate() {
        return cate;
    }

    public String getTitle() {
        return title;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public String getFull_address() {
        return full_address;
    }

    public boolean isIs_default() {
        return is_default;
    }
}

/*
 * Holds one region entry as a numeric id and a display name, both read-only after deserialization.
 */
package com.lanrirex.smartpark.bean;

/**
 * 省市区: api/regions 返回的一项
 */
public class ProvinceCityBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

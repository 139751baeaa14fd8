/*
 * Serializes to an order clause on createTime; the direction is whatever string is passed to
 * setCreateTime.
 */
package com.lanrirex.smartpark.bean;

/**
 * Query order: {"createTime": "desc"}.
 */
public class PropertySortTimeBean {
    private String createTime;

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}

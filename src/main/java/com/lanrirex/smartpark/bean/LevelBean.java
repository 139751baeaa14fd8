/*
 * Holds one discount value as text, with no setter.
 */
package com.lanrirex.smartpark.bean;

public class LevelBean {

    private String discount;

    public String getDiscount() {
        return discount;
    }
}

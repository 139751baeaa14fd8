/*
 * Read-only rider name, rider phone and baDistance, all held as text; baDistance must be parsed
 * before any numeric use.
 */
package com.lanrirex.smartpark.bean;

public class PengJiuOrderBean {
    private String riderName;
    private String riderPhone;
    private String baDistance;

    public String getRiderName() {
        return riderName;
    }

    public String getRiderPhone() {
        return riderPhone;
    }

    public String getBaDistance() {
        return baDistance;
    }
}

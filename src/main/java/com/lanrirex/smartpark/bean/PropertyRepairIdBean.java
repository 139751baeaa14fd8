/*
 * Wraps a String array under reportClassMain, stored and returned as the same array reference and
 * null until set.
 */
package com.lanrirex.smartpark.bean;

public class PropertyRepairIdBean {
    private String[] reportClassMain;

    public String[] getReportClassMain() {
        return reportClassMain;
    }

    public void setReportClassMain(String[] reportClassMain) {
        this.reportClassMain = reportClassMain;
    }
}

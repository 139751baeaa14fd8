/*
 * Carries an owner's name and identityNum text, read-only once parsed from JSON.
 */
package com.lanrirex.smartpark.bean;

public class ShowOwnerDataBean {
    private String name;
    private String identityNum;

    public String getName() {
        return name;
    }

    public String getIdentityNum() {
        return identityNum;
    }
}

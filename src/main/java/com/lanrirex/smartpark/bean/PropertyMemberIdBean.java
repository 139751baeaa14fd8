/*
 * Wraps a String array of member ids, stored and returned as the same array reference.
 */
package com.lanrirex.smartpark.bean;

public class PropertyMemberIdBean {
    private String[] memberId;

    public String[] getMemberId() {
        return memberId;
    }

    public void setMemberId(String[] memberId) {
        this.memberId = memberId;
    }
}

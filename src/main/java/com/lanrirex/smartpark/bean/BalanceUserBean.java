package com.lanrirex.smartpark.bean;

/**
 * Comes under the envelope's "user" key and carries its own status_code.
 */
public class BalanceUserBean {

    private int status_code;
    private String phone;

    public int getStatus_code() {
        return status_code;
    }

    public String getPhone() {
        return phone;
    }
}

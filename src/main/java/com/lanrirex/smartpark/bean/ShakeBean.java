/*
 * Holds the outcome of one shake as a flat object, with status_code and message beside the prize
 * fields, because it arrives without the Result wrapper. The caller checks status_code itself.
 * money stays text and shake_num is read as sent.
 */
package com.lanrirex.smartpark.bean;

/**
 * Returned bare, not inside Result: {status_code, message, id, type, type_name, image, money (text),
 * product_id, shake_num}.
 */
public class ShakeBean {
    private int status_code;
    private String message;
    private int id;
    private int type;
    private String type_name;
    private String image;
    private String money;
    private int product_id;
    private int shake_num;

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public String getImage() {
        return image;
    }

    public String getMoney() {
        return money;
    }

    public int getProduct_id() {
        return product_id;
    }

    public int getShake_num() {
        return shake_num;
    }
}

/*
 * Describes one line of a card's money history: its type name, creation time, amount as text and
 * direction flag, all read-only after parsing.
 */
package com.lanrirex.smartpark.bean;

/**
 * action true is money in, false is money out.
 */
public class ShopCardDetailsBean {
    private String type_name;
    private String created_at;
    private String money;
    private boolean action;

    public String getType_name() {
        return type_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getMoney() {
        return money;
    }

    public boolean isAction() {
        return action;
    }
}

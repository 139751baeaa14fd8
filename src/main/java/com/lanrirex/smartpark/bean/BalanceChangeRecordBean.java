/*
 * Holds one balance change row read from JSON: a type name, a time, the amount as a String and the
 * flag that tells money in from money out.
 */
package com.lanrirex.smartpark.bean;

public class BalanceChangeRecordBean {

    private String type_name;
    private String created_at;
    private String balance;
    /**
     * true for money in, false for money out.
     */
    private boolean action;

    public String getType_name() {
        return type_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getBalance() {
        return balance;
    }

    public boolean isAction() {
        return action;
    }
}

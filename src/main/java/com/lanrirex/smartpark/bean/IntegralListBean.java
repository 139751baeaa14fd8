/*
 * Holds one points change row read from JSON: a type name, a time, the points as an int and the
 * flag that tells points in from points out.
 */
package com.lanrirex.smartpark.bean;

public class IntegralListBean {

    private String type_name;
    private String created_at;
    private int points;
    /**
     * true for points in, false for points out.
     */
    private boolean action;

    public String getType_name() {
        return type_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getPoints() {
        return points;
    }

    public boolean isAction() {
        return action;
    }
}

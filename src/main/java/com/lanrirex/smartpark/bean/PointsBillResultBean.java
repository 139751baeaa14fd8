package com.lanrirex.smartpark.bean;

/**
 * amount is what the points did not cover; above 0 the bill is then paid by order_no.
 */
public class PointsBillResultBean {
    private String order_no;
    private double amount;

    public String getOrder_no() {
        return order_no;
    }

    public double getAmount() {
        return amount;
    }
}

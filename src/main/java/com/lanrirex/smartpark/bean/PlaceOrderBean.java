/*
 * Read-only result with an int id and pay_amount as a double, unlike the text amounts of the other
 * order models.
 */
package com.lanrirex.smartpark.bean;

public class PlaceOrderBean {
    private int id;
    private double pay_amount;

    public int getId() {
        return id;
    }

    public double getPay_amount() {
        return pay_amount;
    }
}

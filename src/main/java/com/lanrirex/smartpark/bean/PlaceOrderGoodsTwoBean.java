package com.lanrirex.smartpark.bean;

/**
 * One element of the order's "items" list for a product without a sku: {amount, product_id}.
 */
public class PlaceOrderGoodsTwoBean {
    private int amount;
    private int product_id;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }
}

package com.lanrirex.smartpark.bean;

/**
 * One element of the order's "items" list: {amount, product_id, sku_id}.
 */
public class PlaceOrderGoodsBean {
    private int amount;
    private int product_id;
    private int sku_id;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }
}

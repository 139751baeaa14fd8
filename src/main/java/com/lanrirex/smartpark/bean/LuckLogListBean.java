package com.lanrirex.smartpark.bean;

public class LuckLogListBean {

    private int id;
    /**
     * null when the prize is not a product.
     */
    private Integer product_id;
    private String prize_info;
    private String updated_at;
    /**
     * 0 while the product prize is not yet taken.
     */
    private int receive;

    public int getId() {
        return id;
    }

    public Integer getProduct_id() {
        return product_id;
    }

    public String getPrize_info() {
        return prize_info;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public int getReceive() {
        return receive;
    }
}

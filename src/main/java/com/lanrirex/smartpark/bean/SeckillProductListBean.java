/*
 * Holds one product in a seckill listing, with both its regular price and its sec_price as text,
 * plus its stock, sold count and status as ints.
 */
package com.lanrirex.smartpark.bean;

public class SeckillProductListBean {
    private int id;
    private int type;
    private int seckill_id;
    private String name;
    private String logo_image;
    private String price;
    private String sec_price;
    /**
     * The int fields stay 0, not null, when the reply omits them, so 0 cannot be told apart from a
     * missing value.
     */
    private int stock;
    private int sold_count;
    private int status;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getSeckill_id() {
        return seckill_id;
    }

    public String getName() {
        return name;
    }

    public String getLogo_image() {
        return logo_image;
    }

    public String getPrice() {
        return price;
    }

    public String getSec_price() {
        return sec_price;
    }

    public int getStock() {
        return stock;
    }

    public int getSold_count() {
        return sold_count;
    }

    public int getStatus() {
        return status;
    }
}

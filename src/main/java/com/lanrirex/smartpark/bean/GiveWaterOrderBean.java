/*
 * Holds one service order row read from JSON: its id, order number, status code, paid amount and
 * creation time.
 */
package com.lanrirex.smartpark.bean;

/**
 * A service order row.
 */
public class GiveWaterOrderBean {

    private int id;
    private String no;
    private int status;
    private String pay_amount;
    private String created_at;
    /**
     * Reuses ServiceOrderDetailsBean.ItemsBean, so that one type has to fit the items object of
     * both replies.
     */
    private ServiceOrderDetailsBean.ItemsBean items;

    public int getId() {
        return id;
    }

    public String getNo() {
        return no;
    }

    public int getStatus() {
        return status;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public String getCreated_at() {
        return created_at;
    }

    public ServiceOrderDetailsBean.ItemsBean getItems() {
        return items;
    }
}

package com.lanrirex.smartpark.bean;

/**
 * A service order with its pay amount (GET api/serve/orders/{id}), otherwise the shape of
 * ServiceOrderDetailsBean.
 */
public class QueryServiceOrderDetailsBean extends ServiceOrderDetailsBean {
    private String pay_amount;

    public String getPay_amount() {
        return pay_amount;
    }
}

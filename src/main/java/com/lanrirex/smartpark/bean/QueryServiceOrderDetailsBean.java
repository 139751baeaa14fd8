package com.lanrirex.smartpark.bean;

public class QueryServiceOrderDetailsBean {
    private String pay_amount;

    public String getPay_amount() {
        return pay_amount;
    }
}

package com.lanrirex.smartpark.bean;

import java.util.List;

/**
 * JSON (offine backend, inside data): {"list": [{id, orderNo, orderTime, paymentType, orderAmount,
 * paymentAmount, storeName}]}.
 */
public class OnlineOrderBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * orderTime is epoch milliseconds as text. paymentType is a code such as
     * "alipay", "wechat", "balance" or "cash".
     */
    public static class ListBean {
        private String id;
        private String orderNo;
        private String orderTime;
        private String paymentType;
        private String orderAmount;
        private String paymentAmount;
        private String storeName;

        public String getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getPaymentAmount() {
            return paymentAmount;
        }

        public String getStoreName() {
            return storeName;
        }
    }
}

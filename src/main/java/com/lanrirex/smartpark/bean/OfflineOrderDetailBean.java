/*
 * Read-only list of goods lines for one order, filled from the JSON documented on the class. Every
 * ListBean value is text, including num and paymentAmount. A caller must parse those before any
 * arithmetic and handle text that is not a number.
 */
package com.lanrirex.smartpark.bean;

import java.util.List;

/**
 * JSON (offine backend, inside data): {"list": [{goodsName, num, paymentAmount, skuImg, skuName}]}.
 */
public class OfflineOrderDetailBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One goods line. Product and sku names are separate fields, and skuImg is the image string of
     * that sku.
     */
    public static class ListBean {
        private String goodsName;
        private String num;
        private String paymentAmount;
        private String skuImg;
        private String skuName;

        public String getGoodsName() {
            return goodsName;
        }

        public String getNum() {
            return num;
        }

        public String getPaymentAmount() {
            return paymentAmount;
        }

        public String getSkuImg() {
            return skuImg;
        }

        public String getSkuName() {
            return skuName;
        }
    }
}

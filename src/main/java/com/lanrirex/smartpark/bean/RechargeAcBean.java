/*
 * Describes one recharge offer: its title and money as text, and a list of prizes that each have a
 * type name and prize text.
 */
package com.lanrirex.smartpark.bean;

import java.util.List;

/**
 * JSON: [{title, money, prize: [{type_name, prize}] or null}].
 */
public class RechargeAcBean {
    private String title;
    private String money;
    /**
     * The reply may send null here, so iterate only after a null check.
     */
    private List<PrizeBean> prize;

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public List<PrizeBean> getPrize() {
        return prize;
    }

    public static class PrizeBean {
        private String type_name;
        private String prize;

        public String getType_name() {
            return type_name;
        }

        public String getPrize() {
            return prize;
        }
    }
}

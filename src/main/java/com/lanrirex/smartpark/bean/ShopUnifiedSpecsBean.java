/*
 * Holds three shop-wide settings as text, with plain getters and setters. All three are Strings
 * even where the sample shows numbers, so callers must parse them and handle null or a bad format.
 */
package com.lanrirex.smartpark.bean;

/**
 * 各商店相同规格
 */
public class ShopUnifiedSpecsBean {

    /**
     * ponits_to_amount : 0.01
     * sign_in_get_points : 1
     * closed_time : 86400
     */

    private String ponits_to_amount;//积分 100积分 100元
    private String sign_in_get_points;//签到获得积分
    //超时未处理可由客户主动取消到期时间，单位秒
    private String closed_time;//订单未支付过期时间

    public String getPonits_to_amount() {
        return ponits_to_amount;
    }

    public void setPonits_to_amount(String ponits_to_amount) {
        this.ponits_to_amount = ponits_to_amount;
    }

    public String getSign_in_get_points() {
        return sign_in_get_points;
    }

    public void setSign_in_get_points(String sign_in_get_points) {
        this.sign_in_get_points = sign_in_get_points;
    }

    /**
     * Null until set, so parse it only after a null check.
     */
    public String getClosed_time() {
        return closed_time;
    }

    public void setClosed_time(String closed_time) {
        this.closed_time = closed_time;
    }
}

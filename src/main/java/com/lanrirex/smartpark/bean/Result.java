package com.lanrirex.smartpark.bean;

/**
 * The reply envelope of every backend. Gson fills it; the app never builds one.
 * <p>
 * api: {"status_code":200, "message":..., "data":..., "meta":{...}} plus per-endpoint top-level keys.
 * property / investigation: {"type":"success", "content":..., "data":...}.
 * offine, door opening and receivables: {"code":"0", "message":..., "data":...}.
 * <p>
 * data, list, prize, info and user are all read as T, so whichever of them a reply carries must
 * have the shape of T.
 */
public class Result<T> {

    private int status_code;
    private String message;
    private String code;
    private String type;
    private String content;

    private T data;
    private T list;
    private T prize;
    private T info;
    private T user;

    private MetaBean meta;
    /**
     * Verification key returned with a sent SMS code.
     */
    private String key;
    /**
     * Seconds left to pay an order.
     */
    private long second;
    private String freight_amount;
    private double member_discount_amount;
    private int shake_num;
    private int prize_num;
    private String rule;
    private String appPayRequest;
    private String merOrderId;

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public T getData() {
        return data;
    }

    public T getList() {
        return list;
    }

    public T getPrize() {
        return prize;
    }

    public T getInfo() {
        return info;
    }

    public T getUser() {
        return user;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public String getKey() {
        return key;
    }

    public long getSecond() {
        return second;
    }

    public String getFreight_amount() {
        return freight_amount;
    }

    public double getMember_discount_amount() {
        return member_discount_amount;
    }

    public int getShake_num() {
        return shake_num;
    }

    public int getPrize_num() {
        return prize_num;
    }

    public String getRule() {
        return rule;
    }

    public String getAppPayRequest() {
        return appPayRequest;
    }

    public String getMerOrderId() {
        return merOrderId;
    }

    public static class MetaBean {

        private String access_token;
        private int is_favorite;

        public String getAccess_token() {
            return access_token;
        }

        public int getIs_favorite() {
            return is_favorite;
        }
    }
}

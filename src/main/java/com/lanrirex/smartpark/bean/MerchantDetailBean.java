package com.lanrirex.smartpark.bean;

/**
 * content is an HTML fragment.
 */
public class MerchantDetailBean {
    private String content;

    public String getContent() {
        return content;
    }
}

package com.lanrirex.smartpark.bean;

/**
 * JSON: {"actInfo": {...}}. Nothing reads the fields of actInfo.
 */
public class MoveAboutDetailsBean {
    private ActInfoBean actInfo;

    public ActInfoBean getActInfo() {
        return actInfo;
    }

    public static class ActInfoBean {
    }
}

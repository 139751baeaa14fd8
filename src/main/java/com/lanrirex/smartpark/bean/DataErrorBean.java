package com.lanrirex.smartpark.bean;

/**
 * Error body of a 401, 402 or 404 reply: {"message":"..."}.
 */
public class DataErrorBean {

    private String message;

    public String getMessage() {
        return message;
    }
}

package com.lanrirex.smartpark.bean;

public class CommunityBean {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

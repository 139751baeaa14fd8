package com.lanrirex.smartpark.bean;

/**
 * One delivery slot. Read from the envelope's "list" object, keyed by date: {"list":{"<date>":[{...}]}}.
 */
public class DeliveryTimeBean {

    private int id;
    private String title;
    private boolean state;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isState() {
        return state;
    }
}

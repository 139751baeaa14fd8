package com.lanrirex.smartpark.bean;

/**
 * One merchant category tab. MerchantListActivity also builds one by hand (id -1, "全部").
 */
public class MerchantClassBean {
    private int id;
    private String name;
    private int order;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}

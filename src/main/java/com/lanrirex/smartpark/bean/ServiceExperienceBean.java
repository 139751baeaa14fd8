package com.lanrirex.smartpark.bean;

/**
 * An entry of the service tab's menu (api/serve/menus): type 1 opens a service category
 * (cate_id), type 2 a service store (store_id).
 */
public class ServiceExperienceBean {

    private String id;
    private String name;
    private String icon;
    private int type;
    private int cate_id;
    private int store_id;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }

    public int getCate_id() {
        return cate_id;
    }

    public int getStore_id() {
        return store_id;
    }
}

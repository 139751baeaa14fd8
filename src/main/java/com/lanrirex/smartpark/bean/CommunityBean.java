/*
 * Holds one community read from JSON: a long id, a name and a house id string.
 */
package com.lanrirex.smartpark.bean;

public class CommunityBean {

    private long id;
    private String name;
    private String house_id;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHouse_id() {
        return house_id;
    }
}

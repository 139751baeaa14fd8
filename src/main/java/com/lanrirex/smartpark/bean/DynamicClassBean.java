/*
 * Holds one category option read from JSON: an id and a name.
 */
package com.lanrirex.smartpark.bean;

public class DynamicClassBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

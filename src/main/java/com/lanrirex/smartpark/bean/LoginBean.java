/*
 * Read-only pair of an int id and a name, filled from JSON.
 */
package com.lanrirex.smartpark.bean;

public class LoginBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

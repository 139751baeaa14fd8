/*
 * Carries the id and path returned for one uploaded picture.
 */
package com.lanrirex.smartpark.bean;

public class UploadPictureBean {
    private int id;
    private String path;

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}

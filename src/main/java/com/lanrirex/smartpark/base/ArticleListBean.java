/*
 * Holds one article list row read from JSON: its id, title and creation time, exposed through
 * getters only.
 */
package com.lanrirex.smartpark.base;

public class ArticleListBean {
    private int id;
    private String title;
    private String created_at;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreated_at() {
        return created_at;
    }
}

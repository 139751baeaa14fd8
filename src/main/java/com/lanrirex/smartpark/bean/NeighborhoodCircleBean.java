/*
 * Read-only model of one post in a list, filled from the JSON shape documented on the class. The
 * author sits two levels down, so a caller reads getUser().getData().getName(), and a null at
 * either level throws there. Unless the JSON sets them, fields keep Java defaults: null for
 * objects and lists, and 0 for the counters.
 */
package com.lanrirex.smartpark.bean;

import java.util.List;

/**
 * JSON: {id, body, created_at, favorite_count, reply_count, image: [url...],
 * user: {data: {avatar, name}}}.
 */
public class NeighborhoodCircleBean {
    private int id;
    private String body;
    private String created_at;
    private int favorite_count;
    private int reply_count;
    /**
     * One URL per image. If the key is absent this stays null rather than becoming an empty list.
     */
    private List<String> image;
    private UserBean user;

    public int getId() {
        return id;
    }

    public String getBody() {
        return body;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getFavorite_count() {
        return favorite_count;
    }

    public int getReply_count() {
        return reply_count;
    }

    public List<String> getImage() {
        return image;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Wrapper matching the {data: {...}} envelope around the author object.
     */
    public static class UserBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        /**
         * Avatar and display name of the post's author, both as text.
         */
        public static class DataBean {
            private String avatar;
            private String name;

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }
        }
    }
}

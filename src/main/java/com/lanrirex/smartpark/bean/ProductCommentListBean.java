/*
 * Read-only model of one product review, filled from the JSON documented on the class. The author
 * sits in user.data, so getUser().getData().getName() throws if either level is null; check both
 * before use.
 */
package com.lanrirex.smartpark.bean;

/**
 * 商品评价: {id, content, created_at, user: {data: {name, avatar}}} (include=user).
 */
public class ProductCommentListBean {

    private int id;
    private String content;
    /**
     * Plain text, not parsed here.
     */
    private String created_at;
    private UserBean user;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String name;
            private String avatar;

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}

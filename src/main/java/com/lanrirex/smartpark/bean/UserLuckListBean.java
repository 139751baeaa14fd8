package com.lanrirex.smartpark.bean;

/**
 * JSON: {prize_info, updated_at, user: {name, phone}} (user is a plain object, not {data: ...}).
 */
public class UserLuckListBean {
    private String prize_info;
    private String updated_at;
    private UserBean user;

    public String getPrize_info() {
        return prize_info;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private String name;
        private String phone;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }
}

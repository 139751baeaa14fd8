/*
 * Holds a user's profile summary: flat fields plus two nested objects, one for the member level
 * name and one for the owner and staff flags. balance is text while points and shake_num are ints.
 * member_level and user_type_data are null if their keys are absent.
 */
package com.lanrirex.smartpark.bean;

/**
 * JSON: {user_name, user_avatar, balance (text), points, shake_num, card, member_level: {name},
 * user_type_data: {is_owner, is_staff}}.
 */
public class UserDataBean {
    private String user_name;
    private String user_avatar;
    private String balance;
    private int points;
    private int shake_num;
    private String card;
    private MemberLevelBean member_level;
    private UserTypeDataBean user_type_data;

    public String getUser_name() {
        return user_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getBalance() {
        return balance;
    }

    public int getPoints() {
        return points;
    }

    public int getShake_num() {
        return shake_num;
    }

    public String getCard() {
        return card;
    }

    public MemberLevelBean getMember_level() {
        return member_level;
    }

    public UserTypeDataBean getUser_type_data() {
        return user_type_data;
    }

    public static class MemberLevelBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * A flag missing from the JSON reads as false, the boolean default. Because the field names
     * carry the is_ prefix, the getters are isIs_owner and isIs_staff.
     */
    public static class UserTypeDataBean {
        private boolean is_owner;
        private boolean is_staff;

        public boolean isIs_owner() {
            return is_owner;
        }

        public boolean isIs_staff() {
            return is_staff;
        }
    }
}

/*
 * Carries one open group of a crowd product as read from JSON: its id, the member minimum, the
 * current member count, a status string, and the originator's name and avatar. OriginatorBean and
 * DataBean mirror the wrapper, so the originator's name is reached as
 * getOriginator().getData().getName().
 */
package com.lanrirex.smartpark.bean;

/**
 * One open group of a crowd (拼团) product. The originator comes wrapped as {"originator":{"data":{...}}}.
 */
public class AssembleProductDetailsBean {

    private int crowd_id;
    private int min_number;
    private int current_user_count;
    private String status;
    /**
     * Null when the reply has no originator key, so check it before calling getData().
     */
    private OriginatorBean originator;

    public int getCrowd_id() {
        return crowd_id;
    }

    public int getMin_number() {
        return min_number;
    }

    public int getCurrent_user_count() {
        return current_user_count;
    }

    public String getStatus() {
        return status;
    }

    public OriginatorBean getOriginator() {
        return originator;
    }

    public static class OriginatorBean {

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

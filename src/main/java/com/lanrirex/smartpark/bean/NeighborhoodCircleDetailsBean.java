/*
 * Read-only model of one post with its comment thread, filled from the JSON documented on the
 * class. The thread nests two levels: replies.data holds top-level comments (DataBeanXXXX), and
 * each of those holds its own replies.data of answers (DataBeanXXX). Each level repeats the same
 * {data: {avatar, name}} user wrapper under a different class (UserBeanXX, UserBeanX, UserBean).
 * Code written for one user type therefore cannot take another without copying fields. Fields the
 * JSON leaves out stay at Java defaults: null for objects and lists, and 0 for the counters.
 */
package com.lanrirex.smartpark.bean;

import java.util.List;

/**
 * JSON: {body, created_at, favorite_count, reply_count, image: [url...], user: {data: {avatar, name}},
 * replies: {data: [{id, content, created_at, user: {data: {avatar, name}},
 * replies: {data: [{content, created_at, user: {data: {avatar, name}}}]}}]}}.
 * Every comment needs replies.data (an empty list is fine), because the comment row counts it.
 */
public class NeighborhoodCircleDetailsBean {
    private String body;
    /**
     * Kept as text and not parsed here.
     */
    private String created_at;
    private int favorite_count;
    /**
     * A number separate from the size of replies.data; nothing in this class keeps the two equal.
     */
    private int reply_count;
    private List<String> image;
    private UserBeanXX user;
    /**
     * Top-level comments of the post; getReplies().getData() is the list to iterate.
     */
    private RepliesBeanX replies;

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

    public UserBeanXX getUser() {
        return user;
    }

    public RepliesBeanX getReplies() {
        return replies;
    }

    /**
     * Author of the post itself. The suffix only sets it apart from the comment and answer user
     * classes, which have the same shape.
     */
    public static class UserBeanXX {
        private DataBeanXX data;

        public DataBeanXX getData() {
            return data;
        }

        public static class DataBeanXX {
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

    /**
     * Envelope of the first comment level; data holds one DataBeanXXXX per comment.
     */
    public static class RepliesBeanX {
        private List<DataBeanXXXX> data;

        public List<DataBeanXXXX> getData() {
            return data;
        }

        /**
         * One top-level comment. Unlike an answer it carries an id, so comments can be referred to
         * by id and answers cannot.
         */
        public static class DataBeanXXXX {
            private int id;
            private String content;
            private String created_at;
            private UserBeanX user;
            /**
             * Nested answers. If this object or its data is null, calling size() on
             * getReplies().getData() throws NullPointerException.
             */
            private RepliesBean replies;

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getCreated_at() {
                return created_at;
            }

            public UserBeanX getUser() {
                return user;
            }

            public RepliesBean getReplies() {
                return replies;
            }

            /**
             * Commenter, with the same fields as UserBeanXX but a distinct type.
             */
            public static class UserBeanX {
                private DataBeanX data;

                public DataBeanX getData() {
                    return data;
                }

                public static class DataBeanX {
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

            /**
             * Deepest level of the thread: answers have no replies field, so nesting stops here.
             */
            public static class RepliesBean {
                private List<DataBeanXXX> data;

                public List<DataBeanXXX> getData() {
                    return data;
                }

                /**
                 * One answer under a comment, with content, time and author but no id.
                 */
                public static class DataBeanXXX {
                    private String content;
                    private String created_at;
                    private UserBean user;

                    public String getContent() {
                        return content;
                    }

                    public String getCreated_at() {
                        return created_at;
                    }

                    public UserBean getUser() {
                        return user;
                    }

                    /**
                     * Answer author, the third copy of the {data: {avatar, name}} wrapper.
                     */
                    public static class UserBean {
                        private DataBean data;

                        public DataBean getData() {
                            return data;
                        }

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
            }
        }
    }
}

/*
 * Holds one top-level category read from JSON together with its two lower levels. Each level
 * repeats the same shape: an id, a name, an image and a children wrapper that holds a data list.
 * The levels use separate class names, ChildrenBeanX and DataBeanX for the second level and
 * ChildrenBean and DataBean for the third. A third-level name is reached as
 * getChildren().getData().get(i).getChildren().getData().get(j).getName().
 */
package com.lanrirex.smartpark.bean;

import java.util.List;

/**
 * A three-level category tree. Each level's children come wrapped as {"children":{"data":[...]}}.
 */
public class CategoryClassBean {

    private int id;
    private String name;
    private String image;
    /**
     * Null when the category has no children key, so check it before walking down a level.
     */
    private ChildrenBeanX children;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public ChildrenBeanX getChildren() {
        return children;
    }

    public static class ChildrenBeanX {

        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        public static class DataBeanX {

            private int id;
            private String name;
            private String image;
            private ChildrenBean children;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public ChildrenBean getChildren() {
                return children;
            }

            public static class ChildrenBean {

                private List<DataBean> data;

                public List<DataBean> getData() {
                    return data;
                }

                /**
                 * The deepest level has no children field, so a fourth level in the JSON would be
                 * dropped.
                 */
                public static class DataBean {

                    private int id;
                    private String name;
                    private String image;

                    public int getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getImage() {
                        return image;
                    }
                }
            }
        }
    }
}

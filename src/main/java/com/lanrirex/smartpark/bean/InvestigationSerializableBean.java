/*
 * Holds one survey vote read from JSON as a list of questions. Each question has a list of
 * options, and each option carries an id, a text and a select flag.
 */
package com.lanrirex.smartpark.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One vote of a survey: its questions (DataBean), each with its options (ContentBean).
 */
public class InvestigationSerializableBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Every nested class also implements Serializable, because Java serialization of the outer
     * object throws NotSerializableException if any object it reaches does not.
     */
    public static class DataBean implements Serializable {

        /**
         * The question.
         */
        private String title;
        private List<ContentBean> content;

        public String getTitle() {
            return title;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean implements Serializable {

            private String id;
            private String content;
            /**
             * Has only a getter here, so its value comes from the JSON.
             */
            private boolean select;

            public String getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public boolean isSelect() {
                return select;
            }
        }
    }
}

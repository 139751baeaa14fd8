/*
 * Receives repair reports: each ListBean row holds the contact, phone, content and image text and
 * nests a ReportClassMainBean whose only field is the category name. Fields that are missing from
 * a row stay null.
 */
package com.lanrirex.smartpark.bean;

import java.util.List;

/**
 * JSON (property table ReportList, inside data): {"list": [{contact, content, image (comma-separated),
 * phone, reportClassMain: {name}}]}.
 */
public class PropertyRepairRecordBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String contact;
        private String content;
        private String image;
        private String phone;
        /**
         * Null when the row has no reportClassMain object, so check it before reading the name.
         */
        private ReportClassMainBean reportClassMain;

        public String getContact() {
            return contact;
        }

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }

        public String getPhone() {
            return phone;
        }

        public ReportClassMainBean getReportClassMain() {
            return reportClassMain;
        }

        public static class ReportClassMainBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}

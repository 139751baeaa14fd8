/*
 * Receives the rows of a property table query. A single ListBean type serves every table the row
 * comment names, so one parsing path handles them all, and any column that a given table lacks
 * stays null. All row fields are strings, including numeric-looking ones such as price, floor and
 * area, so callers do every conversion themselves.
 */
package com.lanrirex.smartpark.bean;

import java.util.List;

/**
 * JSON (property table query, inside data): {"list": [row...]}.
 */
public class PropertyNoticeBean {
    /**
     * Stays null when the reply carries no list key, so check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Union of the rows of the Article, RentalSale, Suggest, ReportList and ReportClass tables and of
     * the room tables; each query fills only its own columns. createTime is epoch milliseconds as
     * text, image is a comma-separated list of paths.
     */
    public static class ListBean {
        private String id;
        private String title;
        private String content;
        /**
         * Convert with Long.parseLong before building a date; a null or non-numeric value makes
         * that call throw NumberFormatException.
         */
        private String createTime;
        private String type;
        private String status;
        private String name;
        private String url;
        /**
         * Splitting on "," gives one path per image, so "a.jpg,b.jpg" yields two entries.
         */
        private String image;
        private String isRelease;
        /**
         * Held as plain text, like every other field here; no parsing happens in this class.
         */
        private String releaseTime;
        private String titlePic;
        private String annex;
        private String applicant;
        private String phone;
        private String contact;
        private String region;
        /**
         * remark and remarks are separate keys. The table that filled the row decides which one is
         * set, and reading the other one gives null.
         */
        private String remark;
        private String remarks;
        /**
         * area and builtarea are distinct columns, both kept as text, so decimal values must be
         * parsed by the caller.
         */
        private String area;
        private String builtarea;
        private String floor;
        private String elevator;
        /**
         * Price stays a string, so any sum or comparison needs parsing first.
         */
        private String price;
        private String paymentMethod;
        private String roomMode;
        private String decorationType;
        private String descriptions;
        private String heatingMethod;
        private String houseStructure;
        private String oriented;
        private String propertyRight;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getImage() {
            return image;
        }

        public String getIsRelease() {
            return isRelease;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public String getTitlePic() {
            return titlePic;
        }

        public String getAnnex() {
            return annex;
        }

        public String getApplicant() {
            return applicant;
        }

        public String getPhone() {
            return phone;
        }

        public String getContact() {
            return contact;
        }

        public String getRegion() {
            return region;
        }

        public String getRemark() {
            return remark;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getArea() {
            return area;
        }

        public String getBuiltarea() {
            return builtarea;
        }

        public String getFloor() {
            return floor;
        }

        public String getElevator() {
            return elevator;
        }

        public String getPrice() {
            return price;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public String getRoomMode() {
            return roomMode;
        }

        public String getDecorationType() {
            return decorationType;
        }

        public String getDescriptions() {
            return descriptions;
        }

        public String getHeatingMethod() {
            return heatingMethod;
        }

        public String getHouseStructure() {
            return houseStructure;
        }

        public String getOriented() {
            return oriented;
        }

        public String getPropertyRight() {
            return propertyRight;
        }
    }
}

/*
 * Holds a property's family members as they are deserialized from a reply. The outer list has one
 * ListBean per resident row, and each row nests a MemberIdBean with the member's name and mobile.
 * Only getters are declared, so the fields are set reflectively during deserialization and stay
 * null for any key the reply leaves out.
 */
package com.lanrirex.smartpark.bean;

import java.util.List;

/**
 * JSON (property table MemberResident, inside data): {"list": [{id, familyType, isCanViewPay ("yes"/"no"),
 * liveType, memberId: {name, mobile}}]}. memberId is the relation named in the columns.
 */
public class PropertyFamilyBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String familyType;
        /**
         * Kept as the text "yes" or "no" rather than a boolean, so callers compare strings.
         */
        private String isCanViewPay;
        private String liveType;
        private MemberIdBean memberId;

        public String getId() {
            return id;
        }

        public String getFamilyType() {
            return familyType;
        }

        public String getIsCanViewPay() {
            return isCanViewPay;
        }

        public String getLiveType() {
            return liveType;
        }

        public MemberIdBean getMemberId() {
            return memberId;
        }

        public static class MemberIdBean {
            private String name;
            private String mobile;

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}

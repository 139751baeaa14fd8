/*
 * Holds one door entry read from JSON: the door's id and name under attributes, and a subItems
 * list whose entries each carry their own attributes with a card id and a person id. The two
 * attribute shapes differ, so they need two classes, AttributesBean and AttributesBeanX.
 */
package com.lanrirex.smartpark.bean;

import java.util.List;

public class DoorListBean {

    private AttributesBean attributes;
    /**
     * Null when subItems is absent from the reply, so check it before iterating.
     */
    private List<SubItemsBean> subItems;

    public AttributesBean getAttributes() {
        return attributes;
    }

    public List<SubItemsBean> getSubItems() {
        return subItems;
    }

    public static class AttributesBean {

        private String doorId;
        private String doorName;

        public String getDoorId() {
            return doorId;
        }

        public String getDoorName() {
            return doorName;
        }
    }

    public static class SubItemsBean {

        private AttributesBeanX attributes;

        public AttributesBeanX getAttributes() {
            return attributes;
        }

        public static class AttributesBeanX {

            private String cardId;
            private String personId;

            public String getCardId() {
                return cardId;
            }

            public String getPersonId() {
                return personId;
            }
        }
    }
}

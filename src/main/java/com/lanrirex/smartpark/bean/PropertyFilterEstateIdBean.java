/*
 * Serializes to a filter matching rows whose estateId equals the value given to the nested
 * Databean constructor.
 */
package com.lanrirex.smartpark.bean;

/**
 * Query filter: {"estateId": {"eq": value}}.
 */
public class PropertyFilterEstateIdBean {
    private Databean estateId;

    public void setEstateId(Databean estateId) {
        this.estateId = estateId;
    }

    public static class Databean {
        private String eq;

        public Databean(String eq) {
            this.eq = eq;
        }
    }
}

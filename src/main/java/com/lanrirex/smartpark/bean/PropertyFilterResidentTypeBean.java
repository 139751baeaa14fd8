/*
 * Serializes to a filter matching rows whose residentType equals the value wrapped in the nested
 * Databean and set through setResidentType.
 */
package com.lanrirex.smartpark.bean;

/**
 * Query filter: {"residentType": {"eq": value}}.
 */
public class PropertyFilterResidentTypeBean {
    private Databean residentType;

    public void setResidentType(Databean residentType) {
        this.residentType = residentType;
    }

    public static class Databean {
        private String eq;

        public Databean(String eq) {
            this.eq = eq;
        }
    }
}

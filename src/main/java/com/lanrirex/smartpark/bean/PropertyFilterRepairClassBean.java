/*
 * Serializes to a filter matching rows whose parentId equals the value wrapped in the nested
 * Databean and set through setParentId.
 */
package com.lanrirex.smartpark.bean;

/**
 * Query filter: {"parentId": {"eq": value}}.
 */
public class PropertyFilterRepairClassBean {
    private Databean parentId;

    public void setParentId(Databean parentId) {
        this.parentId = parentId;
    }

    public static class Databean {
        private String eq;

        public Databean(String eq) {
            this.eq = eq;
        }
    }
}

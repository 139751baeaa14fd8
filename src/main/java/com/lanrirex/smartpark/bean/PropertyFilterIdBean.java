/*
 * Serializes to a filter matching rows whose id equals the value given to the nested Databean.
 */
package com.lanrirex.smartpark.bean;

/**
 * Query filter: {"id": {"eq": value}}.
 */
public class PropertyFilterIdBean {
    private Databean id;

    public void setId(Databean id) {
        this.id = id;
    }

    public static class Databean {
        private String eq;

        public Databean(String eq) {
            this.eq = eq;
        }
    }
}

/*
 * Serializes to a filter matching rows whose reportId equals the value wrapped in the nested
 * Databean and set through setReportId.
 */
package com.lanrirex.smartpark.bean;

/**
 * Query filter: {"reportId": {"eq": value}}.
 */
public class PropertyFilterReportIdBean {
    private Databean reportId;

    public void setReportId(Databean reportId) {
        this.reportId = reportId;
    }

    public static class Databean {
        private String eq;

        public Databean(String eq) {
            this.eq = eq;
        }
    }
}

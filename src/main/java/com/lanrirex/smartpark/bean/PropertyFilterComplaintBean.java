/*
 * Builds a filter with up to three equality tests, on status, regionId and memberId, each held in
 * its own single-field class that serializes as an eq object.
 */
package com.lanrirex.smartpark.bean;

/**
 * Query filter: {"status": {"eq": v}, "regionId": {"eq": v}, "memberId": {"eq": v}}.
 */
public class PropertyFilterComplaintBean {
    /**
     * The three holder types differ only by name, so each setter accepts only its own type, and a
     * setter that is never called leaves its field null.
     */
    private Databean status;
    private DatabeanX regionId;
    private DatabeanY memberId;

    public void setStatus(Databean status) {
        this.status = status;
    }

    public void setRegionId(DatabeanX regionId) {
        this.regionId = regionId;
    }

    public void setMemberId(DatabeanY memberId) {
        this.memberId = memberId;
    }

    public static class Databean {
        private String eq;

        public Databean(String eq) {
            this.eq = eq;
        }
    }

    public static class DatabeanX {
        private String eq;

        public DatabeanX(String eq) {
            this.eq = eq;
        }
    }

    public static class DatabeanY {
        private String eq;

        public DatabeanY(String eq) {
            this.eq = eq;
        }
    }
}

/*
 * Builds a filter with two equality tests, on regionId and memberId. Each value goes into its own
 * holder class, which serializes as an eq object, before the matching setter is called.
 */
package com.lanrirex.smartpark.bean;

/**
 * Query filter: {"regionId": {"eq": v}, "memberId": {"eq": v}}.
 */
public class PropertyFilterRegionIdBean {
    private Databean regionId;
    private DatabeanY memberId;

    public void setRegionId(Databean regionId) {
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

    public static class DatabeanY {
        private String eq;

        public DatabeanY(String eq) {
            this.eq = eq;
        }
    }
}

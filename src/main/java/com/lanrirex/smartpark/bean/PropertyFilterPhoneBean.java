package com.lanrirex.smartpark.bean;

/**
 * Query filter: {"articleType": {"eq": v}, "regionId": {"like": v}}. Callers wrap the region in %...%
 * for a substring match.
 */
public class PropertyFilterPhoneBean {
    private Databean articleType;
    private DatabeanX regionId;

    public void setArticleType(Databean articleType) {
        this.articleType = articleType;
    }

    public void setRegionId(DatabeanX regionId) {
        this.regionId = regionId;
    }

    public static class Databean {
        private String eq;

        public Databean(String eq) {
            this.eq = eq;
        }
    }

    public static class DatabeanX {
        private String like;

        public DatabeanX(String like) {
            this.like = like;
        }
    }
}

/*
 * Serializes to a filter that matches rows whose articleType equals one value: the value goes into
 * the nested Databean constructor, which is then passed to setArticleType.
 */
package com.lanrirex.smartpark.bean;

/**
 * Query filter: {"articleType": {"eq": value}}.
 */
public class PropertyFilterArticleTypeBean {
    private Databean articleType;

    public void setArticleType(Databean articleType) {
        this.articleType = articleType;
    }

    public static class Databean {
        private String eq;

        public Databean(String eq) {
            this.eq = eq;
        }
    }
}

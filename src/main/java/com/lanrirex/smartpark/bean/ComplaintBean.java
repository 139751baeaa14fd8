/*
 * Carries one complaint request. Callers fill it through the setters, and because it has no
 * getters, its fields are only read when it is serialized.
 */
package com.lanrirex.smartpark.bean;

/**
 * Request row for a new complaint; Gson writes it into the "data" list of app/create.
 */
public class ComplaintBean {

    /**
     * A long, so the phone goes out as a JSON number rather than a string, while the region and
     * member ids are Strings.
     */
    private long phone;
    private String applicant;
    private String regionId;
    private String memberId;
    private String content;
    private String annex;
    private String type;

    public void setPhone(long phone) {
        this.phone = phone;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAnnex(String annex) {
        this.annex = annex;
    }

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Carries a new repair report from the form to the create call. Callers fill it only through
 * setters, and with no getters its fields are read only when it is serialized into the request
 * body. Any setter that is not called leaves its field null.
 */
package com.lanrirex.smartpark.bean;

/**
 * One ReportList record sent to app/create.
 */
public class RepairOrderSubmitBean {
    private String roomId;
    private String roomName;
    private String place;
    private String content;
    private String reportNature;
    private String reportClassMain;
    private String reportClassSub;
    private String regionId;
    private String memberId;
    private String reportType;
    private String locationType;
    private String contact;
    /**
     * The caller sets status as text, because this class supplies no default value.
     */
    private String status;
    private String phone;
    /**
     * One string holds all images; for several images the caller joins them into the
     * comma-separated form that PropertyRepairRecordBean reads back from the same table.
     */
    private String image;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReportNature(String reportNature) {
        this.reportNature = reportNature;
    }

    public void setReportClassMain(String reportClassMain) {
        this.reportClassMain = reportClassMain;
    }

    public void setReportClassSub(String reportClassSub) {
        this.reportClassSub = reportClassSub;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setImage(String image) {
        this.image = image;
    }
}

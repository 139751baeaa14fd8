/*
 * Carries one house lease post as a request row. Callers fill it through the setters, and with no
 * getters its fields are only read when it is serialized. Every field is a String, including
 * price, area, floor and phone, so they go out as JSON strings, unlike the long phone in
 * ComplaintBean. Any setter that is never called leaves its field null.
 */
package com.lanrirex.smartpark.bean;

/**
 * Request row for a house lease post; Gson writes it into the "data" list of app/create.
 */
public class LaunchHouseLeaseBean {

    private String floor;
    private String area;
    private String remarks;
    private String title;
    private String roomMode;
    private String region;
    /**
     * Stored exactly as given, and nothing here checks that price or area holds a number.
     */
    private String price;
    private String submitter;
    private String phone;
    private String contact;
    private String heatingMethod;
    private String elevator;
    private String oriented;
    private String propertyRight;
    private String descriptions;
    private String paymentMethod;
    private String decorationType;
    private String houseStructure;
    private String image;
    /**
     * memberId and phone are the fields this row shares with ComplaintBean, though phone is a
     * String here and a long there.
     */
    private String memberId;
    private String initiationType;
    private String roomStatus;

    /**
     * Each setter only stores its value. Calling one twice keeps just the last value, and none of
     * them validates or trims its input.
     */
    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRoomMode(String roomMode) {
        this.roomMode = roomMode;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSubmitter(String submitter) {
        this.submitter = submitter;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setHeatingMethod(String heatingMethod) {
        this.heatingMethod = heatingMethod;
    }

    public void setElevator(String elevator) {
        this.elevator = elevator;
    }

    public void setOriented(String oriented) {
        this.oriented = oriented;
    }

    public void setPropertyRight(String propertyRight) {
        this.propertyRight = propertyRight;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setDecorationType(String decorationType) {
        this.decorationType = decorationType;
    }

    public void setHouseStructure(String houseStructure) {
        this.houseStructure = houseStructure;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setInitiationType(String initiationType) {
        this.initiationType = initiationType;
    }

    public void setRoomStatus(String roomStatus) {
        this.roomStatus = roomStatus;
    }
}

/*
 * Holds one payment record in which every value, including money amounts and dates, is a String
 * stored and returned as given. No field is parsed or checked, so formats and units depend
 * entirely on whoever sets them, and any arithmetic on totalMoney or adjustMoney requires the
 * caller to parse them first.
 */
package com.lanrirex.smartpark.bean;

public class PayRecord2019Bean {

    private String totalMoney;
    private String adjustMoney;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Declared after its accessors; placement does not matter, and like the other fields it is
     * null until set.
     */
    private String roomId;


    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getAdjustMoney() {
        return adjustMoney;
    }

    public void setAdjustMoney(String adjustMoney) {
        this.adjustMoney = adjustMoney;
    }

    /**
     * These six fields follow the same plain pattern, with receivedDate and createTime kept as
     * text rather than date types, so ordering them by time needs parsing.
     */
    private String num;
    private String customerId;
    private String gatheringType;
    private String receivedDate;
    private String createTime;
    private String notes;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getGatheringType() {
        return gatheringType;
    }

    public void setGatheringType(String gatheringType) {
        this.gatheringType = gatheringType;
    }

    public String getReceivedDate() {
        return receivedDate;
    }

    public void setReceivedDate(String receivedDate) {
        this.receivedDate = receivedDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}

/*
 * Holds one receivable bill with the same bill fields as PayRecordBean.ListBean, except that the
 * charge standard and its name are kept as two flat Strings rather than a nested object. Every
 * accessor stores or returns its field as given; nothing is computed or validated.
 */
package com.lanrirex.smartpark.bean;

public class ReceivableBean {

    /**
     * Money values such as chargeAmount, paidAmount, lateFee, freeAmount and receiveAmount are
     * Strings, so any sum, e.g. chargeAmount plus lateFee, needs both parsed first, and parsing
     * fails on null or non-numeric text.
     */
    private String chargeAmount;
    private String endDate;
    private String lateFee;
    private String paidAmount;
    private String memberId;
    private String regionId;
    private String billStatus;
    private String estateId;
    private String chargeType;
    private String receiveAmount;
    private String paidPoint;
    private String freeAmount;
    /**
     * Typed as Object, so callers must check its runtime type before casting; it is null until
     * set.
     */
    private Object offsetDeposit;
    private String id;
    /**
     * startDate, endDate and paidTime are free text with no format enforced, so comparing them as
     * dates needs parsing by the caller.
     */
    private String startDate;
    private String paidTime;
    /**
     * chargeStandard and name are separate Strings; setting one does not change the other.
     */
    private String chargeStandard;
    private String name;

    public String getChargeStandard() {
        return chargeStandard;
    }

    public void setChargeStandard(String chargeStandard) {
        this.chargeStandard = chargeStandard;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPaidTime() {
        return paidTime;
    }

    public void setPaidTime(String paidTime) {
        this.paidTime = paidTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getChargeAmount() {
        return chargeAmount;
    }

    public void setChargeAmount(String chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getLateFee() {
        return lateFee;
    }

    public void setLateFee(String lateFee) {
        this.lateFee = lateFee;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public String getEstateId() {
        return estateId;
    }

    public void setEstateId(String estateId) {
        this.estateId = estateId;
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public String getReceiveAmount() {
        return receiveAmount;
    }

    public void setReceiveAmount(String receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public String getPaidPoint() {
        return paidPoint;
    }

    public void setPaidPoint(String paidPoint) {
        this.paidPoint = paidPoint;
    }

    public String getFreeAmount() {
        return freeAmount;
    }

    public void setFreeAmount(String freeAmount) {
        this.freeAmount = freeAmount;
    }

    public Object getOffsetDeposit() {
        return offsetDeposit;
    }

    public void setOffsetDeposit(Object offsetDeposit) {
        this.offsetDeposit = offsetDeposit;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * A static nested holder of a single name whose field has package-private access, so
     * same-package code can read it directly; it can be created without a ReceivableBean instance.
     */
    public static class ChargeStandardBean {
        String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

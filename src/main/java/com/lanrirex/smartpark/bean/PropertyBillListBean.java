/*
 * Holds one property bill's values: charge and fee amounts, dates, status markers, identifiers and
 * names, each stored by its setter and returned unchanged by its getter. Only receiveAmount is
 * numeric (a double) and isItemed is a boolean; every other value, including amounts, dates and
 * is-prefixed markers such as isOver, is a String, so callers parse and compare them themselves.
 * No method computes or validates anything, and no field depends on another. Several fields are
 * declared between method groups, which does not change the class.
 */
package com.lanrirex.smartpark.bean;

public class PropertyBillListBean {
    private String chargeName;
    /**
     * A primitive double, so an unset value reads as 0.0 and cannot be told apart from an explicit
     * zero; it also carries binary floating-point rounding, e.g. 0.1 plus 0.2 gives
     * 0.30000000000000004.
     */
    private double receiveAmount;
    private String offTime;
    private String writeOffPerson;
    private String checkTime;
    private String locationId;
    private String askLateFee;
    private String payNotice;
    private String estateType;
    private String chargeRule;
    private String checkStatus;
    private String id;
    private String billStatus;
    /**
     * chargeAmount and paidAmount are Strings while receiveAmount is a double, so comparing them
     * requires parsing first; for example "100" must become 100.0 before it can be checked against
     * receiveAmount.
     */
    private String chargeAmount;
    private String estateId;
    /**
     * lateFee, askLateFee, countLateFee and lateFeeStandard are independent Strings; none is
     * derived from another here, so updating one does not refresh the others.
     */
    private String lateFee;
    private String paidAmount;
    private String regionId;
    /**
     * billDate, startDate, endDate and the time fields are text with no format enforced, so
     * sorting or comparing them as dates requires parsing by the caller.
     */
    private String billDate;
    private String estateName;
    private String isOver;
    private String invoice;
    /**
     * isDelete and isDeleted are separate fields with separate accessors; setting one leaves the
     * other unchanged.
     */
    private String isDelete;
    private String orderNo;
    private String startDate;
    private String endDate;
    private String isDeleted;
    private String createTime;

    public String getChargeName() {
        return chargeName;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public double getReceiveAmount() {
        return receiveAmount;
    }

    public void setReceiveAmount(double receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public boolean isItemed() {
        return isItemed;
    }

    public void setItemed(boolean itemed) {
        isItemed = itemed;
    }

    /**
     * The only boolean field; its accessors are isItemed and setItemed, so under JavaBeans naming
     * the property is itemed, and it reads false until set.
     */
    private boolean isItemed;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getOffTime() {
        return offTime;
    }

    public void setOffTime(String offTime) {
        this.offTime = offTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    private String lastTime;
    /**
     * A plain String here, not an object with a name as in PayRecordBean.ListBean, so code moving
     * data between the two types must map it by hand.
     */
    private String chargeStandard;
    private String freeAmount;// 减免金额

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getChargeAmount() {
        return chargeAmount;
    }

    public void setChargeAmount(String chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public String getEstateId() {
        return estateId;
    }

    public void setEstateId(String estateId) {
        this.estateId = estateId;
    }

    public String getEstateType() {
        return estateType;
    }

    public void setEstateType(String estateType) {
        this.estateType = estateType;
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

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    private String lateFeeStandard;

    public String getIsOver() {
        return isOver;
    }

    public void setIsOver(String isOver) {
        this.isOver = isOver;
    }

    public String getLateFeeStandard() {
        return lateFeeStandard;
    }

    public void setLateFeeStandard(String lateFeeStandard) {
        this.lateFeeStandard = lateFeeStandard;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    /**
     * A single String here, whereas PropertyMemberIdBean holds member ids as an array.
     */
    private String memberId;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getChargeStandard() {
        return chargeStandard;
    }

    public void setChargeStandard(String chargeStandard) {
        this.chargeStandard = chargeStandard;
    }

    public String getFreeAmount() {
        return freeAmount;
    }

    public void setFreeAmount(String freeAmount) {
        this.freeAmount = freeAmount;
    }

    private String chargeType;

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public String getAskLateFee() {
        return askLateFee;
    }

    public void setAskLateFee(String askLateFee) {
        this.askLateFee = askLateFee;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    private String buildingId;

    public String getChargeRule() {
        return chargeRule;
    }

    public void setChargeRule(String chargeRule) {
        this.chargeRule = chargeRule;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getCountLateFee() {
        return countLateFee;
    }

    public void setCountLateFee(String countLateFee) {
        this.countLateFee = countLateFee;
    }

    public String getPayNotice() {
        return payNotice;
    }

    public void setPayNotice(String payNotice) {
        this.payNotice = payNotice;
    }

    private  String countLateFee;

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getIsWriteOff() {
        return isWriteOff;
    }

    public void setIsWriteOff(String isWriteOff) {
        this.isWriteOff = isWriteOff;
    }

    public String getWriteOffPerson() {
        return writeOffPerson;
    }

    public void setWriteOffPerson(String writeOffPerson) {
        this.writeOffPerson = writeOffPerson;
    }

    /**
     * isWriteOff, writeOffPerson and offTime are independent; setting isWriteOff does not fill in
     * the person or the time.
     */
    private String isWriteOff;

    public String getEstateName() {
        return estateName;
    }

    public void setEstateName(String estateName) {
        this.estateName = estateName;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }
}

/*
 * Models a page of payment records: a total held as text plus a list of ListBean rows, each of
 * which may hold a nested ChargeStandardBean carrying a name. A PayRecordBean holds the list, each
 * ListBean holds its charge standard, and the getters return those same references, so changes
 * made through a returned list or object affect the held ones. Nothing is computed; every amount
 * and date is a String.
 */
package com.lanrirex.smartpark.bean;

import java.util.List;

public class PayRecordBean {

    /**
     * A String, so it must be parsed before any numeric use, and this class does not tie it to the
     * list's size.
     */
    private String total;
    /**
     * Null until setList is called, so callers iterating it must guard against null.
     */
    private List<ListBean> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One bill or payment row; being a static nested class, it can be created without an enclosing
     * PayRecordBean.
     */
    public static class ListBean {

        /**
         * Null until set, so reading the name through getChargeStandard().getName() needs a null
         * check first.
         */
        private ChargeStandardBean chargeStandard;

        /**
         * All amount fields here are Strings, so a difference such as chargeAmount minus
         * paidAmount needs both parsed first; this class does no conversion.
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
         * Typed as Object, so it holds whatever was assigned and callers must check its runtime
         * type before casting.
         */
        private Object offsetDeposit;
        private String id;
        private String startDate;
        private String paidTime;

        public ChargeStandardBean getChargeStandard() {
            return chargeStandard;
        }

        public void setChargeStandard(ChargeStandardBean chargeStandard) {
            this.chargeStandard = chargeStandard;
        }

        /**
         * Holds only a name; the field has package-private access, so code in this package can
         * also read it directly without the getter.
         */
        public static class ChargeStandardBean{
            String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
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
    }
}

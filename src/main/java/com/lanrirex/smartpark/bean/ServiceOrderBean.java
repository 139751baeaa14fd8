/*
 * Holds one service order as flat fields plus a nested AddressBean, with field names matching the
 * keys in the sample block below. Every method is a plain getter or setter, so values go in and
 * come out unchanged, with no checks, defaults or conversion. Unset ints read as 0 and unset
 * references read as null.
 */
package com.lanrirex.smartpark.bean;

public class ServiceOrderBean {

    /**
     * id : 1
     * no : RC201906261214280851EQ
     * amount : 0
     * total_amount : 0
     * paid_at : null
     * closed : null
     * closed_at : null
     * completed : null
     * completed_at : null
     * pay_method : null
     * pay_amount : 0
     * dispatched : null
     * dispatched_at : null
     * serve_time : 2019-06-26 12:14:28
     * remark : 500g
     * created_at : 2019-06-26 12:14:28
     */

    private int id;
    private String no;
    /**
     * Amounts are whole ints, so no fractional value fits. An unset amount reads as 0 and can't be
     * told apart from an explicit 0.
     */
    private int amount;
    /**
     * total_amount, amount and pay_amount are set independently, and nothing here keeps them
     * consistent with each other.
     */
    private int total_amount;
    /**
     * Declared as Object, so this class fixes no runtime type for the value. Check it with
     * instanceof before casting, and expect null when it is unset; the same holds for the other
     * Object fields here.
     */
    private Object paid_at;
    private Object closed;
    private Object closed_at;
    private Object completed;
    private Object completed_at;
    private String pay_method;
    private int pay_amount;
    private Object dispatched;
    private Object dispatched_at;
    /**
     * Time values typed as String are kept as raw text. Any comparison or formatting needs a parse
     * by the caller, and a bad format fails there, not here.
     */
    private String serve_time;
    private String remark;
    private String created_at;
    /**
     * Null until setAddress is called, so callers of getAddress must check for null before reading
     * any address field.
     */
    private AddressBean address;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getServe_time() {
        return serve_time;
    }

    public void setServe_time(String serve_time) {
        this.serve_time = serve_time;
    }

    public Object getPaid_at() {
        return paid_at;
    }

    public void setPaid_at(Object paid_at) {
        this.paid_at = paid_at;
    }

    public int getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(int total_amount) {
        this.total_amount = total_amount;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public Object getClosed() {
        return closed;
    }

    public void setClosed(Object closed) {
        this.closed = closed;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(int pay_amount) {
        this.pay_amount = pay_amount;
    }

    public Object getCompleted() {
        return completed;
    }

    public void setCompleted(Object completed) {
        this.completed = completed;
    }

    public Object getDispatched_at() {
        return dispatched_at;
    }

    public void setDispatched_at(Object dispatched_at) {
        this.dispatched_at = dispatched_at;
    }

    /**
     * Returns the same AddressBean instance held in this field, so changes made through it show up
     * in this order.
     */
    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Object getClosed_at() {
        return closed_at;
    }

    public void setClosed_at(Object closed_at) {
        this.closed_at = closed_at;
    }

    public String getPay_method() {
        return pay_method;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public Object getDispatched() {
        return dispatched;
    }

    public void setDispatched(Object dispatched) {
        this.dispatched = dispatched;
    }

    public Object getCompleted_at() {
        return completed_at;
    }

    public void setCompleted_at(Object completed_at) {
        this.completed_at = completed_at;
    }

    /**
     * Nested static class for the order's address; like the outer class, it only stores and
     * returns values. Being static, it holds no reference to a ServiceOrderBean and can be built
     * on its own.
     */
    public static class AddressBean {
        /**
         * cate : 1
         * community_id : 4
         * province_id : null
         * city_id : null
         * district_id : null
         * zip : null
         */

        private String community_id;
        /**
         * cate is an int while community_id above is a String, so code comparing community ids
         * must compare text, not numbers.
         */
        private int cate;
        private String contact_name;
        private String contact_phone;
        private String community_name;
        /**
         * province_id, city_id, district_id and zip are Object, so callers must check their
         * runtime type before casting and must handle null.
         */
        private Object province_id;
        private Object city_id;
        private Object district_id;
        private String full_address;
        private Object zip;

        public String getCommunity_id() {
            return community_id;
        }

        public void setCommunity_id(String community_id) {
            this.community_id = community_id;
        }

        public int getCate() {
            return cate;
        }

        public void setCate(int cate) {
            this.cate = cate;
        }

        public Object getCity_id() {
            return city_id;
        }

        public void setCity_id(Object city_id) {
            this.city_id = city_id;
        }

        public Object getProvince_id() {
            return province_id;
        }

        public void setProvince_id(Object province_id) {
            this.province_id = province_id;
        }

        public String getFull_address() {
            return full_address;
        }

        public void setFull_address(String full_address) {
            this.full_address = full_address;
        }

        public Object getDistrict_id() {
            return district_id;
        }

        public void setDistrict_id(Object district_id) {
            this.district_id = district_id;
        }

        public Object getZip() {
            return zip;
        }

        public void setZip(Object zip) {
            this.zip = zip;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public void setContact_phone(String contact_phone) {
            this.contact_phone = contact_phone;
        }

        public String getCommunity_name() {
            return community_name;
        }

        public void setCommunity_name(String community_name) {
            this.community_name = community_name;
        }

        public String getContact_name() {
            return contact_name;
        }

        public void setContact_name(String contact_name) {
            this.contact_name = contact_name;
        }
    }
}

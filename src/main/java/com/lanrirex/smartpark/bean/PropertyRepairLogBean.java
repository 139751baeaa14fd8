/*
 * Receives the log entries of a repair report. Each ListBean row holds the entry's creation time
 * and remark, and nests an OperatorIdBean with the operator's name and phone.
 */
package com.lanrirex.smartpark.bean;

import java.util.List;

/**
 * JSON (property table ReportLog, inside data): {"list": [{createTime, remark, operatorId: {name, phone}}]}.
 */
public class PropertyRepairLogBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String createTime;
        private String remark;
        /**
         * Null when the row carries no operatorId object, so guard it before calling getName or
         * getPhone.
         */
        private OperatorIdBean operatorId;

        public String getCreateTime() {
            return createTime;
        }

        public String getRemark() {
            return remark;
        }

        public OperatorIdBean getOperatorId() {
            return operatorId;
        }

        public static class OperatorIdBean {
            private String name;
            private String phone;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}

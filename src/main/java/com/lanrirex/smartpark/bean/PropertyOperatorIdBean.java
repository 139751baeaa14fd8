/*
 * Wraps a String array of operator ids, stored and returned as the same array reference.
 */
package com.lanrirex.smartpark.bean;

public class PropertyOperatorIdBean {
    private String[] operatorId;

    public String[] getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String[] operatorId) {
        this.operatorId = operatorId;
    }
}

/*
 * Holds one device record as five independent values, each stored by its setter and returned
 * unchanged by its getter, with no validation or derived state between them.
 */
package com.lanrirex.smartpark.bean;

public class DeviceListBean {

    private String deviceNo;
    /**
     * Unlike the other fields this is a primitive int, so an instance whose setter was never
     * called reports 0 rather than null.
     */
    private int readHeadNo;
    private String doorName;
    private String neighNo;
    private String neighStructure;

    public String getNeighNo() {
        return neighNo;
    }

    public void setNeighNo(String neighNo) {
        this.neighNo = neighNo;
    }

    public String getNeighStructure() {
        return neighStructure;
    }

    public void setNeighStructure(String neighStructure) {
        this.neighStructure = neighStructure;
    }

    public int getReadHeadNo() {
        return readHeadNo;
    }

    public void setReadHeadNo(int readHeadNo) {
        this.readHeadNo = readHeadNo;
    }

    public String getDoorName() {
        return doorName;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }
}

/*
 * Holds a rider's name, phone and coordinates for reading only, since no setter or constructor in
 * this class assigns them.
 */
package com.lanrirex.smartpark.bean;

public class RiderLocalBean {


    /**
     * riderName : 骑手名字
     * riderPhone : 骑手手机号
     * riderLon : 经度
     * riderLat : 纬度
     */

    private String riderName;
    private String riderPhone;
    /**
     * Primitive doubles, so coordinates never assigned read as 0.0.
     */
    private double riderLon;
    private double riderLat;

    public String getRiderName() {
        return riderName;
    }

    public String getRiderPhone() {
        return riderPhone;
    }

    public double getRiderLon() {
        return riderLon;
    }

    public double getRiderLat() {
        return riderLat;
    }
}

/*
 * Stores a latitude and longitude as boxed Doubles; each stays null until set, so callers that
 * unbox them must check for null first.
 */
package com.lanrirex.smartpark.bean;

public class LocationBean {

    private Double Latitude;
    private Double Longitude;

    public Double getLatitude() {
        return Latitude;
    }

    public void setLatitude(Double latitude) {
        Latitude = latitude;
    }

    public Double getLongitude() {
        return Longitude;
    }

    public void setLongitude(Double longitude) {
        Longitude = longitude;
    }
}

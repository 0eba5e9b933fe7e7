/*
 * Mutable holder for one named place: a name, a detail text, and a longitude and latitude kept as
 * doubles. With only the default constructor, the text fields start as null and both coordinates
 * start as 0.0 until they are set.
 */
package com.seldato.fengvoicepro.AutoUtils.Bean;

// 家或公司的地址（Gson 存储）
public class SetLocationBean {
    private String locationName;
    private String locationDetail;
    private double longitude;
    private double latitude;

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public void setLocationDetail(String locationDetail) {
        this.locationDetail = locationDetail;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}

/*
 * Stand-in for Baidu's BDLocation (com.baidu.location): the device is not rebuilt; this holds
 * what Android's LocationManager and Geocoder report.
 */
package com.baidu.location;

/**
 * Unlike Baidu's class, all values are fixed in the constructor and there are no setters.
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;

    private final int locType;
    private final double latitude, longitude;
    private final String addrStr, city, province;

    public BDLocation(int locType, double latitude, double longitude, String addrStr, String city, String province) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
        this.city = city;
        this.province = province;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }
}

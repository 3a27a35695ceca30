/*
 * Holds one footprint row; the id stays 0 unless the four-argument constructor sets it from a
 * stored row.
 */
package com.mirilin.fog.info;

/**
 * 足迹：地址、城市，data 为记录时间（毫秒）；Room 表 footprint 的一行
 */
public class FootprintInfo {
    /**
     * Public and 0 for new entries, which the insert turns into a generated id.
     */
    public int id;
    private String address;
    private String city;
    private long data;

    public FootprintInfo(String address, String city, long data) {
        this.address = address;
        this.city = city;
        this.data = data;
    }

    public FootprintInfo(int id, String address, String city, long data) {
        this(address, city, data);
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public long getData() {
        return data;
    }
}

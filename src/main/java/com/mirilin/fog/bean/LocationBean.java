/*
 * Mutable record of a city, province, play type, a long timeCuo value and a date string, plus an
 * int id. There are three constructors: one sets all six fields, one sets everything except id,
 * which then stays 0, and one sets nothing, leaving the strings null and the numbers 0.
 */
package com.mirilin.fog.bean;

public class LocationBean {
    /**
     * This field is public as well as having accessors, so callers can assign it directly. The
     * five-argument constructor leaves it at 0, so a 0 id can mean "never assigned".
     */
    public int id;
    private String city;
    private String province;
    private String playType;
    private long timeCuo;
    private String todayDate;

    public LocationBean(int id, String city, String province, String playType, long timeCuo, String todayDate) {
        this.id = id;
        this.city = city;
        this.province = province;
        this.playType = playType;
        this.timeCuo = timeCuo;
        this.todayDate = todayDate;
    }

    public LocationBean(String city, String province, String playType, long timeCuo, String todayDate) {
        this.city = city;
        this.province = province;
        this.playType = playType;
        this.timeCuo = timeCuo;
        this.todayDate = todayDate;
    }

    public LocationBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public long getTimeCuo() {
        return timeCuo;
    }

    public void setTimeCuo(long timeCuo) {
        this.timeCuo = timeCuo;
    }

    public String getTodayDate() {
        return todayDate;
    }

    public void setTodayDate(String todayDate) {
        this.todayDate = todayDate;
    }
}

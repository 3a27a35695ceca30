/*
 * Mutable holder for one weather snapshot: seventeen String fields and a list of DayWeather
 * entries. Each field has a plain getter and setter that does no conversion or checking.
 * Numeric-looking values such as temperatures and pm are stored as Strings, so callers must parse
 * them themselves. Several pairs look related (shidu/shidus, wendu/currentwendu, weather/tianqi),
 * but they are independent fields, and setting one never changes its partner.
 */
package com.mirilin.fog.bean;

import java.util.List;

public class WeatherControllerBean {


    /**
     * This field has no link to shidus below; each must be set on its own.
     */
    private String shidu;

    /**
     * This field is kept apart from wendu; nothing copies one into the other.
     */
    private String currentwendu;

    private String week;

    /**
     * This list is null until setData is called, and getData returns the same reference, so
     * changes made through it alter this bean. DayWeather declares no fields, so each element
     * carries no data of its own.
     */
    private List<DayWeather> data;

    private String zhiliang;

    private String citylogo;

    private String shidus;

    private String fengxiang;

    private String icon;

    private String wendu;

    private String ziwaixian;

    private String richu;

    private String kongqi;

    private String name;

    /**
     * This field is independent of tianqi; a reader must choose which one it uses.
     */
    private String weather;

    private String riluo;

    private String tianqi;

    private String pm;

    public String getShidu() {
        return shidu;
    }

    public void setShidu(String shidu) {
        this.shidu = shidu;
    }

    public String getCurrentwendu() {
        return currentwendu;
    }

    public void setCurrentwendu(String currentwendu) {
        this.currentwendu = currentwendu;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public List<DayWeather> getData() {
        return data;
    }

    public void setData(List<DayWeather> data) {
        this.data = data;
    }

    public String getZhiliang() {
        return zhiliang;
    }

    public void setZhiliang(String zhiliang) {
        this.zhiliang = zhiliang;
    }

    public String getCitylogo() {
        return citylogo;
    }

    public void setCitylogo(String citylogo) {
        this.citylogo = citylogo;
    }

    public String getShidus() {
        return shidus;
    }

    public void setShidus(String shidus) {
        this.shidus = shidus;
    }

    public String getFengxiang() {
        return fengxiang;
    }

    public void setFengxiang(String fengxiang) {
        this.fengxiang = fengxiang;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getWendu() {
        return wendu;
    }

    public void setWendu(String wendu) {
        this.wendu = wendu;
    }

    public String getZiwaixian() {
        return ziwaixian;
    }

    public void setZiwaixian(String ziwaixian) {
        this.ziwaixian = ziwaixian;
    }

    public String getRichu() {
        return richu;
    }

    public void setRichu(String richu) {
        this.richu = richu;
    }

    public String getKongqi() {
        return kongqi;
    }

    public void setKongqi(String kongqi) {
        this.kongqi = kongqi;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getRiluo() {
        return riluo;
    }

    public void setRiluo(String riluo) {
        this.riluo = riluo;
    }

    public String getTianqi() {
        return tianqi;
    }

    public void setTianqi(String tianqi) {
        this.tianqi = tianqi;
    }

    public String getPm() {
        return pm;
    }

    public void setPm(String pm) {
        this.pm = pm;
    }

    /**
     * One day of the forecast list.
     */
    public static class DayWeather {
    }
}

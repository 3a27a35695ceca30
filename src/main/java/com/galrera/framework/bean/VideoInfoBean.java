/*
 * Holds a name and a location split into address, city and province, all plain strings.
 */
package com.galrera.framework.bean;

public class VideoInfoBean {
    private String name;
    /**
     * No field is checked against or derived from another, so city and province may disagree with
     * address, and each is null until set.
     */
    private String address;
    private String city;
    private String province;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

}

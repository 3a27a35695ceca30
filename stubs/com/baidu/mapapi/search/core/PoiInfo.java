/*
 * Stand-in for Baidu's PoiInfo (com.baidu.mapapi): one place found by search.
 */
package com.baidu.mapapi.search.core;

public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public String province;
}

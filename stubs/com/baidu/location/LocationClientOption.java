/*
 * Stand-in for Baidu's LocationClientOption (com.baidu.location).
 */
package com.baidu.location;

public class LocationClientOption {
    boolean needAddress;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}

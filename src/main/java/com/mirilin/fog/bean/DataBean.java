/*
 * Mutable holder for one int value, exposed through a getter and setter.
 */
package com.mirilin.fog.bean;

public class DataBean {

    int imageRes;

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }
}

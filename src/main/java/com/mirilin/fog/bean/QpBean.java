/*
 * Serializable holder of six String fields, set all together by the six-argument constructor or
 * one at a time through setters, with no validation. Implementing Serializable lets a whole
 * instance go through an ObjectOutputStream, so any field added later must also be serializable.
 */
package com.mirilin.fog.bean;

import java.io.Serializable;

public class QpBean implements Serializable {
    private String qpHref;
    private String qpName;
    private String qpDd;
    private String qpAlias;
    /**
     * The click number is kept as a String, so comparing or sorting on it is lexical: "9" sorts
     * after "10" unless it is parsed first.
     */
    private String qpClickNumber;
    private String difNum;

    public QpBean() {
    }

    /**
     * Arguments follow field declaration order: href, name, dd, alias, click number, dif number.
     * Since all six are Strings, swapping two of them still compiles and goes unnoticed.
     */
    public QpBean(String qpHref, String qpName, String qpDd, String qpAlias, String qpClickNumber, String difNum) {
        this.qpHref = qpHref;
        this.qpName = qpName;
        this.qpDd = qpDd;
        this.qpAlias = qpAlias;
        this.qpClickNumber = qpClickNumber;
        this.difNum = difNum;
    }

    public String getQpName() {
        return qpName;
    }

    public void setQpName(String qpName) {
        this.qpName = qpName;
    }

    public String getQpAlias() {
        return qpAlias;
    }

    public void setQpAlias(String qpAlias) {
        this.qpAlias = qpAlias;
    }

    public String getQpClickNumber() {
        return qpClickNumber;
    }

    public void setQpClickNumber(String qpClickNumber) {
        this.qpClickNumber = qpClickNumber;
    }

    public String getQpHref() {
        return qpHref;
    }

    public void setQpHref(String qpHref) {
        this.qpHref = qpHref;
    }

    public String getQpDd() {
        return qpDd;
    }

    public void setQpDd(String qpDd) {
        this.qpDd = qpDd;
    }

    public String getDifNum() {
        return difNum;
    }

    public void setDifNum(String difNum) {
        this.difNum = difNum;
    }
}

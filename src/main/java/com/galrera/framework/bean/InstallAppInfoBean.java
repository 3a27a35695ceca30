/*
 * Holds data for one installable app as five plain fields with unchecked getters and setters; the
 * strings stay null and adBg stays 0 until their setters run.
 */
package com.galrera.framework.bean;

public class InstallAppInfoBean {
    private int adBg;
    private String name;
    private String packageName;
    private String packageNameLite;
    private String hUrl;

    public int getAdBg() {
        return adBg;
    }

    public void setAdBg(int adBg) {
        this.adBg = adBg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageNameLite() {
        return packageNameLite;
    }

    public void setPackageNameLite(String packageNameLite) {
        this.packageNameLite = packageNameLite;
    }

    /**
     * The accessors keep the field's lower-case h after get and set, so callers must use gethUrl
     * and sethUrl exactly.
     */
    public String gethUrl() {
        return hUrl;
    }

    public void sethUrl(String hUrl) {
        this.hUrl = hUrl;
    }

}

/*
 * Login request bean. ResponseBaseUtils.getUserInfo fills it from a third-party login result, and
 * any of its ten string fields can also be set directly.
 */
package com.galrera.framework.bean.req;

public class ReqLoginBean {
    private String appId;
    /**
     * getUserInfo copies its loginType argument unchanged into accountType, and the third-party
     * "uid" into loginAccount.
     */
    private String accountType;
    private String loginAccount;
    /**
     * getUserInfo never sets password, platform, appVersion or channelNo, so after that path they
     * stay null until a caller sets them.
     */
    private String password;
    private String nickName;
    private String avatar;
    /**
     * sex holds a string code. getUserInfo sets "0" for a gender of 男 and "1" for 女, and "2" for
     * anything else, including a missing gender.
     */
    private String sex;
    private String platform;
    private String appVersion;
    private String channelNo;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

}

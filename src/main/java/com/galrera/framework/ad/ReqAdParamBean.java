/*
 * Mutable holder for one ad request that the loaders read and also write back: the reward flag is
 * set when a rewarded video shows, so the same object carries that result to the caller.
 */
package com.galrera.framework.ad;

public class ReqAdParamBean {
    /**
     * Copied into each AdExpressInfo that the list loaders produce, tagging the ad with its
     * source.
     */
    private String adPlatform;
    private String adType;
    /**
     * Passed as the app id when the platform SDK is initialised before each load.
     */
    private String adAppId;
    private String adKey;
    /**
     * Identifies the ad slot the SDK loads from.
     */
    private String adCodeId;
    private String adPosition;
    private String adSetting;
    private String adTitle;
    private String remark;
    /**
     * Number of ads the list loaders request; values below one are raised to one, so 0 loads 1 and
     * 3 loads 3. Single-ad loaders ignore it.
     */
    private int adCount;
    private int width;
    private int height;
    /**
     * Used by the short AdCommonUtils.sendAdRequest overload as its permission flag.
     */
    private boolean reqPermission;
    private boolean downloadPopup;
    /**
     * The loader sets this to true when a rewarded video shows and never sets it back, so a reused
     * request keeps an earlier true.
     */
    private boolean rewardValid;

    public String getAdPlatform() {
        return adPlatform;
    }

    public void setAdPlatform(String adPlatform) {
        this.adPlatform = adPlatform;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getAdAppId() {
        return adAppId;
    }

    public void setAdAppId(String adAppId) {
        this.adAppId = adAppId;
    }

    public String getAdKey() {
        return adKey;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public String getAdCodeId() {
        return adCodeId;
    }

    public void setAdCodeId(String adCodeId) {
        this.adCodeId = adCodeId;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public String getAdSetting() {
        return adSetting;
    }

    public void setAdSetting(String adSetting) {
        this.adSetting = adSetting;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getAdCount() {
        return adCount;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isReqPermission() {
        return reqPermission;
    }

    public void setReqPermission(boolean reqPermission) {
        this.reqPermission = reqPermission;
    }

    public boolean isDownloadPopup() {
        return downloadPopup;
    }

    public void setDownloadPopup(boolean downloadPopup) {
        this.downloadPopup = downloadPopup;
    }

    public boolean isRewardValid() {
        return rewardValid;
    }

    public void setRewardValid(boolean rewardValid) {
        this.rewardValid = rewardValid;
    }

}

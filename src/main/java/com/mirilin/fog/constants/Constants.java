/*
 * Holds the backend base URL, endpoints built from it, extra and bundle key names, user-profile
 * preference keys and default flag values. Each endpoint is the base URL plus a path, so changing
 * BASE_URL moves every derived URL, including ConfigKey.systime.
 */
package com.mirilin.fog.constants;

public class Constants {
    public static final String coverImage = "coverImage";
    /**
     * Same value as MyConstant.BASE_URL. The trailing slash matters, because the paths appended
     * below start without one.
     */
    public static final String BASE_URL = "https://app.fog.example/";
    public static final String taobao_product = BASE_URL + "api/taobao/product";
    public static final String taobao_material = BASE_URL + "api/taobao/material";
    public static final String sourceItemId = "sourceItemId";
    public static final String sourceItemName = "sourceItemName";
    public static final String sourceTitle = "sourceTitle";
    public static final String sourceKeywords = "sourceKeywords";
    public static final String sourceDuration = "sourceDuration";
    public static final String sourceViews = "sourceViews";
    public static final String sourceId = "sourceId";
    public static final String sourceItemDesc = "sourceDesc";
    public static final String sourceUrl = "sourceUrl";

    public static final String LOGIN_TOKEN = "login_token";

    public static final String USER_NAME = "user_name";
    public static final String USER_DATA_UPDATE = "user_data_update";
    public static final String EXPIRES_DATE = "expires_date";
    public static final String USER_TYPE = "user_type";
    public static final String USER_AVATAR = "user_avatar";
    public static final String fromType = "fromType";

    public static final String appFirstStart = "appFirstStart";
    public static final String adFlag = "adFlag";


    /**
     * Same value as ConfigKey.AD_CSJ.
     */
    public static final String appAdTypeFlag = "csjad";

    /**
     * Matches the "-1" fallback InitAdConfig uses for unset switches, which reads as off.
     */
    public static final String appAdSwitchFlag = "-1";
    public static final String appPayTypeFlag = "-1";

}

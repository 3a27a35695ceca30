/*
 * Shared string keys: switch keys, intent and bundle extra names, agreement titles and a base URL.
 */
package com.mirilin.fog.config;

public interface MyConstant {
    String SHARE_KEY = "app.share.switch";
    String WF_KEY = "app.wanfa.switch";
    /**
     * Same key as ConfigKey.APP_RECOMMEND_SWITCH, and the key InitAdConfig.isOpenRecommendFlag
     * reads.
     */
    String APP_RECOMMEND_SWITCH = "app.recommend.switch";

    String TYPE_POSITION = "type_position";

    String BASE_URL = "https://app.fog.example/";

    String DYXY = "自动订阅协议";
    String FWXY = "会员服务协议";

    String CHOOSE_DATE_STR = "chooseDate";
    String CURRENT_POSITION = "current_position";
    String VIDEO_3_BEAN = "video_3";
    String PLAY_TYPE_POSITION = "play_type";
    String MUSIC_BENA = "music_bean";
    String CHINA = "中国";
    String VIDEO_BEAN = "video_bean";
    String VIDEO_TITLE = "video_title";
    String VIDEO_URL = "video_url";
    String VIDEO_ID = "video_id";
    String DB = "db";
}

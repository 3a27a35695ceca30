/*
 * Holds the names of remote config entries and SharedPreferences keys, ad slot codes, resource
 * position ids and one derived endpoint URL. The switch keys are the strings InitAdConfig reads
 * from SharedPreferences; InitAdConfig repeats them as literals instead of referring to these
 * constants, so a rename here must be made there too. CommentActivity reads APP_CHANNEL_NO.
 */
package com.mirilin.fog.constants;

public class ConfigKey {
    /**
     * Equal to the appId that CommentActivity hard-codes in its config request.
     */
    public static final String MY_APP_ID = "fog";
    public static final String APP_PROTOCOL_URL = "app.protocol.url";
    public static final String APP_PRIVACY_URL = "app.privacy.url";
    public static final String APP_CONTACT_URL = "app.contact.url";
    public static final String APP_CONTACT_QQ_URL = "app.contact.qq.url";
    public static final String APP_QRCODE_URL = "app.qrcode.url";

    public static final String QQ_QUN_KEY = "app.qq.group.switch";
    public static final String WX_QUN_KEY = "app.wx.group.switch";
    public static final String APP_BAH_SWITCH = "app.filing.switch"; // 备案号
    public static final String APP_ZDDY_SWITCH = "app.renewal.agreement"; // 自动订阅
    public static final String APP_FREQUENTLY_SWITCH = "app.frequently.switch"; // 频繁交互
    public static final String APP_FWXY_SWITCH = "app.vip.service.protocol"; // 服务协议

    public static final String APP_RECOMMEND_SWITCH = "app.recommend.switch"; // 推荐资源位
    /**
     * InitAdConfig.isOpenFlag treats the value "0" under this key as on.
     */
    public static final String APP_AD_SWITCH = "app.ad.switch"; // 广告开关

    public static final String AD_CSJ = "csjad";
    public static final String APP_AD_TYPE = "app.ad.type"; // 广告源
    /**
     * Read by InitAdConfig.isOpenPayFlag; "0" means on.
     */
    public static final String APP_PAY_SWITCH = "app.pay.switch"; // 支付开关
    /**
     * Read by InitAdConfig.isOpenGameFlag; "0" means on.
     */
    public static final String APP_GAME_SWITCH = "app.game.switch"; // 游戏开关


    /**
     * Built from Constants.BASE_URL when the class initialises. The field is not final, so any
     * code may reassign it.
     */
    public static String systime = Constants.BASE_URL + "api/relationship/systime";

    public static final String AD_JL_CODE = ""; // 激励视频广告
    public static final String AD_SPLASH_CODE = "1138903512374050816"; // 开屏广告
    public static final String AD_SCREEN_CODE = "1138903512374050817"; // 插屏广告
    public static final String detail_video = "detail_video"; // 详情tab
    public static final String index_course = "index_course"; // 教程
    public static final String index_news = "index_news"; // 新闻
    public static final String INDEX_BANNER = "new_banner";


    /**
     * CommentActivity reads this preference as the channel number in its config request, with a
     * fixed fallback when it is unset.
     */
    public static final String APP_CHANNEL_NO = "app_channel_no";
    public static final String APP_AOID = "app_aoid";
}

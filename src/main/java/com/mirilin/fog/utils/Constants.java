/*
 * Holds the string constants shared across the app: SharedPreferences/SPUtils key names, dotted
 * remote-config key names, and server endpoint URLs built by joining BASE_URL with a relative
 * path. The constants hold no logic. They are read by other classes; for example, DeviceUtils
 * reads and writes the APP_AOID and APP_CHANNEL_NO entries. Several names share one value, so
 * reading through either name reaches the same key or endpoint.
 */
package com.mirilin.fog.utils;

import android.os.Environment;

/**
 * @description 用于应用内常量的存储
 */
public class Constants {
    //个人信息更新的标识
    public static final String USER_DATA_UPDATE = "user_data_update";


    //用户名
    public static final String LOGIN_USER_NAME = "user_name";
    // 头像
    public static final String LOGIN_USER_AVATAR = "user_avatar";


    //用户类型
    public static final String USER_TYPE = "user_type";
    //用户过期时间
    public static final String EXPIRES_DATE = "expires_date";
    ///////////付费宝//////////
    public static final String APP_AOID = "app_aoid";
    /**
     * DeviceUtils uses the stored APP_AOID value as the device number when it is non-empty. On
     * each device report it overwrites the APP_CHANNEL_NO entry with the resolved channel name.
     */
    public static final String APP_CHANNEL_NO = "app_channel_no";

    //////////////////付费宝相关配置开始  key   ////////////////////
    //服务协议
    public static final String APP_FWXY_SWITCH = "app.vip.service.protocol";
    //是否开启续费协议
    public static final String APP_ZDDY_SWITCH = "app.renewal.agreement";

    //联系方式
    public static final String CONTACT_URL = "app.contact.url";
    //联系方式
    public static final String CONTACT_QQ_URL = "app.contact.qq.url";

    //是否开启广告激励
    public static final String APP_AD_DIALOG_SWITCH = "app.ad.dialog.switch";

    //////////////////付费宝相关配置结束////////////////

    //////////////////保存用户相关信息////////////////
    public static final String LOGIN_TOKEN = "login_token";
    //////////////////保存用户相关信息结束////////////

    public static final String appFirstStart = "appFirstStart";

    //app是否可以展示广告的标识
    public static final String appAdSwitchFlag = "-1";


    ///////////////////旧项目常量开始/////////////
    public static String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * ROOT_PATH, DOWNLOAD_PATH and COMPRESS_PATH are not final, so any code may reassign them.
     * ROOT_PATH is computed once, when this class is first initialized. The suffixes start and end
     * with a slash, so ROOT_PATH + DOWNLOAD_PATH + a file name needs no extra separator.
     */
    public static String DOWNLOAD_PATH = "/alto/download/";
    public static String COMPRESS_PATH = "/alto/compress/";
    /**
     * Each endpoint below is BASE_URL + a path with no leading slash, so the base must keep its
     * trailing slash; BASE_URL + "api/login" then joins with exactly one slash.
     */
    public static final String BASE_URL = "https://app.service-host.example/";

    /**
     * Holds the same key string as APP_AD_SWITCH further down, so both names read the same config
     * entry.
     */
    public final static String ad_switch ="app.ad.switch";//是否加载广告配置key
    public static final String appStare = "appStare";

    /**
     * Identical URL to video_list.
     */
    public static final String videoData = BASE_URL + "api/video/list";
    public static final String videoWatchTimes = "videoWatchTimes";// 视频可以观看的次数
    public static final String sourceUrl = "sourceUrl";// 播放地址
    public static final String sourceTitle = "sourceTitle";// 视频标题
    public static final String sourceViews = "sourceViews";// 视频集合

    public static final String sourceDuration = "sourceDuration";// 视频时长
    public static final String sourceDescription = "sourceDescription";// 视频描述

    /**
     * The key value is "sourceDesc", not the field name, so code that writes or reads this key by
     * literal must use that text.
     */
    public static final String sourceItemDesc = "sourceDesc";
    public static final String sourceItemId = "sourceItemId";
    public static final String sourceItemName = "sourceItemName";
    public static final String fromType = "fromType";//从二级页面调回来的时候带的标记

    public static final String coverImage = "coverImage";
    ///////////////////旧项目常量结束/////////////


    ///////////////////新项目常量开始/////////////
    public static String CSJ_AD = "csj";
    /**
     * CSJ_AD and GDT_AD are not final and can be reassigned at runtime, unlike the ID constants
     * that follow.
     */
    public static String GDT_AD = "gdt";
    public static final String CSJ_APP_ID = "YOUR_CSJ_APP_ID";
    public static final String CSJ_SplashAdId="YOUR_CSJ_SPLASH_AD_ID";//启动页广告
    public static final String CSJ_BannerAdId="YOUR_CSJ_BANNER_AD_ID";//banner广告
    public static final String CSJ_ScreenAdId="YOUR_CSJ_SCREEN_AD_ID";//激励广告

    public static final String html = BASE_URL + "api/config/list"; //协议
    public static final String check_coupon = BASE_URL + "api/coupon/check"; //优惠卷详情
    public static final String order_notify = BASE_URL + "api/order/notify"; //异步回调接口

    public static final String video_list = BASE_URL + "api/video/list";

    //用户登录
    public static final String login = BASE_URL + "api/login";
    /**
     * user_info and vip_info hold the identical URL.
     */
    public static final String user_info = BASE_URL + "api/user/get";// 用户信息接口
    public static final String orderInfo = BASE_URL + "api/order/add"; // 用户充值商品信息
    public static final String vip_info = BASE_URL + "api/user/get";
    public static final String product_info = BASE_URL + "api/product/list"; // 商品接口
    public static final String check_mobile = BASE_URL + "api/order/checkMobile";
    public static final String course_ling = "course_ling";
    public static final String course_rule = "course_rule";
    /**
     * course_rule2 has the same value as course_rule, so both address one key.
     */
    public static final String course_rule2 = "course_rule";

    public static final String course_mind = "course_mind";
    public static final String course_liuliang = "course_liuliang";
    /**
     * deviceAdd and add_device are the same URL.
     */
    public static final String deviceAdd = BASE_URL + "api/device/add";    // 设备上送
    public static final String add_device = BASE_URL + "api/device/add";
    /**
     * lottery, xy and zc are config key names, not URLs; they are not prefixed with BASE_URL.
     */
    public static final String lottery = "app.lottery.url";//抽奖连接
    //提交反馈建议
    public static final String get_feedback_list = BASE_URL + "api/feedback/get";
    public static final String proposal = BASE_URL + "api/feedback/add";
    //服务协议
    public static final String xy = "app.protocol.url";
    //隐私政策
    public static final String zc = "app.privacy.url";

    //////////////////////////新增广告需要改的开始/////////////////////////

    //前置广告位的查询接口
    public static final String AD_CODE_LIST = BASE_URL + "api/ad/codeList";
    /**
     * Same endpoint as AD_CODE_LIST.
     */
    public static final String codeList = BASE_URL + "api/ad/codeList";
    //是否展示新广告激励
    public static final String APP_AD_TYPE = "app.ad.type";


    //////////////////////新增广告需要改的结束///////////////////////////////////////

    //////////////////////////////新增开始/////////////////////////////////////////////
    //是否展示活动广告
    public static final String APP_ACTIVITY_SWITCH = "app.activity.switch";
    //是否展示优惠卷图标
    public static final String APP_COUPON_SWITCH = "app.coupon.switch";
    //是否广告激励
    public static final String APP_AD_SWITCH = "app.ad.switch";
    //是否展示vip商店的图标
    public static final String APP_PAY_SWITCH = "app.pay.switch";
    //是否展示游戏的图标
    public static final String APP_GAME_SWITCH = "app.game.switch";
    //首页推荐的相关开关
    public static final String APP_RECOMMEND_SWITCH = "app.recommend.switch";
    //设置填写自己的广告设置
    public static final String ad_setting = "app.ad.setting";
    ////////////////////////////新增结束/////////////////////////////////////////////


    ///////////////////新项目常量结束/////////////
}

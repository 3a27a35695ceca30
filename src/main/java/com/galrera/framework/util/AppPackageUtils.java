/*
 * Keeps a fixed catalogue of eight app entries and helpers that open apps or web pages through
 * intents. The static block fills pageList once at class load, and getAppPackage returns one entry
 * at random. launchTvApp falls back in order from the main package to the lite package to the
 * entry's web URL. openUrl uses isAppInstalled to choose which activity receives an ACTION_VIEW
 * intent, and launchAppDetail simply views a URI.
 */
package com.galrera.framework.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.blankj.utilcode.util.StringUtils;
import com.galrera.framework.R;
import com.galrera.framework.bean.InstallAppInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppPackageUtils {
    /**
     * Shared mutable list filled only by the static block; every caller sees the same instance, so
     * changing it changes what getAppPackage can return.
     */
    public static List<InstallAppInfoBean> pageList = new ArrayList<>();

    static {
        // Entries without a lite package, whether it is unset or set to an empty string, go
        // straight to the URL in launchTvApp, because StringUtils.isEmpty treats null and ""
        // alike.
        InstallAppInfoBean taobao = new InstallAppInfoBean();
        taobao.setAdBg(R.drawable.taobao);
        taobao.setName("手机淘宝");
        taobao.setPackageName("com.taobao.taobao");
        taobao.sethUrl("https://main.m.taobao.com");
        pageList.add(taobao);
        Map<String, Object> map = new HashMap<>();
        InstallAppInfoBean wph = new InstallAppInfoBean();
        wph.setAdBg(R.drawable.vipshop);
        wph.setName("唯品会");
        wph.setPackageName("com.achievo.vipshop");
        wph.sethUrl("https://m.vip.com/v3/index.html#/");
        pageList.add(wph);
        InstallAppInfoBean jd = new InstallAppInfoBean();
        jd.setAdBg(R.drawable.jingdong);
        jd.setName("京东");
        jd.setPackageName("com.jingdong.app.mall");
        jd.sethUrl("https://m.jd.com");
        pageList.add(jd);
        InstallAppInfoBean pdd = new InstallAppInfoBean();
        pdd.setAdBg(R.drawable.pinduoduo);
        pdd.setName("拼多多");
        pdd.setPackageName("com.xunmeng.pinduoduo");
        pdd.sethUrl("https://m.pinduoduo.com/home/");
        pageList.add(pdd);
        InstallAppInfoBean dy = new InstallAppInfoBean();
        dy.setAdBg(R.drawable.douyin);
        dy.setName("抖音/极速版");
        dy.setPackageName("com.ss.android.ugc.aweme");
        dy.setPackageNameLite("com.ss.android.ugc.aweme.lite");
        dy.sethUrl("https://www.douyin.com/?is_from_mobile_home=1&recommend=1");
        pageList.add(dy);
        InstallAppInfoBean ks = new InstallAppInfoBean();
        ks.setAdBg(R.drawable.kuaishou);
        ks.setName("快手/极速版");
        ks.setPackageName("com.smile.gifmakere");
        ks.setPackageNameLite("com.kuaishou.nebula");
        ks.sethUrl("https://www.kuaishou.com/new-reco");
        pageList.add(ks);
        InstallAppInfoBean mt = new InstallAppInfoBean();
        mt.setAdBg(R.drawable.meituan);
        mt.setName("美团");
        mt.setPackageName("com.sankuai.meituan");
        mt.setPackageNameLite("");
        mt.sethUrl("https://www.meituan.com/");
        pageList.add(mt);
        InstallAppInfoBean elem = new InstallAppInfoBean();
        elem.setAdBg(R.drawable.elme);
        elem.setName("饿了么");
        elem.setPackageName("me.ele");
        elem.setPackageNameLite("");
        elem.sethUrl("http://www.ele.me/");
        pageList.add(elem);

    }

    public static InstallAppInfoBean getAppPackage() {
        // nextInt(size) yields 0 to size-1, so with eight entries the index is 0 to 7; an empty
        // list would make nextInt throw IllegalArgumentException.
        int index = new Random().nextInt(pageList.size());
        return pageList.get(index);
    }

    /**
     * Example: the main app is missing and the lite app is installed, so the launch intent is null
     * and the private overload starts the lite app; if neither is installed and hurl is set, the
     * URL opens instead.
     */
    public static void launchTvApp(Context context, String packageName, String packageNamelite, String hurl) {
        try {
            // A null context or empty package name ends the call without trying the URL.
            if (context == null || StringUtils.isEmpty(packageName)) return;
            // A null launch intent means the package is not installed or has no launcher activity,
            // and that null drives the fallbacks.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                context.startActivity(intent);
            } else if (!StringUtils.isEmpty(packageNamelite)) {
                // When a lite name exists, the URL fallback is left to the overload.
                launchTvApp(context, packageNamelite, hurl);
            } else if (!StringUtils.isEmpty(hurl)) {
                openNewWebsite(context, hurl);
            }
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is caught; other exceptions propagate to the caller.
            if (!StringUtils.isEmpty(hurl)) {
                openNewWebsite(context, hurl);
            }
        }
    }

    /**
     * Does no null or empty checks of its own and relies on the public overload having already
     * checked the context and the lite name.
     */
    private static void launchTvApp(Context context, String packageName, String hurl) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                context.startActivity(intent);
            } else if (!StringUtils.isEmpty(hurl)) {
                openNewWebsite(context, hurl);
            }
        } catch (ActivityNotFoundException e) {
            if (!StringUtils.isEmpty(hurl)) {
                openNewWebsite(context, hurl);
            }
        }
    }

    /**
     * Every exception is swallowed, so a failed URL fallback ends silently.
     */
    private static void openNewWebsite(Context context, String hurl) {
        try {
            Uri uri = Uri.parse(hurl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, and that case maps to
     * false; the returned info itself is discarded.
     */
    public static boolean isAppInstalled(Context mContext, String packagename) {
        if (StringUtils.isEmpty(packagename) || mContext == null)
            return false;
        PackageManager pManager = mContext.getPackageManager();
        try {
            pManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return false;
    }

    public static void openUrl(Context mContext, String url, String packagename, String classname) {
        try {
            if (isAppInstalled(mContext, packagename)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The prefix check runs before trim, so leading spaces in front of "//" leave the
                // url without the prefix.
                if (url.startsWith("//")) {
                    url = "http:" + url;
                }
                url = url.trim();
                Uri content_url = Uri.parse(url);
                // Without a class name, the fixed package and activity are used whatever
                // packagename is.
                if (!StringUtils.isEmpty(classname)) {
                    intent.setClassName(packagename, classname);
                } else {
                    intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(content_url);
                mContext.startActivity(intent);
            } else if (!StringUtils.isEmpty(url) && url.contains("click.taobao") && isAppInstalled(mContext, "com.taobao.taobao")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                if (url.startsWith("//")) {
                    url = "http:" + url;
                }
                url = url.trim();
                Uri content_url = Uri.parse(url);
                intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(content_url);
                mContext.startActivity(intent);
            } else {
                // A null url throws at startsWith and is caught below.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                if (url.startsWith("//")) {
                    url = "http:" + url;
                }
                url = url.trim();
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                mContext.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Any failure to parse the URI or start the activity is only printed.
     */
    public static void launchAppDetail(Context mContext, String scheme) {
        try {
            Uri uri = Uri.parse(scheme);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}

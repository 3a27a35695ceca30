/*
 * Adds nothing to the social SDK's WeChat callback activity it extends.
 */
package com.mirilin.fog.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}

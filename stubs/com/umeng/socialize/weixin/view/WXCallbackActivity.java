/*
 * Plain stand-in for Umeng's WeChat callback activity (com.umeng.socialize): with no WeChat client
 * here, nothing calls back, so it closes at once.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

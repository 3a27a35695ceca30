/*
 * Drives the me tab from logged out to a registered user through the login and register screens.
 * It then checks that the VIP, feedback and settings entries each start their own screen. The
 * results are handed back by hand, from the innermost screen outward, before the new user name can
 * appear on the tab.
 */
package com.mirilin.fog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.galrera.framework.ui.LoginBaseActivity;
import com.galrera.framework.ui.RegisterBaseActivity;
import com.mirilin.fog.activity.VipActivity;
import com.mirilin.fog.currentActivity.FeedBackActivity;
import com.mirilin.fog.currentActivity.SetMainActivity;
import com.mirilin.fog.currentFragment.MyFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 7 (and 8's register): the me tab logs in through a new account and opens its entries. */
public class MyTest extends AppTestBase {

    @Test
    public void registeringFromMeShowsTheUserAndEntriesOpen() throws Exception {
        // The pay switch is set to "0" before any screen is built, and the VIP entry is asserted
        // visible later with this value in place.
        SPUtils.getInstance().put("app.pay.switch", "0");
        MainActivity main = start(MainActivity.class);
        View me = tab(main, R.id.me, MyFragment.class);
        // "点击登录" is the logged-out label; checking it first shows that the later name change comes
        // from registering.
        waitFor("logged out", () -> "点击登录".equals(text(me, R.id.tv_user_name)));

        click(me, R.id.ll_user);
        // The launched intent is kept because receiveResult below must be given the same intent
        // that made the request.
        Intent loginIntent = started(LoginBaseActivity.class);
        LoginBaseActivity login = start(loginIntent);
        click(login, R.id.to_register);
        Intent registerIntent = started(RegisterBaseActivity.class);
        RegisterBaseActivity register = start(registerIntent);
        type(register.getWindow().getDecorView(), R.id.lg_phone, "13912345678");
        type(register.getWindow().getDecorView(), R.id.lg_password, "secret");
        click(register, R.id.register_btn);
        waitFor("registered", register::isFinishing);

        // the system hands each result back to the screen that asked for it
        instrumentation().runOnMainSync(() -> {
            // Login receives the register result first, so that its own result code and intent,
            // read on the next line for main, reflect the registration.
            shadowOf(login).receiveResult(registerIntent, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
            shadowOf(main).receiveResult(loginIntent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        });
        // 2457 is the result code the login screen hands back; OutingTest expects the same number
        // as the requestCode extra.
        assertEquals(2457, shadowOf(login).getResultCode());
        waitFor("user name", () -> "13912345678".equals(text(me, R.id.tv_user_name)));

        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_vip).getVisibility());
        // Each row pairs an entry's view id with the activity its tap must start, which is why
        // both cells are cast back below.
        for (Object[] entry : new Object[][]{{R.id.ll_vip, VipActivity.class},
                {R.id.ll_feedback, FeedBackActivity.class}, {R.id.ll_setting, SetMainActivity.class}}) {
            click(me, (Integer) entry[0]);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) entry[1];
            // started is called only for its check; the returned intent is not used.
            started(type);
        }
    }
}

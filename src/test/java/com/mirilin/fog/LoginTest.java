/*
 * Exercises the framework's login screen, opened with an app id, a request code and a result key.
 * A wrong password is refused by the server, and the right one finishes the screen with the token
 * as its result. Each local input check shows its own toast without finishing the screen.
 */
package com.mirilin.fog;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.galrera.framework.ui.LoginBaseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: password login returns the token; each input check stops it with its own message. */
public class LoginTest extends AppTestBase {

    private static LoginBaseActivity open(String appId) {
        // The result code set on success must equal the requestCode extra, 2457, and the token
        // goes under the key given as resultKey.
        return start(new Intent(instrumentation().getTargetContext(), LoginBaseActivity.class)
                .putExtra("myAppId", appId).putExtra("requestCode", 2457).putExtra("resultKey", "resultKey"));
    }

    private static String attempt(LoginBaseActivity login, boolean agreed, String account, String password) {
        View root = login.getWindow().getDecorView();
        instrumentation().runOnMainSync(() -> ((CheckBox) root.findViewById(R.id.yszc_box)).setChecked(agreed));
        type(root, R.id.lg_phone, account);
        type(root, R.id.lg_password, password);
        click(login, R.id.login_btn);
        // The newest toast is read right after the click, so it reflects only checks made before
        // any request; server answers are waited for instead.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void passwordLoginReturnsTokenOnlyForTheRightPassword() throws Exception {
        // login() registers a fresh account, and the right-password attempt reuses the password it
        // registered with.
        String token = login();
        String account = server.getAccount(token);
        LoginBaseActivity login = open("fog");
        attempt(login, true, account, "wrong");
        waitFor("refusal", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        attempt(login, true, account, "secret");
        waitFor("logged in", login::isFinishing);
        assertEquals(2457, shadowOf(login).getResultCode());
        assertNotNull(server.getAccount(shadowOf(login).getResultIntent().getStringExtra("resultKey")));
    }

    @Test
    public void inputChecksStopLogin() {
        LoginBaseActivity login = open("fog");
        assertEquals("请勾选隐私政策和用户协议", attempt(login, false, "13900000000", "secret"));
        assertEquals("账号不能为空长度为11位数字", attempt(login, true, "", "secret"));
        assertEquals("请检查账号是否正确", attempt(login, true, "abc", "secret"));
        assertEquals("密码不能为空", attempt(login, true, "13900000000", ""));
        // A second screen opened with no app id fails on the app id check even with otherwise
        // valid input.
        assertEquals("请填写应用编号", attempt(open(null), true, "13900000000", "secret"));
        assertFalse(login.isFinishing());
    }
}

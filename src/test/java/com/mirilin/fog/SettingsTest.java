/*
 * Walks the settings screen through the filing number from the server, the two page entries and
 * the keys they pass, and cache clearing. It then covers account deletion, log-out, and a deletion
 * the server refuses. Each of those last three actions opens an alert that confirm() accepts, so
 * confirm follows the click that opens it. login() is called again between steps because deletion
 * and log-out both end the session.
 */
package com.mirilin.fog;

import android.app.AlertDialog;
import android.view.View;

import com.galrera.framework.ui.BaseWebViewActivity;
import com.mirilin.fog.currentActivity.CommentActivity;
import com.mirilin.fog.currentActivity.SetMainActivity;
import com.mirilin.fog.utils.ResponseUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 10: the settings screen's filing number, pages, cache, log-out and account deletion. */
public class SettingsTest extends AppTestBase {

    /**
     * Presses the positive button of the most recent alert on the main thread, relying on the
     * click just before it to have opened that alert.
     */
    private static void confirm() {
        instrumentation().runOnMainSync(() ->
                ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick());
    }

    @Test
    public void settingsShowPagesAndEndTheAccount() throws Exception {
        // The token is kept so that the server can be asked afterwards whether that account still
        // exists.
        String token = login();
        SetMainActivity settings = start(SetMainActivity.class);
        View root = settings.getWindow().getDecorView();
        waitFor("filing number", () -> "京ICP备00000000号".equals(text(root, R.id.tv_bah)));
        click(settings, R.id.ll_yszc);
        // Each entry passes a config key rather than a URL: keyword for CommentActivity and
        // configKey for BaseWebViewActivity; WebPagesTest checks what those keys load.
        assertEquals("app.privacy.url", started(CommentActivity.class).getStringExtra("keyword"));
        click(settings, R.id.ll_list_sdk);
        assertEquals("app.sdk.table", started(BaseWebViewActivity.class).getStringExtra("configKey"));
        click(settings, R.id.clear_cache_container);
        waitFor("cache cleared", () -> "清理成功".equals(ShadowToast.getTextOfLatestToast()));

        click(settings, R.id.remove_container);
        confirm();
        waitFor("logged out", () -> !ResponseUtils.isLogin());
        // Deletion is checked on both sides: local login state is cleared, and the server no
        // longer holds the account.
        waitFor("account deleted", () -> server.getAccount(token) == null);

        login();
        SetMainActivity again = start(SetMainActivity.class);
        click(again, R.id.tv_login_out);
        confirm();
        // Log-out must both clear the login and end the screen; isDestroyed also accepts a screen
        // that has already finished.
        waitFor("logged out and closed", () -> !ResponseUtils.isLogin() && (again.isFinishing() || again.isDestroyed()));

        // a deletion the server refuses is told, and the login stays
        ResponseUtils.setUserToken("expired");
        // With the token "expired" the server refuses deletion; the failure text is searched for
        // in the latest dialog, and the login must survive.
        SetMainActivity stale = start(SetMainActivity.class);
        click(stale, R.id.remove_container);
        confirm();
        ArrayList<View> told = new ArrayList<>();
        waitFor("failure told", () -> {
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(told, "✘ 注销失败，请稍后重试", View.FIND_VIEWS_WITH_TEXT);
            return !told.isEmpty();
        });
        assertTrue(ResponseUtils.isLogin());
    }
}

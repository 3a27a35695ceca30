/*
 * Starts the web page screens three ways: by a config keyword, by a config key with an app id, and
 * by a direct URL. It waits for each WebView to load the address the test server gives for it. The
 * last page is then closed through its HtmlJS bridge, called directly with close.
 */
package com.mirilin.fog;

import android.content.Intent;
import android.webkit.WebView;

import com.galrera.framework.ui.BaseWebViewActivity;
import com.galrera.framework.util.HtmlJSUtils;
import com.mirilin.fog.currentActivity.CommentActivity;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/** Job 11: web pages by config keyword or URL, and the page's "close" call through the JS bridge. */
public class WebPagesTest extends AppTestBase {

    /**
     * Passes once the shadow WebView's last loaded URL equals the expected address, so a page that
     * loads late still counts.
     */
    private static void waitForPage(WebView view, String url) throws InterruptedException {
        waitFor(url, () -> url.equals(shadowOf(view).getLastLoadedUrl()));
    }

    @Test
    public void pagesLoadTheirConfiguredAddressAndTheBridgeCloses() throws Exception {
        Intent comment = new Intent(instrumentation().getTargetContext(), CommentActivity.class)
                .putExtra("keyword", "app.privacy.url").putExtra("title", "隐私政策");
        // The keyword app.privacy.url resolves to the server's /privacy.html; it is the same key
        // SettingsTest sees the privacy entry pass.
        waitForPage(start(comment).findViewById(R.id.web_common_view), server.origin() + "/privacy.html");

        Intent byKey = new Intent(instrumentation().getTargetContext(), BaseWebViewActivity.class)
                .putExtra("appId", "fog").putExtra("configKey", "app.sdk.table");
        // With appId fog, the configKey app.sdk.table resolves to /sdk.html.
        waitForPage(start(byKey).findViewById(R.id.web_common_view), server.origin() + "/sdk.html");

        Intent welfare = new Intent(instrumentation().getTargetContext(), BaseWebViewActivity.class)
                .putExtra("url", server.origin() + "/protocol.html").putExtra("welfare", "welfare");
        BaseWebViewActivity page = start(welfare);
        WebView view = page.findViewById(R.id.web_common_view);
        // The bridge object is fetched from the shadow WebView under the name HtmlJS, and the
        // close call must finish the page.
        waitForPage(view, server.origin() + "/protocol.html");
        ((HtmlJSUtils) shadowOf(view).getJavascriptInterface("HtmlJS")).callMsg("close", "");
        waitFor("page closed", page::isFinishing);
    }
}

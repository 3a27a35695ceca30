/*
 * Checks the helper rules the screen tests lean on, each called directly with no screen started.
 * These cover response success parsing, and token and user type as login and VIP state. They also
 * cover expiry-day counting, sex codes from a third-party profile, and date normalising and
 * parsing. The last check is on the argument checks that framework request builders run before
 * sending.
 */
package com.mirilin.fog;

import com.galrera.framework.bean.req.ReqConfig;
import com.galrera.framework.request.RequestConfig;
import com.galrera.framework.request.RequsetFeedBack;
import com.mirilin.fog.utils.DateUtils;
import com.mirilin.fog.utils.ResponseUtils;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The rules the jobs rest on: login state, VIP, expiry, third-party profiles, dates, request checks. */
public class RulesTest extends AppTestBase {

    @Test
    public void responseCodesLoginAndVip() {
        // Only code "0" counts as success; another code, text that is not JSON, and null all give
        // false rather than throwing.
        assertTrue(ResponseUtils.isSuccess("{\"code\":\"0\"}"));
        assertFalse(ResponseUtils.isSuccess("{\"code\":\"401\",\"msg\":\"校验失败\"}"));
        assertFalse(ResponseUtils.isSuccess("not json"));
        assertFalse(ResponseUtils.isSuccess(null));

        ResponseUtils.setUserToken("t");
        // User type "2" is logged in but not VIP, and "1" is VIP; loginOut clears both, so each
        // assertion depends on the setters called before it.
        ResponseUtils.setUserType("2");
        assertTrue(ResponseUtils.isLogin());
        assertFalse(ResponseUtils.isVipUser());
        ResponseUtils.setUserType("1");
        assertTrue(ResponseUtils.isVipUser());
        ResponseUtils.loginOut();
        assertFalse(ResponseUtils.isLogin());
        assertFalse(ResponseUtils.isVipUser());
    }

    @Test
    public void expiryDaysCountFromToday() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // An expiry exactly ten days ahead counts as "10"; an empty date gives "0" rather than an
        // error.
        ResponseUtils.setExpiresDate(format.format(new Date(System.currentTimeMillis() + 10L * 86400000L)));
        assertEquals("10", ResponseUtils.getExpiresDateDays());
        ResponseUtils.setExpiresDate("");
        assertEquals("0", ResponseUtils.getExpiresDateDays());
    }

    @Test
    public void thirdPartyProfileGivesSexCodes() {
        Map<String, String> profile = new HashMap<>();
        profile.put("uid", "wx-1");
        // Gender 男 maps to "0", 女 to "1" and an empty value to "2"; the uid becomes the login
        // account.
        for (String[] sex : new String[][]{{"男", "0"}, {"女", "1"}, {"", "2"}}) {
            profile.put("gender", sex[0]);
            assertEquals(sex[1], ResponseUtils.getUserInfo(profile, "2").getSex());
        }
        assertEquals("wx-1", ResponseUtils.getUserInfo(profile, "2").getLoginAccount());
    }

    @Test
    public void datesAreNormalisedOrRefused() {
        // A one-digit month and day are zero-padded, text not in that shape gives "", and the
        // cmzutil DateUtils, a separate class, also gives "" for null.
        assertEquals("2024-03-05", DateUtils.dateToString("2024-3-5"));
        assertEquals("", DateUtils.dateToString("5 March"));
        assertEquals("", com.mirilin.fog.utils.cmzutil.DateUtils.dateToString(null));
        // parseDate reports bad input as a RuntimeException with the message 日期转化错误, so fail()
        // runs only if it returns.
        try {
            DateUtils.parseDate("soon", "yyyy-MM-dd");
            fail();
        } catch (RuntimeException e) {
            assertEquals("日期转化错误", e.getMessage());
        }
        Date day = DateUtils.parseDate("2024-03-05 00:00:00", "yyyy-MM-dd HH:mm:ss");
        // Two midnights 3 × 86,400,000 ms apart count as 3 days.
        assertEquals(3, com.mirilin.fog.utils.cmzutil.DateUtils.differentDays(day, new Date(day.getTime() + 3L * 86400000L)));
    }

    @Test
    public void requestsNeedParametersAndAppId() {
        try {
            // Both builders throw before sending: one for null parameters, the other for a
            // ReqConfig with no appId.
            RequsetFeedBack.addData(null, null);
            fail();
        } catch (Exception e) {
            assertEquals("请求参数不能为空", e.getMessage());
        }
        try {
            RequestConfig.getData(new ReqConfig(), null);
            fail();
        } catch (Exception e) {
            assertEquals("appId不能为空", e.getMessage());
        }
    }
}

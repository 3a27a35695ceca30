/*
 * Covers the outings tab: the eight outing cards and the login and VIP gates before an outing
 * opens. It also covers the date picker and search that unlock a place, and the history tab that
 * lists, deletes and shares stored places. Tests share the app database through
 * MyDataBase.getInstance, either by seeding rows directly or by reading what the search screen
 * stored. Two tests change preference or server config, and that change is made before
 * MainActivity starts.
 */
package com.mirilin.fog;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrera.framework.ui.LoginBaseActivity;
import com.lxj.xpopupext.popup.TimePickerPopup;
import com.mirilin.fog.activity.SearchActivity;
import com.mirilin.fog.bean.LocationBean;
import com.mirilin.fog.db.MyDataBase;
import com.mirilin.fog.frament.HistoryFragment;
import com.mirilin.fog.frament.WanFaFragment;
import com.mirilin.fog.view.GxPopup;
import com.mirilin.fog.view.VipTipPopup;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 3 to 5: the outings tab, search and unlock, and the history tab with its share. */
public class OutingTest extends AppTestBase {

    /**
     * Opens the outings tab and waits until its adapter holds exactly eight items, so callers can
     * tap rows by position without racing the load.
     */
    private static RecyclerView outings(MainActivity main) throws InterruptedException {
        RecyclerView list = tab(main, R.id.wanfa, WanFaFragment.class).findViewById(R.id.rv);
        waitFor("eight outings", () -> list.getAdapter().getItemCount() == 8);
        return list;
    }

    @Test
    public void outingAsksForLoginFirst() throws Exception {
        // With no login() call, tapping the first card must open the login screen, carrying 2457
        // as its requestCode extra.
        clickRow(outings(start(MainActivity.class)), 0, 0);
        assertEquals(2457, started(LoginBaseActivity.class).getIntExtra("requestCode", 0));
    }

    @Test
    public void payingLeavesTwoOutingsFree() throws Exception {
        login();
        SPUtils.getInstance().put("app.pay.switch", "0");
        MainActivity main = start(MainActivity.class);
        RecyclerView list = outings(main);
        // Logged in with the pay switch at "0", row 2 is stopped by the VIP hint, while row 1 goes
        // on to the date picker.
        clickRow(list, 2, 0);
        waitFor("VIP hint", () -> popup(main, VipTipPopup.class) != null);
        clickRow(list, 1, 0);
        waitFor("date picker", () -> popup(main, TimePickerPopup.class) != null);
    }

    @Test
    public void unlockedPlaceShowsInHistoryAndCount() throws Exception {
        login();
        MainActivity main = start(MainActivity.class);
        // Row 4 is used throughout: its position becomes play_type 4 in the search intent, and it
        // is the card later shown unlocked.
        clickRow(outings(main), 4, 0);
        waitFor("date picker", () -> popup(main, TimePickerPopup.class) != null);
        clickText(popup(main, TimePickerPopup.class), "确定");
        Intent search = started(SearchActivity.class);
        // The picker is confirmed without changing it, so it keeps today's date, formatted here
        // the same way as the chooseDate extra.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, search.getStringExtra("chooseDate"));
        assertEquals(4, search.getIntExtra("play_type", -1));

        SearchActivity activity = start(search);
        type(activity.getWindow().getDecorView(), R.id.et_search, "故宫");
        click(activity, R.id.tv_search);
        // Tapping row 0's tv_add stores the searched place and brings up the congratulations
        // popup.
        clickRow(activity.findViewById(R.id.rv), 0, R.id.tv_add);
        waitFor("congratulations", () -> popup(activity, GxPopup.class) != null);
        List<LocationBean> stored = MyDataBase.getInstance(activity).locationDao().getLocationBeanList();
        // The stored row carries the outing type and the city; the history row's address is later
        // checked for the same type.
        assertEquals("博物馆", stored.get(0).getPlayType());
        assertEquals("北京市", stored.get(0).getCity());
        click(popup(activity, GxPopup.class), R.id.iv_dismiss);

        // Dismissing the popup leads back to a MainActivity, which is used from here on in place
        // of main.
        MainActivity home = follow(MainActivity.class);
        View wanFa = tab(home, R.id.wanfa, WanFaFragment.class);
        // 1/8 reads as one unlocked place out of the eight outings.
        waitFor("1/8", () -> "1/8".equals(text(wanFa, R.id.tv_js_num)));
        RecyclerView cards = wanFa.findViewById(R.id.rv);
        View unlocked = row(cards, 4);
        assertTrue(unlocked.findViewById(R.id.iv_item_wf_pic).isShown());
        // The unlocked card shows its picture and has its rl_js overlay gone, while card 0, still
        // locked, keeps the overlay shown.
        assertEquals(View.GONE, unlocked.findViewById(R.id.rl_js).getVisibility());
        assertTrue(row(cards, 0).findViewById(R.id.rl_js).isShown());
        RecyclerView history = tab(home, R.id.zuji, HistoryFragment.class).findViewById(R.id.rv);
        waitFor("history row", () -> ((BaseQuickAdapter<?, ?>) history.getAdapter()).getData().size() == 1);
        assertTrue(text(row(history, 0), R.id.address).contains("博物馆"));
    }

    @Test
    public void historyListsByChosenDateAndDeletes() throws Exception {
        // Three places are written straight into the database, out of date order, before the
        // screen starts so that its first load sees them.
        MyDataBase db = MyDataBase.getInstance(instrumentation().getTargetContext());
        for (String[] place : new String[][]{{"上海市", "2024-01-01"}, {"杭州市", "2024-06-01"}, {"成都市", "2023-05-01"}}) {
            db.locationDao().insertLocationInfo(new LocationBean(place[0], place[0], "滑雪", System.currentTimeMillis(), place[1]));
        }
        View page = tab(start(MainActivity.class), R.id.zuji, HistoryFragment.class);
        RecyclerView history = page.findViewById(R.id.rv);
        waitFor("three rows", () -> ((BaseQuickAdapter<?, ?>) history.getAdapter()).getData().size() == 3);
        // Rows come newest date first: 2024-06-01 (杭州市) is row 0, split into year "2024" and
        // "06/01", and 2023-05-01 comes last.
        assertEquals("2024", text(row(history, 0), R.id.year));
        assertEquals("06/01", text(row(history, 0), R.id.date));
        assertEquals("2023", text(row(history, 2), R.id.year));

        // Deleting row 0 removes the 杭州市 place; the loop below checks the database itself, not
        // only the list.
        clickRow(history, 0, R.id.iv_delete);
        waitFor("two rows", () -> ((BaseQuickAdapter<?, ?>) history.getAdapter()).getData().size() == 2);
        // The share list rv_share follows the history list, so after the delete its first row
        // matches history row 0.
        assertEquals(text(row(history, 0), R.id.address), text(row(page.findViewById(R.id.rv_share), 0), R.id.address));
        for (LocationBean left : db.locationDao().getLocationBeanList()) {
            assertTrue(!"杭州市".equals(left.getCity()));
        }

        waitFor("share button", () -> page.findViewById(R.id.iv_share).getVisibility() == View.VISIBLE);
        click(page, R.id.iv_share);
        Intent chooser = started(Intent.ACTION_CHOOSER);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://media/"));
    }

    @Test
    public void historyLoadsWithoutTheShareSwitch() throws Exception {
        MyDataBase.getInstance(instrumentation().getTargetContext()).locationDao()
                .insertLocationInfo(new LocationBean("上海市", "上海市", "滑雪", System.currentTimeMillis(), "2024-01-01"));
        // Removing app.share.switch from the server config tests the missing-key path; the finally
        // block puts it back as "0" for later tests.
        server.getConfig().remove("app.share.switch");
        try {
            View page = tab(start(MainActivity.class), R.id.zuji, HistoryFragment.class);
            RecyclerView history = page.findViewById(R.id.rv);
            waitFor("one row", () -> ((BaseQuickAdapter<?, ?>) history.getAdapter()).getData().size() == 1);
            // Even without the switch, the list loads, the spinner ends GONE and the share button
            // stays hidden.
            assertEquals(View.GONE, page.findViewById(R.id.spin_kit).getVisibility());
            assertEquals(View.GONE, page.findViewById(R.id.iv_share).getVisibility());
        } finally {
            server.getConfig().setProperty("app.share.switch", "0");
        }
    }
}

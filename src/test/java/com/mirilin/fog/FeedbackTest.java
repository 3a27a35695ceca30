/*
 * Drives the feedback form and its result list against the server. An empty submit is refused, and
 * a sent opinion is listed with the phone partly starred. Twelve entries page in as ten plus two,
 * and the opinion field stops at 200 characters.
 */
package com.mirilin.fog;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mirilin.fog.currentActivity.FeedBackActivity;
import com.mirilin.fog.currentActivity.FeedBackResultActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Job 12: feedback is sent and listed with the phone masked; the list pages; the text is capped. */
public class FeedbackTest extends AppTestBase {

    private static void send(FeedBackActivity form, String opinion, String phone) throws InterruptedException {
        View root = form.getWindow().getDecorView();
        type(root, R.id.et_opinion, opinion);
        type(root, R.id.et_phone, phone);
        click(form, R.id.tv_submit);
        waitFor("sent", () -> "提交成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
        // The toast is reset after each success, so the next send's wait cannot pass on the
        // previous toast.
        instrumentation().runOnMainSync(ShadowToast::reset);
    }

    @Test
    public void sentFeedbackShowsWithMaskedPhone() throws Exception {
        FeedBackActivity form = start(FeedBackActivity.class);
        click(form, R.id.tv_submit);
        // The refusal is read straight after the click, so the empty check runs before anything is
        // sent.
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        send(form, "地图打不开", "13812345678");
        FeedBackResultActivity list = follow(FeedBackResultActivity.class);
        View row = row(list.findViewById(R.id.feedback_list_rec_view), 0);
        // 13812345678 keeps its first three and last two digits, with the middle six starred:
        // 138******78.
        assertEquals("138******78", text(row, R.id.phone_txt));
        assertEquals("地图打不开", text(row, R.id.opinion_txt));
    }

    @Test
    public void listLoadsTheNextPageAtItsEnd() throws Exception {
        FeedBackActivity form = start(FeedBackActivity.class);
        for (int i = 0; i < 12; i++) {
            send(form, "意见" + i, "");
        }
        FeedBackResultActivity page = start(FeedBackResultActivity.class);
        RecyclerView list = page.findViewById(R.id.feedback_list_rec_view);
        waitFor("first page", () -> list.getAdapter().getItemCount() == 10);
        // Scrolling to position 9, the last of the first ten rows, is what must bring in the
        // remaining two.
        instrumentation().runOnMainSync(() -> list.smoothScrollToPosition(9));
        waitFor("second page", () -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void opinionIsCappedAt200Characters() {
        FeedBackActivity form = start(FeedBackActivity.class);
        EditText opinion = form.findViewById(R.id.et_opinion);
        type(form.getWindow().getDecorView(), R.id.et_opinion, "字".repeat(199));
        // 199 characters plus three appended would be 202. The field keeps 200, so only the first
        // appended character stays, and the counter reads 200/200.
        instrumentation().runOnMainSync(() -> opinion.append("一二三"));
        assertEquals(200, opinion.length());
        assertEquals("不得超过200个字符", ShadowToast.getTextOfLatestToast());
        assertEquals("200/200", text(form.getWindow().getDecorView(), R.id.tv_count));
    }
}

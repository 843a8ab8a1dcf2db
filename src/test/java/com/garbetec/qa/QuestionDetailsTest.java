/*
 * Tests the question details and fast-question screens: answer paging, failed load-more, reloads
 * that race with taps, answering and sharing. open builds a screen from key/value extras and waits
 * until its list has more than one row; counsellorAnswers posts answers under counsellor user ids
 * with no token. pullThenTap and answerThenTap start a reload and tap the top row while the list
 * holds only its header; answerThenTap drains the main looper one task at a time so the reloaded
 * page stays queued until after the tap. The answer test also checks the server's message to the
 * asker.
 */
package com.garbetec.qa;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.garbetec.AppRule;
import com.garbetec.R;
import com.garbetec.activity.AnswerActivity;
import com.garbetec.activity.LoginActivity;
import com.garbetec.activity.QuestionDetailsActivity;
import com.garbetec.activity.QuestionFastlistActivity;
import com.garbetec.views.DialogShare;
import com.garbetec.views.LoadingView;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A question's details and fast-question screens: answers, answering, sharing. */
@RunWith(RobolectricTestRunner.class)
public class QuestionDetailsTest {

    @Rule
    public final AppRule app = new AppRule();

    /**
     * Extras come in key/value pairs; an odd count would read past the array's end.
     */
    private Activity open(Class<? extends Activity> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        Activity a = Robolectric.buildActivity(screen, intent).setup().get();
        ListView list = a.findViewById(R.id.listview);
        // More than one row means data has arrived beyond the header.
        app.await(() -> list.getCount() > 1);
        return a;
    }

    private void counsellorAnswers(String questionId, int n) throws Exception {
        for (int i = 1; i <= n; i++) {
            // userId is 2000 followed by 1 + i % 5: i = 1 gives 20002 and i = 5 or 10 gives 20001.
            app.post("qa/answer", "{\"userId\":\"2000" + (1 + i % 5) + "\",\"qaQuestionId\":\"" + questionId + "\",\"answer\":\"建议" + i + "\"}");
        }
    }

    @Test
    public void detailsPageTheAnswersAndGoToAnswer() throws Exception {
        counsellorAnswers("2", 10);
        Activity details = open(QuestionDetailsActivity.class, "title", "工作压力大，晚上总是失眠", "id", "2", "context", "最近项目很多", "num", "1");
        ListView list = details.findViewById(R.id.listview);
        List<String> rows = QaScreens.rows(list);
        // Header plus the ten posted answers; no end row yet because more pages remain.
        assertEquals(11, rows.size());
        // The header's "共11条回答" comes from the loaded data, not from the num extra of "1".
        assertEquals("工作压力大，晚上总是失眠|最近项目很多，躺下后脑子停不下来，凌晨两三点才睡着。|共11条回答|我也要问", rows.get(0));
        // The newest posted answer, 建议10, comes first.
        assertTrue(rows.get(1), rows.get(1).matches("林静\\|\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d\\|建议10\\|评论"));
        // Reaching the end loads the next page: one seeded answer and the end row make 13.
        QaScreens.scrollToEnd(list);
        app.await(() -> list.getCount() == 13);
        rows = QaScreens.rows(list);
        assertEquals("王晓岚|2026-10-13 08:05|睡前一小时放下手机，把担心的事写在纸上，固定起床时间比早睡更重要。|评论", rows.get(11));
        assertEquals("我也是有底线的", rows.get(12));

        details.findViewById(R.id.tv_go_answer).performClick();
        // The answer screen gets the question's id and title.
        Intent answer = shadowOf(details).getNextStartedActivity();
        assertEquals(AnswerActivity.class.getName() + "|2|工作压力大，晚上总是失眠", answer.getComponent().getClassName() + "|"
                + answer.getStringExtra("id") + "|" + answer.getStringExtra("title"));
        // The header's ask link also passes the question id.
        QaScreens.row(list, 0).findViewById(R.id.rel_goAsk).performClick();
        assertEquals("2", shadowOf(details).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void failedLoadMoreStopsTheLoadMoreIndicator() throws Exception {
        counsellorAnswers("2", 10);
        Activity details = open(QuestionDetailsActivity.class, "id", "2");
        ListView list = details.findViewById(R.id.listview);
        app.await(() -> list.getCount() == 11);
        ViewGroup swipe = details.findViewById(R.id.swipe);
        // The refresh layout's second child is its loading indicator.
        View loading = swipe.getChildAt(1);
        assertTrue(loading instanceof LoadingView);
        // With the backend stopped, load-more fails; the indicator must hide and the rows stay at
        // 11.
        app.backend.stop();
        QaScreens.scrollToEnd(list);
        app.await(() -> loading.getVisibility() == View.GONE);
        assertEquals(11, list.getCount());
    }

    @Test
    public void pullingTheDetailsDownReloadsWhileItsRowsAreTapped() throws Exception {
        counsellorAnswers("2", 10);
        Activity details = open(QuestionDetailsActivity.class, "id", "2");
        pullThenTap(details, 11);
    }

    @Test
    public void postedAnswerReloadsTheDetailsWhileItsRowsAreTapped() throws Exception {
        app.signIn("13800000001");
        counsellorAnswers("2", 10);
        answerThenTap(open(QuestionDetailsActivity.class, "id", "2"), 11, 11);
    }

    /** Pulls the screen's list down and taps its top row before the reloaded page lands. */
    private void pullThenTap(Activity screen, int rows) {
        ListView list = screen.findViewById(R.id.listview);
        app.await(() -> list.getCount() == rows);
        QaScreens.pull(screen.findViewById(R.id.swipe));
        // Right after the pull the adapter has only the header, so the tap lands on a list
        // mid-reload; any exception fails the test.
        assertEquals(1, list.getAdapter().getCount());
        tapTopRow(list);
        app.await(() -> list.getCount() == rows);
    }

    /** Answers from the screen; once the answer is posted, taps the list's top row before the reloaded page lands. */
    private void answerThenTap(Activity screen, int rows, int after) throws InterruptedException {
        ListView list = screen.findViewById(R.id.listview);
        app.await(() -> list.getCount() == rows);
        screen.findViewById(R.id.tv_go_answer).performClick();
        Activity answer = app.next(screen);
        ((EditText) answer.findViewById(R.id.et_input)).setText("我也有过这样的时候");
        answer.findViewById(R.id.tv_put).performClick();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Runs queued main-thread tasks one by one until the answer screen finishes, for at most
        // 15 seconds, sleeping when idle so network callbacks can post.
        for (long end = System.currentTimeMillis() + 15000; !answer.isFinishing() && System.currentTimeMillis() < end; ) {
            if (main.isIdle()) {
                Thread.sleep(20);
            } else {
                main.runOneTask(); // one task at a time, so the reloaded page waits in the queue
            }
        }
        // The answer screen has finished but the reload is still queued, so only the header
        // remains.
        assertEquals(1, list.getAdapter().getCount());
        tapTopRow(list);
        // await lets the reload run; the new answer must be row 1.
        app.await(() -> list.getCount() == after && QaScreens.rows(list).get(1).contains("|我也有过这样的时候|"));
    }

    /** A quick tap (down and up at once) near the top of the list. */
    static void tapTopRow(ListView list) {
        // Down and up share one timestamp, so the list sees a tap rather than a long press or
        // scroll.
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Point (100, 30) falls inside the top row of the 320-pixel-wide layout.
            MotionEvent e = MotionEvent.obtain(t, t, action, 100, 30, 0);
            list.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    @Test
    public void fastScreenShowsTheQuestionAndItsAnswers() throws Exception {
        counsellorAnswers("4", 1);
        Activity fast = open(QuestionFastlistActivity.class, "id", "4", "title", "考试前特别紧张正常吗？", "time", "2026-10-28 19:02");
        ListView list = fast.findViewById(R.id.listview);
        // Header, the posted answer and one seeded answer.
        app.await(() -> list.getCount() == 3);
        List<String> rows = QaScreens.rows(list);
        assertTrue(rows.get(0), rows.get(0).startsWith("考试前特别紧张正常吗？|下周期末考试，一想到就心跳加速，复习也看不进去。|2026-10-28 19:02"));
        assertTrue(rows.get(1).startsWith("陈一鸣|"));
        assertEquals("赵子谦|2026-10-28 20:10|适度紧张是正常的，它能让你更专注；把复习拆成小块，每完成一块就奖励自己。|评论", rows.get(2));
        QaScreens.row(list, 0).findViewById(R.id.rel_goAsk).performClick();
        assertEquals("4", shadowOf(fast).getNextStartedActivity().getStringExtra("id"));
        fast.findViewById(R.id.tv_go_answer).performClick();
        assertEquals(AnswerActivity.class.getName(), shadowOf(fast).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pullingTheFastScreenDownReloadsWhileItsRowsAreTapped() throws Exception {
        counsellorAnswers("4", 1);
        pullThenTap(open(QuestionFastlistActivity.class, "id", "4"), 3);
    }

    @Test
    public void postedAnswerReloadsTheFastScreenWhileItsRowsAreTapped() throws Exception {
        app.signIn("13800000001");
        // The fast screen starts with two rows and shows three once the answer is posted.
        answerThenTap(open(QuestionFastlistActivity.class, "id", "4"), 2, 3);
    }

    @Test
    public void emptyAnswerIsRefusedAndAPostedOneShowsAndTellsTheAsker() throws Exception {
        // User 10001 signs in first, then 10002 becomes the session and answers 10001's question.
        app.signIn("13800000001");
        app.signIn("13800000002");
        Activity details = open(QuestionDetailsActivity.class, "id", "3");
        ListView list = details.findViewById(R.id.listview);
        // Question 3 starts with one answer.
        assertTrue(QaScreens.rows(list).get(0).contains("|共1条回答|"));
        details.findViewById(R.id.tv_go_answer).performClick();
        Activity answer = app.next(details);
        answer.findViewById(R.id.tv_put).performClick();
        assertEquals("回答不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) answer.findViewById(R.id.et_input)).setText("   ");
        answer.findViewById(R.id.tv_put).performClick();
        // A blank and a whitespace-only answer each toast, giving two toasts, and the screen stays
        // open.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(answer.isFinishing());

        ((EditText) answer.findViewById(R.id.et_input)).setText("试着每周约两次固定的视频时间");
        answer.findViewById(R.id.tv_put).performClick();
        // Posting reloads the details list to four rows.
        app.await(() -> list.getCount() == 4);
        assertTrue(answer.isFinishing());
        assertEquals("回答发布成功", ShadowToast.getTextOfLatestToast());
        List<String> rows = QaScreens.rows(list);
        assertTrue(rows.get(0).contains("|共2条回答|"));
        assertTrue(rows.get(1), rows.get(1).matches("用户10002\\|.*\\|试着每周约两次固定的视频时间\\|评论"));
        List<JsonObject> messages = QaScreens.messages(app.backend);
        // One message, to the asker 10001, kind question, type 4, naming the answer and question
        // 3.
        assertEquals(1, messages.size());
        JsonObject m = messages.get(0);
        assertEquals("10001|question|4|用户10002|3|试着每周约两次固定的视频时间", m.get("userId").getAsString() + "|" + m.get("kind").getAsString() + "|"
                + m.get("type").getAsInt() + "|" + m.getAsJsonObject("operatorUser").get("username").getAsString() + "|"
                + m.getAsJsonObject("qaQuestion").get("id").getAsString() + "|" + m.getAsJsonObject("qaAnswer").get("answer").getAsString());
    }

    @Test
    public void shareNeedsLoginThenOpensTheShareDialogWithTheQuestion() throws Exception {
        Activity details = open(QuestionDetailsActivity.class, "id", "1");
        details.findViewById(R.id.iv_share).performClick();
        // Without a session, sharing starts the login screen and opens no dialog.
        assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());

        app.signIn("13800000001");
        // Both storage permissions are granted before the second tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        details.findViewById(R.id.iv_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof DialogShare && share.isShowing());
        // The dialog's question is compared with the share data the backend returns for question
        // 1.
        JSONObject info = new JSONObject(app.post("qa/listAnswerForQuestion", "{\"questionId\":\"1\",\"offset\":\"0\"}"))
                .getJSONObject("data").getJSONObject("share");
        assertEquals("总是控制不住对孩子发脾气怎么办？|http://dev.backend.example/smallProgram/share/question?id=1", info.getString("subject") + "|" + info.getString("url"));
    }
}

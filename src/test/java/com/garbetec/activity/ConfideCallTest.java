/*
 * Covers the paid call flows started from the confide tab: a call to a chosen counsellor, an
 * immediate confide that waits for any counsellor, the five-minute warning sound and withdrawing a
 * request by going back. The tests pay through the pay dialog with PayTask.testResultStatus set to
 * "9000". They then follow the call screens while checking the requests answered through
 * screens.answered and the orders the backend holds. Screens is built on the app rule. The
 * RuleChain makes the app rule the outer one, so it is set up before Screens and torn down after
 * it.
 */
package com.garbetec.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.SoundPool;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.garbetec.AppRule;
import com.garbetec.R;
import com.garbetec.Screens;
import com.garbetec.utils.base.UntilSound;
import com.garbetec.views.DialogEvaluate;
import com.garbetec.views.DialogPay;
import com.garbetec.views.StarBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

import static com.garbetec.Screens.dialog;
import static com.garbetec.Screens.row;
import static com.garbetec.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConfideCallTest {

    private final AppRule app = new AppRule();
    private final Screens screens = new Screens(app);
    @Rule
    public final RuleChain rules = RuleChain.outerRule(app).around(screens);

    @Test
    public void callingAChosenCounsellorPaysThenJoinsTheMeetingAndTalks() throws Exception {
        // Opens the confide tab and calls the fifth counsellor once the list holds all seven; the
        // pay dialog shows 刘芳 at 19.9 yuan.
        app.signIn("13800000021");
        View tab = screens.confideTab();
        ListView list = tab.findViewById(R.id.listview);
        list.setSelection(3);
        app.await(() -> list.getCount() == 7);
        row(tab, 4).findViewById(R.id.tv_call).performClick();
        Dialog pay = awaitPayDialog();
        assertEquals("刘芳", text(pay, R.id.tv_title));
        assertEquals("共￥19.9元，确认支付", text(pay, R.id.tv_surepay));

        PayTask.testResultStatus = "9000";
        pay.findViewById(R.id.rel_alipay).performClick();
        pay.findViewById(R.id.tv_surepay).performClick();
        // Paying starts the call screen for uid 20005, with the order number and type "2", and
        // leaves the order at status 2.
        Intent intent = screens.awaitNext(screens.home);
        JsonObject order = screens.orders().get(0);
        assertEquals(2, order.get("status").getAsInt());
        assertEquals(HxCallActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("20005", intent.getStringExtra("uid"));
        assertEquals(order.get("orderNo").getAsString(), intent.getStringExtra("order"));
        assertEquals("2", intent.getStringExtra("type"));

        Activity call = screens.next(screens.home);
        // The call screen hides its ringing panel and reports joining the meeting. After the clock
        // is advanced, the first heartbeat reports surplusTime in milliseconds above 29 minutes,
        // i.e. 1,740,000.
        app.await(() -> call.findViewById(R.id.rel_called2).getVisibility() == View.GONE);
        app.await(() -> screens.answered("imhx/joinAudioMeetingSuccess") != null);
        screens.advance(3);
        app.await(() -> screens.answered("heartbeat") != null);
        assertTrue(left(screens.answered("heartbeat")) > 29 * 60000);
        assertEquals("1", order.get("payResult").getAsString());

        // Hanging up brings the rating dialog and the hang-up request. The order keeps 29 of its
        // minutes, and its first water record ends with status "3".
        call.findViewById(R.id.iv_uncall).performClick();
        app.await(() -> dialog() instanceof DialogEvaluate && screens.answered("imhx/hangUpAudioMeeting") != null);
        assertEquals(29, order.get("surplusTimeLength").getAsInt());
        assertEquals(2, order.get("status").getAsInt());
        assertEquals("3", order.getAsJsonArray("orderWaterInfoList").get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void anImmediateConfideWaitsForACounsellorTalksHangsUpAndIsRated() throws Exception {
        app.signIn("13800000022");
        View tab = screens.confideTab();
        // The immediate confide costs 49.9 yuan and is anonymous. The orderNo extra of the screen
        // started after payment is the water number that the stored record must carry.
        tab.findViewById(R.id.rel_sure).performClick();
        Dialog pay = awaitPayDialog();
        assertEquals("匿名", text(pay, R.id.tv_title));
        assertEquals("￥49.9", text(pay, R.id.tv_money));
        PayTask.testResultStatus = "9000";
        pay.findViewById(R.id.rel_alipay).performClick();
        pay.findViewById(R.id.tv_surepay).performClick();
        String waterNo = screens.awaitNext(screens.home).getStringExtra("orderNo");
        Activity wait = screens.next(screens.home);
        assertTrue(lines(wait).contains("正在等待咨询师接单..."));

        // The waiting screen's message list moves from waiting, to the counsellor accepting, to
        // the call being connected.
        app.await(() -> text(wait, R.id.tv_name_her).equals("刘芳"));
        assertTrue(lines(wait).contains("咨询师刘芳已接单，通话即将开始"));
        app.await(() -> lines(wait).contains("正在通话中，已为您接通咨询师") && screens.answered("imhx/joinAudioMeetingSuccess") != null);
        screens.advance(3);
        app.await(() -> screens.answered("heartbeat") != null);
        assertTrue(left(screens.answered("heartbeat")) > 29 * 60000);

        wait.findViewById(R.id.iv_uncall).performClick();
        app.await(() -> dialog() instanceof DialogEvaluate && screens.answered("confide/cancelImmediateConfide") != null
                && screens.answered("imhx/hangUpAudioMeeting") != null);
        JsonObject order = screens.orders().get(0);
        JsonObject water = order.getAsJsonArray("orderWaterInfoList").get(0).getAsJsonObject();
        assertEquals(waterNo, water.get("orderWaterNo").getAsString());
        assertEquals("3", water.get("status").getAsString());
        assertEquals(29, order.get("surplusTimeLength").getAsInt());

        // Four stars are stored as evaluateValue 8 under the anonymous name and shown as 4.0 on
        // the counsellor's details. The createTimeStr is copied from the record itself, since it
        // depends on the clock.
        Dialog rate = dialog();
        assertEquals("刘芳", text(rate, R.id.tv_name));
        ((StarBar) rate.findViewById(R.id.starbar)).setStarMark(4);
        ((EditText) rate.findViewById(R.id.et_input)).setText("聊完轻松多了");
        ((CheckBox) rate.findViewById(R.id.cb_nim)).setChecked(true);
        rate.findViewById(R.id.tv_sure).performClick();
        app.await(wait::isFinishing);
        JsonObject e = screens.evaluations().get(screens.evaluations().size() - 1);
        assertEquals("{\"consultantUserId\":\"20005\",\"anonymous\":1,\"user\":{\"name\":\"匿名用户\"},\"createTimeStr\":"
                + e.get("createTimeStr") + ",\"evaluate\":\"聊完轻松多了\",\"evaluateValue\":8,\"orderNo\":\"" + waterNo + "\"}", e.toString());
        assertEquals("1", water.get("evaluateStatus").getAsString());

        Activity details = screens.start(QinsuDetailsActivity.class, new Intent().putExtra("id", "20005"));
        app.await(() -> text(details, R.id.tv_name).equals("刘芳"));
        assertEquals("匿名用户：聊完轻松多了 4.0分", text(details, R.id.tv_commentName) + "：" + text(details, R.id.tv_commentBgInfo) + " " + text(details, R.id.tv_score));
    }

    @Test
    public void theFiveMinuteWarningPlaysOnlyWhenLessThanFiveMinutesAreLeft() throws Exception {
        app.signIn("13800000023");
        // The same paid order is reused, with only its remaining minutes changed. 61 minutes gives
        // no warning, while 4 minutes makes the warning's pool replace the connect sound's.
        JsonObject order = screens.paidOrder(null);
        screens.confideTab();
        order.addProperty("surplusTimeLength", 61);
        assertFalse(talkAndBeatWarns());

        order.addProperty("surplusTimeLength", 4);
        assertTrue(talkAndBeatWarns());
        // Marking the sound as loaded fires the pool's load listener, after which its play is
        // recorded.
        shadowOf(UntilSound.mSoundPlayer).notifyResourceLoaded(R.raw.call_five, true);
        assertTrue(shadowOf(UntilSound.mSoundPlayer).wasResourcePlayed(R.raw.call_five));
    }

    @Test
    public void goingBackBeforeACounsellorTakesItWithdrawsTheRequest() throws Exception {
        app.signIn("13800000024");
        // Going back before anyone accepts sends the cancel request and finishes the screen. No
        // water record is left, even 1.5 s later, and all 30 minutes stay on the order.
        JsonObject order = screens.paidOrder(null);
        String waterNo = screens.api("confide/immediateConfideApplyOrderNo", "{}").getAsJsonObject().get("orderWaterNo").getAsString();
        Activity wait = screens.start(HxCallWaitActivity.class, new Intent().putExtra("orderNo", waterNo));
        wait.onBackPressed();
        app.await(() -> screens.answered("confide/cancelImmediateConfide") != null);
        assertTrue(wait.isFinishing());
        assertEquals(0, order.getAsJsonArray("orderWaterInfoList").size());
        Thread.sleep(1500);
        assertEquals(0, order.getAsJsonArray("orderWaterInfoList").size());
        assertEquals(30, order.get("surplusTimeLength").getAsInt());
    }

    @Test
    public void goingBackBeforeACounsellorTakesItEndsTheWaitingMessages() throws Exception {
        // After going back and finishing, 31 s pass and the main looper runs. The half-minute
        // "counsellor notified" message must not have been added.
        Activity wait = waitForACounsellor("13800000025");
        wait.onBackPressed();
        screens.finish(wait);
        Thread.sleep(31000);
        ShadowLooper.idleMainLooper();
        assertFalse(lines(wait).contains("已通知咨询师，请耐心等待"));
    }

    @Test
    public void theHalfMinuteWaitingMessageReachesTheListOnTheMainThread() throws Exception {
        Activity wait = waitForACounsellor("13800000026");
        ListView list = wait.findViewById(R.id.listview);
        // Sleeps past the half-minute mark so the message is posted, then runs the main looper to
        // deliver it to the list.
        Thread.sleep(31000);
        // a frame lays the list out before the main thread takes its next message
        list.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
        assertTrue(lines(wait).contains("已通知咨询师，请耐心等待"));
    }

    /** The waiting screen of a paid immediate confide, as the confide tab opens it; no counsellor reaches it here. */
    private Activity waitForACounsellor(String mobile) throws Exception {
        app.signIn(mobile);
        screens.paidOrder(null);
        String waterNo = screens.api("confide/immediateConfideApplyOrderNo", "{}").getAsJsonObject().get("orderWaterNo").getAsString();
        return screens.start(HxCallWaitActivity.class, new Intent().putExtra("orderNo", waterNo));
    }

    /** Asks for an immediate confide, talks until the first heartbeat is in, hangs up; answers whether a sound started meanwhile. */
    private boolean talkAndBeatWarns() throws Exception {
        String waterNo = screens.api("confide/immediateConfideApplyOrderNo", "{}").getAsJsonObject().get("orderWaterNo").getAsString();
        Activity wait = screens.start(HxCallWaitActivity.class, new Intent().putExtra("orderNo", waterNo));
        app.await(() -> lines(wait).contains("正在通话中，已为您接通咨询师"));
        // The pool captured at connect time is the baseline. After a new heartbeat answer arrives,
        // the helper waits up to 1 s for the pool to be swapped; an unchanged pool means no
        // warning.
        SoundPool connected = UntilSound.mSoundPlayer;
        String beat = screens.answered("heartbeat");
        screens.advance(3);
        app.await(() -> !String.valueOf(screens.answered("heartbeat")).equals(beat));
        long answered = System.currentTimeMillis() + 1000;
        app.await(() -> UntilSound.mSoundPlayer != connected || System.currentTimeMillis() > answered);
        SoundPool after = UntilSound.mSoundPlayer;
        wait.findViewById(R.id.iv_uncall).performClick();
        app.await(() -> dialog() instanceof DialogEvaluate && screens.answered("confide/cancelImmediateConfide") != null);
        // The rating dialog is dismissed and the screen finished, so the next call starts from a
        // clean state.
        dialog().dismiss();
        screens.finish(wait);
        if (connected != after) {
            // the warning's pool replaced the connect sound's, which is released (PlayerBase.mState 0)
            assertEquals(0, (int) ReflectionHelpers.getField(connected, "mState"));
        }
        return connected != after;
    }

    private Dialog awaitPayDialog() {
        app.await(() -> dialog() instanceof DialogPay && dialog().isShowing());
        return dialog();
    }

    @SuppressWarnings("unchecked")
    private static List<String> lines(Activity call) {
        ListView list = call.findViewById(R.id.listview);
        List<String> lines = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            lines.add(((Map<String, String>) list.getAdapter().getItem(i)).get("info"));
        }
        return lines;
    }

    /**
     * Reads data.surplusTime, in milliseconds, from a heartbeat answer.
     */
    private static long left(String answer) {
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("surplusTime").getAsLong();
    }
}

/*
 * Drives the counsellor details screen and its booking dialog under Robolectric, against the
 * backend held by the app rule, with each test signed in under its own mobile number. Screens load
 * asynchronously, so every check first waits through app.await for the name, the seven-day
 * schedule strip or a reloaded adapter. Booking tests choose a contact type, a price and a slot in
 * the dialog and confirm. They then read back both the intent that starts the order form and the
 * order stored in the backend through Orders. Reloads of the strip are detected by holding the old
 * adapter object and waiting until the strip reports a different one.
 */
package com.garbetec.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garbetec.AdviceSteps;
import com.garbetec.AppRule;
import com.garbetec.R;
import com.garbetec.entity.TimeTagEntity;
import com.garbetec.views.DialogShare;
import com.garbetec.views.tagGroup.TagListView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Orders;

import static com.garbetec.AdviceSteps.day;
import static com.garbetec.AdviceSteps.rows;
import static com.garbetec.AdviceSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2 and 3: a counsellor's details, then booking a contact type, price and free slot. */
@RunWith(RobolectricTestRunner.class)
public class AdviceDetailsActivityTest {

    /**
     * Supplies everything the tests use: sign-in, polling with await, raw backend posts, the
     * seeded backend data and the screen started from an activity's next intent.
     */
    @Rule
    public final AppRule app = new AppRule();

    /**
     * setup() runs the activity through create, start and resume. The await then blocks until both
     * the profile name and all seven strip days have arrived, so assertions never race the first
     * load.
     */
    private AdviceDetailsActivity open(String id) {
        AdviceDetailsActivity a = Robolectric.buildActivity(AdviceDetailsActivity.class, new Intent().putExtra("id", id)).setup().get();
        app.await(() -> text(a, R.id.tv_name).length() > 0 && days(a.findViewById(R.id.list_h)) == 7);
        return a;
    }

    /**
     * Reports 0 while the strip has no adapter yet, so a wait can poll it before the first load
     * without hitting a null.
     */
    static int days(AdapterView<?> strip) {
        return strip.getAdapter() == null ? 0 : strip.getAdapter().getCount();
    }

    /** The row of the day `days` from today in a schedule strip, as shown. */
    static View dayRow(AdapterView<?> strip, int days) {
        // Compares each item's work date with day(days), the formatted date that many days from
        // today. The match is built as a fresh row by the adapter with no view to reuse, not taken
        // from the on-screen children.
        for (int i = 0; i < days(strip); i++) {
            if (((TimeTagEntity.DataBean.ListBean) strip.getItemAtPosition(i)).getWorkDateStr().equals(day(days))) {
                return strip.getAdapter().getView(i, null, strip);
            }
        }
        // Reached when the strip does not contain that date, for example after it was moved to
        // start on a later day.
        throw new AssertionError("no " + day(days) + " in the strip");
    }

    @Test
    public void showsProfileFollowsSharesAndOpensMore() throws Exception {
        app.signIn("13800000011");
        AdviceDetailsActivity a = open("20001");
        // Expected values come from the seeded counsellor 20001; the "view all" label counts one
        // evaluation, matching the single row loaded on the evaluations screen below.
        assertEquals("林静", text(a, R.id.tv_name));
        assertEquals("二级心理咨询师", text(a, R.id.tv_position));
        assertEquals("5.0分", text(a, R.id.tv_score));
        assertEquals("小雨", text(a, R.id.tv_commentName));
        assertEquals("查看全部1条评价>", text(a, R.id.tv_commentMore));
        assertEquals("关注", text(a, R.id.tv_follow));

        // Following is a backend round trip. Each check waits for the label to flip before reading
        // the fan count, which goes from 0 to 1 and back to 0.
        a.findViewById(R.id.tv_follow).performClick();
        app.await(() -> text(a, R.id.tv_follow).equals("已关注"));
        assertEquals("粉丝数1", text(a, R.id.tv_fans));
        a.findViewById(R.id.tv_follow).performClick();
        app.await(() -> text(a, R.id.tv_follow).equals("关注"));
        assertEquals("粉丝数0", text(a, R.id.tv_fans));

        // Storage permissions are granted first, so the share tap is expected to show the share
        // dialog itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.iv_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogShare && ShadowDialog.getLatestDialog().isShowing());

        // The expertise area opens a dialog whose list rows carry the counsellor's fields in
        // seeded order.
        a.findViewById(R.id.lin_good).performClick();
        Dialog fields = ShadowDialog.getLatestDialog();
        assertEquals(java.util.Arrays.asList("情绪管理", "亲子关系"), rows(fields.findViewById(R.id.listview), R.id.tv_level));

        AdapterView<?> strip = a.findViewById(R.id.list_h);
        // Picking a date three days ahead puts day(3) on the label and reloads the strip so that
        // it starts on that date. The first slot of that day begins at 09:00.
        a.findViewById(R.id.tv_time).performClick();
        AdviceSteps.pick(3, 0);
        assertEquals(day(3), text(a, R.id.tv_time));
        app.await(() -> ((TimeTagEntity.DataBean.ListBean) strip.getItemAtPosition(0)).getWorkDateStr().equals(day(3)));
        assertEquals("09:00", text(((ListView) dayRow(strip, 3).findViewById(R.id.listview)).getAdapter().getView(0, null, strip), R.id.tv_start));

        assertEquals("小雨 答：先在发火前给自己十秒钟，离开现场深呼吸，再和孩子一起定好作业的节奏。", text(a, R.id.tv_questionsName) + " " + text(a, R.id.tv_answer));
        // This only checks which screen the "more answers" intent targets. The evaluations screen
        // below is actually started through app.next, so its list can be checked.
        a.findViewById(R.id.tv_questionsMore).performClick();
        Intent more = shadowOf(a).getNextStartedActivity();
        assertEquals(MoreAnswerActivity.class.getName(), more.getComponent().getClassName());
        a.findViewById(R.id.tv_commentMore).performClick();
        MoreEvaluateActivity evaluations = (MoreEvaluateActivity) app.next(a);
        ListView list = evaluations.findViewById(R.id.listview);
        app.await(() -> rows(list, R.id.tv_commentName).size() == 1);
        assertEquals("老师很耐心，聊完轻松多了。", rows(list, R.id.tv_commentBgInfo).get(0));
        assertEquals("林静", text(evaluations, R.id.tv_name));
    }

    @Test
    public void anAnonymousFirstAnswerShowsItsQuestionTimeAndAnswer() throws Exception {
        String token = app.signIn("13800000014").getUserToken();
        // Posts an anonymous question (anonymous "1") as the signed-in user, then answers it as
        // counsellor 20001. The details screen must then show the anonymous label and the answer's
        // own createTimeStr.
        String asked = app.post("qa/askQuestions", "{\"subject\":\"总是失眠怎么办\",\"details\":\"一周没睡好\",\"anonymous\":\"1\",\"userToken\":\"" + token + "\"}");
        String id = JsonParser.parseString(asked).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
        JsonObject answer = JsonParser.parseString(app.post("qa/answer", "{\"qaQuestionId\":\"" + id + "\",\"userId\":\"20001\",\"answer\":\"睡前放下手机。\"}")).getAsJsonObject().getAsJsonObject("data");
        AdviceDetailsActivity a = open("20001");
        assertEquals("匿名用户 问：总是失眠怎么办 答：睡前放下手机。", text(a, R.id.tv_questionsName) + " " + text(a, R.id.tv_questions) + " " + text(a, R.id.tv_answer));
        assertEquals(answer.get("createTimeStr").getAsString(), text(a, R.id.tv_questionsTime));
    }

    @Test
    public void aCounsellorWithoutCredentialsShowsAndOpensMore() throws Exception {
        app.signIn("13800000016");
        // the stand-in names credentials by level, so with no levels it can serve none
        app.backend.seed.getAsJsonObject("consultation").add("levels", new JsonArray());
        // With no levels and no credentials list, the booking dialog and the "more evaluations"
        // link must still work.
        app.backend.seed.getAsJsonArray("consultants").get(0).getAsJsonObject().remove("consultantCredentialsList");
        AdviceDetailsActivity a = open("20001");
        a.findViewById(R.id.tv_make).performClick();
        assertEquals("林静", text(ShadowDialog.getLatestDialog(), R.id.tv_name));
        a.findViewById(R.id.tv_commentMore).performClick();
        assertEquals(MoreEvaluateActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void booksAFreeSlotOnceAndOpensTheForm() throws Exception {
        app.signIn("13800000012");
        AdviceDetailsActivity a = open("20001");
        // Confirming before any slot is chosen must stop at the "choose a time slot" toast.
        a.findViewById(R.id.tv_make).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        AdapterView<?> strip = d.findViewById(R.id.list_h);
        app.await(() -> days(strip) == 7);
        d.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择咨询时间段", ShadowToast.getTextOfLatestToast());

        TagListView types = d.findViewById(R.id.taglist), prices = d.findViewById(R.id.taglist2);
        // The default contact type offers two prices. Tapping the second type selects video, and
        // its 450 yuan / 50 minute price is checked automatically. The type change reloads the
        // strip, so the wait is for a new adapter.
        assertEquals(2, prices.getChildCount());
        Object loaded = strip.getAdapter();
        types.getChildAt(1).performClick();
        assertEquals("视频咨询", types.getCheckedTag().getTitle());
        assertEquals("450元/50分钟", prices.getCheckedTag().getTitle());
        app.await(() -> strip.getAdapter() != loaded);
        ((ListView) dayRow(strip, 1).findViewById(R.id.listview)).performItemClick(null, 0, 0);
        // Confirming tomorrow's first slot starts the order form. The extras combine the price,
        // type and length with the slot range 09:00-10:00. The stored order has contact type 2 and
        // unit type "1" for that same start.
        d.findViewById(R.id.tv_sure).performClick();
        app.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent form = shadowOf(a).getNextStartedActivity();
        assertEquals(AdviceUpActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("450", form.getStringExtra("price"));
        assertEquals("视频咨询", form.getStringExtra("typeStr"));
        assertEquals("50分钟", form.getStringExtra("time"));
        assertEquals(day(1) + " 09:00-10:00", form.getStringExtra("timeStr"));
        JsonObject order = Orders.get(app.backend, form.getStringExtra("orderNo"));
        assertEquals(day(1) + " 09:00", order.get("applyStartDateTimeStr").getAsString());
        assertEquals(2, order.get("contactType").getAsInt());
        assertEquals("1", order.get("applyUnitType").getAsString());

        // Reopening the dialog reloads the strip. The booked slot 0 now shows its "full" mark
        // while slot 1 does not, and trying slot 0 again ends in the "already booked" toast.
        Object booked = strip.getAdapter();
        a.findViewById(R.id.tv_make).performClick();
        app.await(() -> strip.getAdapter() != booked);
        ListView slots = dayRow(strip, 1).findViewById(R.id.listview);
        assertEquals(View.VISIBLE, slots.getAdapter().getView(0, null, slots).findViewById(R.id.tv_full).getVisibility());
        assertEquals(View.GONE, slots.getAdapter().getView(1, null, slots).findViewById(R.id.tv_full).getVisibility());
        slots.performItemClick(null, 0, 0);
        d.findViewById(R.id.tv_sure).performClick();
        app.await(() -> ShadowToast.showedToast("该时间段已被预约"));
    }

    @Test
    public void aCounsellorWithNoContactTypesShowsAndOpensTheOrderDialog() throws Exception {
        app.signIn("13800000015");
        // Empties the counsellor's quotations. The test therefore waits only for the name, not for
        // the seven-day strip that open() requires.
        app.backend.seed.getAsJsonObject("consultation").getAsJsonObject("counsellors").getAsJsonObject("20001").add("quotations", new JsonArray());
        AdviceDetailsActivity a = Robolectric.buildActivity(AdviceDetailsActivity.class, new Intent().putExtra("id", "20001")).setup().get();
        app.await(() -> text(a, R.id.tv_name).length() > 0);
        a.findViewById(R.id.tv_time).performClick();
        // The date picker works both on the details screen and inside the order dialog, which
        // still shows the counsellor's name.
        AdviceSteps.pick(3, 0);
        assertEquals(day(3), text(a, R.id.tv_time));
        a.findViewById(R.id.tv_make).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("林静", text(d, R.id.tv_name));
        d.findViewById(R.id.tv_time).performClick();
        AdviceSteps.pick(2, 0);
        assertEquals(day(2), text(d, R.id.tv_time));
    }

    @Test
    public void theDialogsDateTypeAndPriceGoWithTheOrder() throws Exception {
        app.signIn("13800000013");
        AdviceDetailsActivity a = open("20001");
        a.findViewById(R.id.tv_make).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        AdapterView<?> strip = d.findViewById(R.id.list_h);
        TagListView types = d.findViewById(R.id.taglist), prices = d.findViewById(R.id.taglist2);
        app.await(() -> days(strip) == 7);
        // Selecting the second price while the first contact type is still checked gives a
        // mismatch. Confirming is then refused with the "price does not match the contact type"
        // toast.
        prices.getChildAt(1).performClick();
        ((ListView) dayRow(strip, 1).findViewById(R.id.listview)).performItemClick(null, 0, 0);
        d.findViewById(R.id.tv_sure).performClick();
        app.await(() -> "所选价格与咨询方式不符".equals(ShadowToast.getTextOfLatestToast()));

        d.findViewById(R.id.tv_time).performClick();
        AdviceSteps.pick(3, 0);
        assertEquals(day(3), text(d, R.id.tv_time));
        app.await(() -> ((TimeTagEntity.DataBean.ListBean) strip.getItemAtPosition(0)).getWorkDateStr().equals(day(3)));
        // After a date three days ahead is picked, switching the type away and back reloads the
        // strip. It keeps day(3) as its first day, and only one price is left.
        Object picked = strip.getAdapter();
        types.getChildAt(1).performClick();
        types.getChildAt(0).performClick();
        app.await(() -> strip.getAdapter() != picked && days(strip) == 7);
        assertEquals(day(3), ((TimeTagEntity.DataBean.ListBean) strip.getItemAtPosition(0)).getWorkDateStr());
        assertEquals(1, prices.getChildCount());

        // Reopening the dialog keeps the picked date. Slot 1 of day(3) books 10:00-11:00 at 300
        // yuan by voice.
        a.findViewById(R.id.tv_make).performClick();
        app.await(() -> strip.getAdapter() != picked && days(strip) == 7);
        assertEquals(day(3), ((TimeTagEntity.DataBean.ListBean) strip.getItemAtPosition(0)).getWorkDateStr());
        ((ListView) dayRow(strip, 3).findViewById(R.id.listview)).performItemClick(null, 1, 1);
        d.findViewById(R.id.tv_sure).performClick();
        app.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent form = shadowOf(a).getNextStartedActivity();
        assertEquals(day(3) + " 10:00-11:00", form.getStringExtra("timeStr"));
        assertEquals("300", form.getStringExtra("price"));
        assertEquals("语音咨询", form.getStringExtra("typeStr"));
    }
}

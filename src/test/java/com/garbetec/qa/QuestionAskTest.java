/*
 * Drives the ask-question screen and the counsellor picker it starts. invite clicks an opener on
 * the ask screen, builds the picker from the intent Robolectric recorded, waits for its count
 * header to read "5位", taps the invite button on the chosen rows, saves the row texts in lastRows
 * and then tears the picker down. The tests check the invited count label on the ask screen, that
 * a recycled picker row drops the previous counsellor's credentials, and what the backend stored
 * once an ask succeeds, including that an ask without a title is refused.
 */
package com.garbetec.qa;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garbetec.AppRule;
import com.garbetec.R;
import com.garbetec.activity.QuestionActivity;
import com.garbetec.activity.QuestionRecommendActivity;

import com.google.gson.JsonArray;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Asking a question, with counsellors picked to invite. */
@RunWith(RobolectricTestRunner.class)
public class QuestionAskTest {

    /**
     * Supplies signIn, await, post and backend; each test signs in first because asking needs a
     * session.
     */
    @Rule
    public final AppRule app = new AppRule();

    /** Opens the counsellor list from the ask screen, taps "invite" on the given rows, and goes back. */
    private void invite(Activity ask, int opener, int... rows) {
        // The opener is either the invite link or the invited-count label; both start the picker.
        ask.findViewById(opener).performClick();
        ActivityController<QuestionRecommendActivity> pick = Robolectric.buildActivity(QuestionRecommendActivity.class,
                shadowOf(ask).getNextStartedActivity()).setup();
        TextView count = pick.get().findViewById(R.id.tv_num);
        // Waits until the consultant list has loaded; the header shows the five seeded
        // counsellors.
        app.await(() -> count.getText().toString().equals("5位"));
        ListView list = pick.get().findViewById(R.id.listview);
        for (int row : rows) {
            // row builds a fresh view for each tap, so the invited state has to be kept in the
            // adapter's data for rows() to show it afterwards.
            QaScreens.row(list, row).findViewById(R.id.tv_status).performClick();
        }
        // Kept in a field because invite returns nothing and the test asserts on the picker's rows
        // after it is gone.
        lastRows = QaScreens.rows(list).toString();
        // Pausing, stopping and destroying mirror leaving the picker, after which the ask screen's
        // label reflects the picks.
        pick.pause().stop().destroy();
    }

    private String lastRows;

    @Test
    public void invitedCounsellorsComeBackCountedAndCanBeUnchecked() throws Exception {
        app.signIn("13800000001");
        Activity ask = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        TextView invited = ask.findViewById(R.id.tv_recommmend_num);
        invite(ask, R.id.tv_yaoqin, 0, 2);
        assertTrue(lastRows, lastRows.startsWith("[林静|国家二级心理咨询师|情绪管理|亲子关系|已邀请, 陈一鸣|心理治疗师（中级）|婚恋情感|职场压力|邀请, "));
        assertTrue(lastRows.contains("王晓岚|国家二级心理咨询师|焦虑抑郁|睡眠问题|已邀请, "));
        // Rows 0 and 2 were invited, so the label reads 已邀请2人>.
        assertEquals("已邀请2人>", invited.getText().toString());

        // Reopening through the count label shows earlier picks still marked; tapping row 0 again
        // unchecks it and leaves one.
        invite(ask, R.id.tv_recommmend_num, 0);
        assertTrue(lastRows, lastRows.startsWith("[林静|国家二级心理咨询师|情绪管理|亲子关系|邀请, "));
        assertTrue(lastRows.contains("王晓岚|国家二级心理咨询师|焦虑抑郁|睡眠问题|已邀请, "));
        assertEquals("已邀请1人>", invited.getText().toString());
    }

    @Test
    public void aRecycledRowShowsNoCredentialOfTheCounsellorBefore() throws Exception {
        app.signIn("13800000001");
        // Gives the second seeded counsellor an empty credential list before the picker loads.
        app.backend.seed.getAsJsonArray("consultants").get(1).getAsJsonObject().add("consultantCredentialsList", new JsonArray());
        Activity ask = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        ask.findViewById(R.id.tv_yaoqin).performClick();
        ListView list = QaScreens.start(shadowOf(ask).getNextStartedActivity()).findViewById(R.id.listview);
        app.await(() -> list.getCount() >= 2);
        // Row 0's view is passed as the convert view for row 1, so the adapter must clear the
        // credential text left from row 0; the expected text has none.
        View recycled = list.getAdapter().getView(1, QaScreens.row(list, 0), list);
        assertEquals("陈一鸣|婚恋情感|职场压力|邀请", QaScreens.text(recycled));
    }

    @Test
    public void askStoresTitleDetailsAnonymousAndInvitationsButNotWithoutATitle() throws Exception {
        app.signIn("13800000001");
        Activity ask = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        // Rows 1 and 4 are picked, which appear later as invitations 20002 and 20005.
        invite(ask, R.id.tv_yaoqin, 1, 4);
        ((EditText) ask.findViewById(R.id.et_input)).setText("最近总是提不起精神，做什么都没兴趣");
        // The counter shows the typed length out of 1000; the details text is 17 characters.
        assertEquals("17/1000", ((TextView) ask.findViewById(R.id.tv_input_num)).getText().toString());
        // Submitting with no title must only toast and leave the screen open.
        ask.findViewById(R.id.tv_tiwen).performClick();
        app.await(() -> "请输入问题标题".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ask.isFinishing());
        // The first page's offset must be 4 (4 + 2 = 6) after the refused ask.
        assertEquals(6, new JSONObject(app.post("qa/listAllQuestion", "{\"offset\":\"0\"}")).getJSONObject("data").getInt("offset") + 2);

        ((EditText) ask.findViewById(R.id.et_title)).setText("提不起精神是抑郁吗？");
        ((CheckBox) ask.findViewById(R.id.cb_nim)).setChecked(true);
        ask.findViewById(R.id.tv_tiwen).performClick();
        // The screen finishes only after the server accepts the question.
        app.await(ask::isFinishing);
        assertEquals("提问成功", ShadowToast.getTextOfLatestToast());
        JSONObject q = new JSONObject(app.post("qa/listAllQuestion", "{\"offset\":\"0\"}")).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        // The newest question has id 7; anonymous is "1" because the checkbox was set, userId is
        // the signed-in user and no answers exist yet.
        assertEquals("7|2|提不起精神是抑郁吗？|最近总是提不起精神，做什么都没兴趣|1|10001|0", q.getInt("id") + "|" + q.getInt("modular") + "|"
                + q.getString("subject") + "|" + q.getString("details") + "|" + q.getString("anonymous") + "|" + q.getString("userId") + "|" + q.getInt("answerNum"));
        // Both sides go through JSONArray.toString so formatting cannot differ.
        assertEquals(new JSONArray("[\"20002\",\"20005\"]").toString(), q.getJSONArray("invitationConsultantList").toString());
    }
}

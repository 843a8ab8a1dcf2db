/*
 * Drives the four message lists (system, order, question and comment) against a backend seeded
 * through TestMessages for the signed-in user. Each screen loads a first page of ten, newest
 * message first, and loads the next page when scrolled to its end. Rows are read either by
 * building a fresh view from the adapter or by scrolling to the row on screen and clicking its
 * views. A click opens the screen the message points to, chosen by message type, by question
 * modular and, for order reminders, by the order's business type. Messages whose question is gone
 * show a toast instead.
 */
package com.garbetec.activity.message;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garbetec.AppRule;
import com.garbetec.R;
import com.garbetec.activity.AdviceOrderItemActivity;
import com.garbetec.activity.HxCallActivity;
import com.garbetec.activity.HxChatActivity;
import com.garbetec.activity.QuestionDetailsActivity;
import com.garbetec.activity.QuestionFastlistActivity;
import com.garbetec.activity.WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.TestMessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageListsTest {

    @Rule
    public final AppRule app = new AppRule();
    /**
     * Id of the signed-in user; every seeded message is addressed to it.
     */
    private String me;

    @Before
    public void signIn() throws Exception {
        me = app.signIn("13800000021").getUserId();
        // Granted up front so no screen stops to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void systemMessagesListLoadMoreAndOpenTheirLink() {
        // Ten messages sent here plus the two the backend already holds make twelve. Newest first,
        // the tenth one sent is on top.
        for (int i = 1; i <= 10; i++) {
            TestMessages.send(app.backend, me, "system", "{\"title\":\"通知" + i + "\",\"content\":\"内容" + i + "\",\"linkWord\":\"\",\"linkUrl\":null}");
        }
        Activity screen = Robolectric.buildActivity(SystemMsgActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.listview);
        app.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        assertEquals("通知10", text(list, 0, R.id.tv_title));
        loadMore(list, 12);
        assertEquals("[服务升级公告, 欢迎使用i心理]", "[" + text(list, 10, R.id.tv_title) + ", " + text(list, 11, R.id.tv_title) + "]");
        // Thirteen is the twelve messages plus the end footer, shown once nothing more can load.
        assertEquals(13, list.getCount());
        assertEquals("倾诉与咨询预约流程已优化，预约成功后将收到订单提醒。 查看详情", text(list, 10, R.id.tv_content));

        // Row 11 has no link, so tapping its text opens nothing. Row 10's link opens the web
        // screen with its URL.
        row(list, 11).findViewById(R.id.tv_content).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        row(list, 10).findViewById(R.id.tv_content).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://app.example/notice/upgrade.html", web.getStringExtra("url"));
    }

    @Test
    public void orderRemindersOpenTheOrderTheChatAndCallAgain() throws Exception {
        // Order C1 exists on the backend, with business type 3 and status 3, so its reminder can
        // open it.
        TestMessages.order(app.backend, "{\"orderNo\":\"C1\",\"businessType\":3,\"applyStartDateTimeStr\":\"2026-12-20 10:00\",\"statusMapping\":3,\"fee\":\"300\"}");
        TestMessages.send(app.backend, me, "order", "{\"consultantUserId\":\"20001\",\"orderNo\":\"C1\",\"msg\":\"咨询预约成功\",\"messageType\":1}");
        // Nine reminders on orders D1 to D9, all with business type 3 and of type 2 except D9,
        // which is type 4. With V1 sent last, the first page runs V1, then D9 down to D1, and C1
        // lands on page two.
        for (int i = 1; i <= 9; i++) {
            TestMessages.send(app.backend, me, "order", "{\"consultantUserId\":\"20003\",\"orderNo\":\"D" + i + "\",\"msg\":\"咨询即将开始\",\"messageType\":" + (i == 9 ? 4 : 2) + ",\"orderInfo\":{\"orderNo\":\"D" + i + "\",\"businessType\":3}}");
        }
        TestMessages.send(app.backend, me, "order", "{\"consultantUserId\":\"20002\",\"orderNo\":\"V1\",\"msg\":\"你有一个未接的语音倾诉\",\"messageType\":4,\"orderInfo\":{\"orderNo\":\"V1\",\"businessType\":2}}");
        List<String> applied = new ArrayList<>();
        // Records each apply request. The first reply has status 1 and every later one status 2,
        // so the first and second call-again taps end differently.
        app.backend.register("confide/confideApplyOrderNo", call -> {
            applied.add(call.param("consultantUserId") + "/" + call.param("businessType"));
            return "{\"statusMapping\":\"" + (applied.size() == 1 ? 1 : 2) + "\",\"orderNo\":\"V2\",\"fee\":\"30\",\"id\":\"m2\",\"password\":\"p2\",\"businessType\":\"2\"}";
        });
        Activity screen = Robolectric.buildActivity(OrderMsgActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.listview);
        app.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        // Row 0 is a type 4 reminder on a voice order (business type 2), so its button offers to
        // call. Row 1 is type 4 on business type 3 and offers the order instead, and row 2 is a
        // type 2 reminder.
        assertEquals("未接提醒 立即拨打 你有一个未接的语音倾诉", text(list, 0, R.id.tv_type) + " " + text(list, 0, R.id.tv_order) + " " + text(list, 0, R.id.tv_content));
        assertEquals("未接提醒 查看订单 单前提醒", text(list, 1, R.id.tv_type) + " " + text(list, 1, R.id.tv_order) + " " + text(list, 2, R.id.tv_type));
        // Row 2 drawn into row 0's view must reset the button text instead of keeping the call
        // label.
        View recycled = list.getAdapter().getView(2, list.getAdapter().getView(0, null, list), list);
        assertEquals("查看订单", ((TextView) recycled.findViewById(R.id.tv_order)).getText().toString());
        loadMore(list, 11);
        assertEquals("预约提醒 查看订单 咨询预约成功", text(list, 10, R.id.tv_type) + " " + text(list, 10, R.id.tv_order) + " " + text(list, 10, R.id.tv_content));

        // Row 10 is C1, of type 1. Its order button opens the order screen showing the number, the
        // start time and the status for statusMapping 3, and its call button opens the chat with
        // consultant 20001 and that consultant's name.
        row(list, 10).findViewById(R.id.tv_order).performClick();
        Activity order = app.next(screen);
        assertEquals(AdviceOrderItemActivity.class, order.getClass());
        assertEquals("订单号：C1 预约时间：2026-12-20 10:00 待完成", ((TextView) order.findViewById(R.id.tv_order)).getText() + " "
                + ((TextView) order.findViewById(R.id.tv_start)).getText() + " " + ((TextView) order.findViewById(R.id.tv_status)).getText());
        row(list, 10).findViewById(R.id.tv_call).performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(HxChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("20001 林静", chat.getStringExtra("id") + " " + chat.getStringExtra("name"));

        // The first call-again tap gets status 1 and a dialog. The second gets status 2 and opens
        // the call screen with the returned uid, id, password and order number. Both requests used
        // V1's consultant and business type.
        row(list, 0).findViewById(R.id.tv_order).performClick();
        app.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        row(list, 0).findViewById(R.id.tv_order).performClick();
        app.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(HxCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("20002 m2 p2 V2", call.getStringExtra("uid") + " " + call.getStringExtra("mid") + " " + call.getStringExtra("pwd") + " " + call.getStringExtra("order"));
        assertEquals("[20002/2, 20002/2]", applied.toString());

        // a paid order elsewhere posts ORDER_MSG: the list reloads from the first page
        TestMessages.send(app.backend, me, "order", "{\"consultantUserId\":\"20001\",\"orderNo\":\"C1\",\"msg\":\"咨询已完成\",\"messageType\":3}");
        // The event reloads the first page, so the new type 3 message now tops the list.
        EventBus.getDefault().post("ORDER_MSG");
        app.await(() -> list.getAdapter().getCount() == 10 && text(list, 0, R.id.tv_content).equals("咨询已完成"));
        assertEquals("单后提醒 查看订单", text(list, 0, R.id.tv_type) + " " + text(list, 0, R.id.tv_order));
    }

    @Test
    public void newAnswersOpenTheirQuestion() throws Exception {
        questionRows(QuestionMsgActivity.class, "question", 4, 4, R.id.tv_content);
    }

    @Test
    public void aRecycledAnswerRowShowsNoOtherRowsSubjectOrAnswer() throws Exception {
        // The older message, which has an answer, is on question 9, which is then deleted; the
        // newer one is on question 7 with no answer. Newest first puts the unanswered one at 0 and
        // the deleted one at 1.
        TestMessages.send(app.backend, me, "question", q(4, 9, 1, "旧问题", "旧回答"));
        TestMessages.send(app.backend, me, "question", "{\"type\":4,\"operatorUserId\":\"20002\",\"qaQuestion\":{\"id\":7,\"modular\":1,\"subject\":\"失眠怎么办\"}}");
        TestMessages.questionDeleted(app.backend, 9);
        ListView list = Robolectric.buildActivity(QuestionMsgActivity.class).setup().get().findViewById(R.id.listview);
        app.await(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
        // Each row is drawn into the other's view, so a row must clear the title or answer it
        // lacks instead of keeping the previous row's.
        View noAnswer = list.getAdapter().getView(0, list.getAdapter().getView(1, null, list), list);
        assertEquals("失眠怎么办|", ((TextView) noAnswer.findViewById(R.id.tv_title)).getText() + "|" + ((TextView) noAnswer.findViewById(R.id.tv_content)).getText());
        View deleted = list.getAdapter().getView(1, noAnswer, list);
        assertEquals("|旧回答", ((TextView) deleted.findViewById(R.id.tv_title)).getText() + "|" + ((TextView) deleted.findViewById(R.id.tv_content)).getText());
    }

    @Test
    public void commentsAndLikesOpenTheirQuestion() throws Exception {
        questionRows(CommentMsgActivity.class, "comment", 5, 6, R.id.tv_title);
    }

    @Test
    public void aCommentWhoseQuestionIsGoneShowsAndSaysSo() {
        // A comment whose question is null.
        TestMessages.send(app.backend, me, "comment", "{\"type\":6,\"operatorUserId\":\"20002\",\"qaQuestion\":null}");
        Activity screen = Robolectric.buildActivity(CommentMsgActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.listview);
        app.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2); // the row and the end footer
        // With no question the content is empty, and clicking the row opens nothing and shows a
        // toast saying the question was deleted.
        assertEquals("", text(list, 0, R.id.tv_content));
        list.performItemClick(row(list, 0), 0, 0);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("提问已被删除", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Eleven messages of one kind (and one of the other kind, which the screen must not list): the
     * newest on question 7 (modular 1), then one on fast question 8, eight more, and the oldest on a
     * question deleted since.
     */
    private void questionRows(Class<? extends Activity> cls, String kind, int fastType, int type, int answerView) throws Exception {
        // A message of the other kind, about question 7, which this screen must leave out.
        String other = kind.equals("question") ? "comment" : "question";
        TestMessages.send(app.backend, me, other, "{\"type\":" + (other.equals("comment") ? 6 : 4) + ",\"operatorUserId\":\"20001\",\"qaQuestion\":{\"id\":7,\"modular\":1,\"subject\":\"失眠怎么办\"}}");
        // Sent oldest first: question 9 (deleted afterwards), eight more, the fast one on question
        // 8 with modular 2, then question 7. The rows therefore run 7, 8, the eight in reverse,
        // and 9 on page two.
        TestMessages.send(app.backend, me, kind, q(type, 9, 1, "旧问题", "旧回答"));
        for (int i = 1; i <= 8; i++) {
            TestMessages.send(app.backend, me, kind, q(type, 100 + i, 1, "问题" + i, "回答" + i));
        }
        TestMessages.send(app.backend, me, kind, q(fastType, 8, 2, "焦虑时心慌", "深呼吸试试"));
        TestMessages.send(app.backend, me, kind, q(type, 7, 1, "失眠怎么办", "规律作息"));
        TestMessages.questionDeleted(app.backend, 9);

        Activity screen = Robolectric.buildActivity(cls).setup().get();
        ListView list = screen.findViewById(R.id.listview);
        app.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        // Row 0 shows the name of operator 20002.
        assertEquals("陈一鸣", text(list, 0, R.id.tv_name));
        // The comment screen prefixes its text as a reply, while the question screen shows the
        // answer alone.
        assertEquals(kind.equals("question") ? "深呼吸试试" : "回复了你的评论：深呼吸试试", text(list, 1, answerView));
        loadMore(list, 11);
        // Eleven messages plus the end footer.
        assertEquals(12, list.getCount());

        // Modular 1 opens the question details with id 7, and the fast question opens the fast
        // list with id 8 and its answer text as the title.
        list.performItemClick(row(list, 0), 0, 0);
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(QuestionDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("7", details.getStringExtra("id"));
        list.performItemClick(row(list, 1), 1, 1);
        Intent fast = shadowOf(screen).getNextStartedActivity();
        assertEquals(QuestionFastlistActivity.class.getName(), fast.getComponent().getClassName());
        assertEquals("8 深呼吸试试", fast.getStringExtra("id") + " " + fast.getStringExtra("title"));
        // The deleted-question check runs for the question screen only.
        if (kind.equals("question")) {
            list.performItemClick(row(list, 10), 10, 10);
            assertNull(shadowOf(screen).getNextStartedActivity());
            assertEquals("提问已被删除", ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Builds one message from operator 20002 with a question and an answer. Subject and answer are
     * inserted unescaped, so they must contain no quotes or backslashes.
     */
    private static String q(int type, int id, int modular, String subject, String answer) {
        return "{\"type\":" + type + ",\"operatorUserId\":\"20002\",\"qaQuestion\":{\"id\":" + id + ",\"modular\":" + modular
                + ",\"subject\":\"" + subject + "\"},\"qaAnswer\":{\"answer\":\"" + answer + "\"}}";
    }

    /** Scrolls the list to its end as a user would, and waits for the next page. */
    private void loadMore(ListView list, int rows) {
        // Selects the last item and idles the looper so the scroll takes effect and the next page
        // is asked for, then waits until at least the given count is loaded.
        list.setSelection(list.getCount() - 1);
        ShadowLooper.idleMainLooper();
        app.await(() -> list.getAdapter().getCount() >= rows);
    }

    /** The row's view on screen (scrolled to). */
    public static View row(ListView list, int position) {
        // Scrolls the row into view and lays the list out, then maps the position to a child index
        // by subtracting the first visible position; for example, position 10 with 3 first visible
        // is child 7.
        list.setSelection(position);
        ShadowLooper.idleMainLooper();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    public static String text(ListView list, int row, int id) {
        // Builds a new view on each call, with nothing to reuse.
        View v = list.getAdapter().getView(row, null, list);
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}

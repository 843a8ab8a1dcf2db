/*
 * Robolectric tests cover the confide order screen, with its three OrderQinsuFragment tabs
 * (unpaid, pending, done), and the chat, call record, call, rating and payment screens it opens.
 * Screens is built on AppRule. It supplies api calls, paid orders, the backend's order and
 * evaluation lists, and helpers to start activities and catch the next one started. Tests seed
 * orders through api or by editing the JsonObjects that Screens returns, and the screens read
 * those changes on their next load. Adapter counts are written as rows plus one, one item more
 * than the orders shown. The exception is a first page of 10 when more orders remain, and an
 * emptied tab, which counts 0.
 */
package com.garbetec.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.garbetec.AppRule;
import com.garbetec.R;
import com.garbetec.Screens;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.fragment.OrderQinsuFragment;
import com.alipay.sdk.app.PayTask;
import com.garbetec.views.DialogEvaluate;
import com.garbetec.views.DialogPay;
import com.garbetec.views.StarBar;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.garbetec.Screens.dialog;
import static com.garbetec.Screens.pull;
import static com.garbetec.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderQinsuActivityTest {

    /**
     * The order matters: outerRule starts app before screens and ends it after, since screens
     * depends on app.
     */
    private final AppRule app = new AppRule();
    private final Screens screens = new Screens(app);
    @Rule
    public final RuleChain rules = RuleChain.outerRule(app).around(screens);

    @Test
    public void ordersAreListedByTabAndPagedAndEachRowActsByItsStatus() throws Exception {
        app.signIn("13800000041");
        // Setting surplusTimeLength to 1 before this order's single call leaves it in the done
        // tab, as the count below expects.
        JsonObject done = screens.paidOrder("20005");
        done.addProperty("surplusTimeLength", 1);
        talk(done);
        // Two calls of one minute each take this order from 30 to 28 remaining minutes, which its
        // row shows.
        JsonObject pending = screens.paidOrder("20005");
        talk(pending);
        talk(pending);
        String unpaid = unpaidWithTenOlder();
        Activity screen = screens.start(OrderQinsuActivity.class, new Intent());
        List<ListView> tabs = tabs(screen);
        // The unpaid tab holds eleven orders but shows a first page of 10, while pending and done
        // hold one order each.
        app.await(() -> tabs.get(0).getCount() == 10 && tabs.get(1).getCount() == 1 + 1 && tabs.get(2).getCount() == 1 + 1);

        View row = row(tabs.get(0), 0);
        assertEquals(unpaid, text(row, R.id.tv_order));
        assertEquals("待支付", text(row, R.id.tv_status));
        assertEquals("立即倾诉订单", text(row, R.id.tv_bussiness));
        assertEquals("倾听者", text(row, R.id.tv_name));
        assertEquals("￥49.9", text(row, R.id.tv_price));
        // Selecting row 9 loads the next page, bringing all eleven orders plus the extra item.
        tabs.get(0).setSelection(9);
        app.await(() -> tabs.get(0).getCount() == 11 + 1);

        row = row(tabs.get(1), 0);
        assertEquals("待完成", text(row, R.id.tv_status));
        assertEquals("刘芳", text(row, R.id.tv_name));
        assertEquals("剩余时长：28分钟", text(row, R.id.tv_time_only));
        row.findViewById(R.id.tv_call).performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(HxChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("刘芳", chat.getStringExtra("name"));
        assertEquals("20005", chat.getStringExtra("id"));
        // The chat client must be logged in as the signed-in user before the chat screen can send.
        Screens.imLogin(BaseApplicaiton.getApplication().getUserInfo().getUserId());
        Activity chatScreen = Robolectric.buildActivity(HxChatActivity.class, chat).setup().get();
        ((EditText) chatScreen.findViewById(R.id.chat_input)).setText("老师您好");
        chatScreen.findViewById(R.id.chat_send).performClick();
        ListView chatList = chatScreen.findViewById(R.id.chat_list);
        // Waits until the last chat row shows the sent text, then checks that the client's
        // conversation with the counsellor has it as its last message.
        app.await(() -> chatList.getCount() > 0 && "老师您好".equals(text(chatList.getAdapter().getView(chatList.getCount() - 1, null, chatList), R.id.tv_content)));
        assertEquals("老师您好", ((EMTextMessageBody) EMClient.getInstance().chatManager().getConversation("20005", EMConversation.EMConversationType.Chat, false).getLastMessage().getBody()).getMessage());
        assertEquals(View.VISIBLE, row.findViewById(R.id.lin_details).getVisibility());
        row.findViewById(R.id.lin_details).performClick();
        Activity calls = screens.next(screen);
        ListView callList = calls.findViewById(R.id.listview);
        // One item for each of the order's two calls.
        assertEquals(2, callList.getCount());
        View first = callList.getAdapter().getView(0, null, callList);
        String waterNo = pending.getAsJsonArray("orderWaterInfoList").get(0).getAsJsonObject().get("orderWaterNo").getAsString();
        assertEquals("订单号:" + waterNo, text(first, R.id.tv_order));
        // The first call shows a total of 30, 1 used and 29 left; the second call, checked
        // elsewhere, leaves 28.
        assertEquals("30分钟 1分钟 29分钟", text(first, R.id.tv_time_all) + " " + text(first, R.id.tv_time_use) + " " + text(first, R.id.tv_time_only));
        assertEquals(View.GONE, first.findViewById(R.id.tv_haop).getVisibility());
        assertEquals("立即拨打", text(row, R.id.tv_sure));
        row.findViewById(R.id.tv_sure).performClick();
        // The call screen starts asynchronously, so the test waits for the next started activity.
        Intent call = screens.awaitNext(screen);
        assertEquals(HxCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(pending.get("orderNo").getAsString(), call.getStringExtra("order"));
        assertEquals(2, call.getIntExtra("type", 0));

        row = row(tabs.get(2), 0);
        assertEquals("已完成", text(row, R.id.tv_status));
        assertEquals("去好评", text(row, R.id.tv_sure));
        row.findViewById(R.id.tv_sure).performClick();
        // A zero-star rating is refused with a toast, and the dialog stays open.
        Dialog rate = dialog();
        ((StarBar) rate.findViewById(R.id.starbar)).setStarMark(0);
        rate.findViewById(R.id.tv_sure).performClick();
        app.await(() -> "请选择评分".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rate.isShowing());
        ((StarBar) rate.findViewById(R.id.starbar)).setStarMark(5);
        ((EditText) rate.findViewById(R.id.et_input)).setText("很专业");
        rate.findViewById(R.id.tv_sure).performClick();
        // With five stars and text, the dialog closes and the row's button is hidden.
        app.await(() -> !rate.isShowing() && "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        app.await(() -> row(tabs.get(2), 0).findViewById(R.id.tv_sure).getVisibility() == View.GONE);
        JsonObject e = screens.evaluations().get(screens.evaluations().size() - 1);
        assertEquals(done.get("orderNo"), e.get("orderNo"));
        // Five stars are stored as evaluateValue 10, twice the star mark, under the signed-in
        // user's display name.
        assertEquals("用户10001 10 很专业", e.getAsJsonObject("user").get("name").getAsString() + " " + e.get("evaluateValue") + " " + e.get("evaluate").getAsString());
    }

    @Test
    public void anOrderListStaysWholeWhileAPullReloadsIt() throws Exception {
        app.signIn("13800000044");
        unpaidWithTenOlder();
        Activity screen = screens.start(OrderQinsuActivity.class, new Intent());
        View page = pages(screen).get(0);
        ListView list = page.findViewById(R.id.listview);
        app.await(() -> list.getCount() == 10);
        pull(page.findViewById(R.id.swipe));
        // the finger goes on to scroll the list before the reload answers
        list.scrollListBy(300);
        app.await(() -> list.getCount() == 10);
    }

    /** An unpaid order, and ten older unpaid copies of it; answers its number. */
    private String unpaidWithTenOlder() throws Exception {
        // One real unpaid order from the api, then ten deep copies with new order numbers placed
        // at the front of the backend's list, so the real one comes first in the unpaid tab.
        String unpaid = screens.api("confide/immediateConfideApplyOrderNo", "{}").getAsJsonObject().get("orderNo").getAsString();
        for (int i = 0; i < 10; i++) {
            // Deep copying keeps edits to a copy off the original order.
            JsonObject older = screens.order(unpaid).deepCopy();
            older.addProperty("orderNo", "QS2026010100" + i);
            screens.orders().add(0, older);
        }
        return unpaid;
    }

    @Test
    public void aPendingImmediateConfideShowsItsCallsWhichAreRatedOneByOneAndCallsAgain() throws Exception {
        app.signIn("13800000042");
        // A paid order with no counsellor. Each loop pass then adds one call: it applies for a
        // call number, starts the confide with a counsellor, joins the audio meeting and hangs up.
        JsonObject order = screens.paidOrder(null);
        for (int i = 0; i < 2; i++) {
            String waterNo = screens.api("confide/immediateConfideApplyOrderNo", "{}").getAsJsonObject().get("orderWaterNo").getAsString();
            JsonObject meeting = screens.api("confide/immediateConfide", "{\"orderNo\":\"" + waterNo + "\",\"consultantUserId\":\"20005\"}").getAsJsonObject();
            String id = "{\"meetingId\":\"" + meeting.get("meetingId").getAsString() + "\"}";
            screens.api("imhx/joinAudioMeetingSuccess", id);
            screens.api("imhx/hangUpAudioMeeting", id);
        }
        Activity screen = screens.start(OrderQinsuActivity.class, new Intent().putExtra("index", 1));
        ListView pending = tabs(screen).get(1);
        app.await(() -> pending.getCount() == 1 + 1);
        View row = row(pending, 0);
        assertEquals("立即倾诉订单", text(row, R.id.tv_bussiness));
        // The row counts the order's two calls.
        assertEquals("+2", text(row, R.id.tv_num));
        assertEquals("剩余时长：28分钟", text(row, R.id.tv_time_only));

        row.findViewById(R.id.lin_details).performClick();
        Activity calls = screens.next(screen);
        ListView list = calls.findViewById(R.id.listview);
        View first = list.getChildAt(0);
        assertEquals("刘芳", text(first, R.id.tv_name));
        // Each call took one minute, so the remaining time is 29 after the first call and 28 after
        // the second.
        assertEquals("29分钟", text(first, R.id.tv_time_only));
        assertEquals("28分钟", text(list.getChildAt(1), R.id.tv_time_only));
        first.findViewById(R.id.tv_haop).performClick();
        Dialog rate = dialog();
        assertTrue(rate instanceof DialogEvaluate);
        // Submitting with the dialog's default stars is accepted here and rates only the first
        // call.
        rate.findViewById(R.id.tv_sure).performClick();
        app.await(() -> !rate.isShowing());
        app.await(() -> list.getChildAt(0).findViewById(R.id.tv_haop).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.tv_haop).getVisibility());
        JsonObject water = order.getAsJsonArray("orderWaterInfoList").get(0).getAsJsonObject();
        // The rating is stored on the first call entry in the order, and that entry's number is
        // what the evaluation records.
        assertEquals("1", water.get("evaluateStatus").getAsString());
        assertEquals(water.get("orderWaterNo"), screens.evaluations().get(screens.evaluations().size() - 1).get("orderNo"));

        // The second call button starts a new call. Its wait screen gets the number of a third
        // call entry, at index 2 after the two made above.
        row.findViewById(R.id.tv_call2).performClick();
        Intent wait = screens.awaitNext(screen);
        assertEquals(HxCallWaitActivity.class.getName(), wait.getComponent().getClassName());
        assertEquals(order.getAsJsonArray("orderWaterInfoList").get(2).getAsJsonObject().get("orderWaterNo").getAsString(), wait.getStringExtra("orderNo"));
    }

    @Test
    public void aCallWithoutItsCounsellorsDataOpensTheRatingDialog() throws Exception {
        app.signIn("13800000044");
        JsonObject order = screens.paidOrder(null);
        for (int i = 0; i < 2; i++) {
            String waterNo = screens.api("confide/immediateConfideApplyOrderNo", "{}").getAsJsonObject().get("orderWaterNo").getAsString();
            String id = "{\"meetingId\":\"" + screens.api("confide/immediateConfide", "{\"orderNo\":\"" + waterNo + "\",\"consultantUserId\":\"20005\"}").getAsJsonObject().get("meetingId").getAsString() + "\"}";
            screens.api("imhx/joinAudioMeetingSuccess", id);
            screens.api("imhx/hangUpAudioMeeting", id);
        }
        // Removing the second call's counsellor checks that its row and rating dialog fall back to
        // the placeholder name.
        order.getAsJsonArray("orderWaterInfoList").get(1).getAsJsonObject().add("consultantUser", JsonNull.INSTANCE);
        Activity screen = screens.start(OrderQinsuActivity.class, new Intent().putExtra("index", 1));
        ListView pending = tabs(screen).get(1);
        app.await(() -> pending.getCount() == 1 + 1);
        row(pending, 0).findViewById(R.id.lin_details).performClick();
        View second = ((ListView) screens.next(screen).findViewById(R.id.listview)).getChildAt(1);
        assertEquals("咨询师", text(second, R.id.tv_name));
        second.findViewById(R.id.tv_haop).performClick();
        assertTrue(dialog() instanceof DialogEvaluate);
        assertEquals("咨询师", text(dialog(), R.id.tv_name));
    }

    @Test
    public void pendingRowsRecycledWithAConfirmedOneShowTheirOwnNameAndRemainingTime() throws Exception {
        app.signIn("13800000045");
        // Status 7 makes this paid order show as awaiting confirmation in the pending tab, next to
        // the immediate order with no counsellor.
        screens.paidOrder("20005").addProperty("status", 7);
        screens.paidOrder(null);
        Activity screen = screens.start(OrderQinsuActivity.class, new Intent().putExtra("index", 1));
        ListView pending = tabs(screen).get(1);
        app.await(() -> pending.getCount() == 2 + 1);
        // Position 1 is bound into row 0's view, then position 0 into that result. Each binding
        // must set its own name, status and remaining time again, not keep the other row's values.
        View confirmed = pending.getAdapter().getView(1, row(pending, 0), pending);
        assertEquals("确认咨询 刘芳", text(confirmed, R.id.tv_status) + " " + text(confirmed, R.id.tv_name));
        assertEquals(View.VISIBLE, confirmed.findViewById(R.id.tv_name).getVisibility());
        View immediate = pending.getAdapter().getView(0, confirmed, pending);
        assertEquals("待完成 剩余时长：30分钟", text(immediate, R.id.tv_status) + " " + text(immediate, R.id.tv_time_only));
        assertEquals(View.VISIBLE, immediate.findViewById(R.id.tv_time_only).getVisibility());
    }

    @Test
    public void repayingTheOnlyUnpaidOrderMovesItToThePendingTab() throws Exception {
        app.signIn("13800000043");
        // This user's only unpaid order, so paying it must leave the unpaid tab empty.
        String unpaid = screens.api("confide/immediateConfideApplyOrderNo", "{}").getAsJsonObject().get("orderNo").getAsString();
        Activity screen = screens.start(OrderQinsuActivity.class, new Intent());
        List<ListView> tabs = tabs(screen);
        app.await(() -> tabs.get(0).getCount() == 1 + 1);
        row(tabs.get(0), 0).findViewById(R.id.tv_sure).performClick();
        app.await(() -> dialog() instanceof DialogPay);
        Dialog pay = dialog();
        assertEquals("匿名 倾诉服务 ￥49.9", text(pay, R.id.tv_title) + " " + text(pay, R.id.tv_content) + " " + text(pay, R.id.tv_money));
        // Sets the result that the PayTask stub reports. The test expects this result to count as
        // paid, and the order's payResult is 1 at the end.
        PayTask.testResultStatus = "9000";
        // Alipay is chosen before confirming, so payment goes through the PayTask stub.
        pay.findViewById(R.id.rel_alipay).performClick();
        pay.findViewById(R.id.tv_surepay).performClick();
        View empty = pages(screen).get(0).findViewById(R.id.lin_null);
        // After payment the unpaid tab shows its empty placeholder with no items, and the pending
        // tab gains the order.
        app.await(() -> empty.getVisibility() == View.VISIBLE && tabs.get(0).getCount() == 0 && tabs.get(1).getCount() == 1 + 1);
        assertEquals(unpaid, text(row(tabs.get(1), 0), R.id.tv_order));
        assertEquals("1", screens.order(unpaid).get("payResult").getAsString());
    }

    /** One call of an order with its counsellor, from the meeting's opening to hanging up. */
    private void talk(JsonObject order) throws Exception {
        // The meeting id is read from the "id" field here, while immediate confide calls read it
        // from "meetingId".
        JsonObject meeting = screens.api("consultation/initiatingConsultingService", "{\"orderNo\":\"" + order.get("orderNo").getAsString() + "\"}").getAsJsonObject();
        String id = "{\"meetingId\":\"" + meeting.get("id").getAsString() + "\"}";
        screens.api("imhx/joinAudioMeetingSuccess", id);
        screens.api("imhx/hangUpAudioMeeting", id);
    }

    /** The three tabs' pages: 未支付, 待完成, 已完成. */
    private static List<View> pages(Activity screen) {
        // Pages follow the fragment manager's order, which callers take as tab order. A fragment
        // whose view is not yet created adds null.
        List<View> pages = new ArrayList<>();
        for (Fragment f : ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderQinsuFragment) {
                pages.add(f.getView());
            }
        }
        return pages;
    }

    /**
     * Each page's ListView, in the same order as pages.
     */
    private static List<ListView> tabs(Activity screen) {
        List<ListView> lists = new ArrayList<>();
        for (View page : pages(screen)) {
            lists.add(page.findViewById(R.id.listview));
        }
        return lists;
    }

    /**
     * Passing no convertView gives a freshly inflated row, so each call shows only the binding for
     * position n.
     */
    private static View row(ListView list, int n) {
        return list.getAdapter().getView(n, null, list);
    }
}

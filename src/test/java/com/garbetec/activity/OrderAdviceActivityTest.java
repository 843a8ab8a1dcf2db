/*
 * Robolectric tests cover the consultation order screen, whose three fragment tabs are found
 * through the fragment manager, and the single-order screen that opens from a message. Before each
 * test, book signs in, books fourteen orders through the backend, and moves the first two into
 * paid and confirmed states with the Orders helpers. Each test polls with app.await until rows
 * load. It then clicks row buttons and checks the dialog, the started intent, the toast, and the
 * order fields the backend now holds. Several tests set an order's "consultant" to JSON null
 * first, to show that rows and dialogs fall back to a placeholder name.
 */
package com.garbetec.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.garbetec.AppRule;
import com.garbetec.R;
import com.garbetec.entity.UserInfo;
import com.garbetec.fragment.OrderAdviceFragment;
import com.garbetec.views.DialogEvaluate;
import com.garbetec.views.DialogPay;
import com.garbetec.views.StarBar;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import backend.Orders;

import static com.garbetec.AdviceSteps.rows;
import static com.garbetec.AdviceSteps.text;
import static com.garbetec.Screens.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 6 and 7: my consultation orders by tab with their row actions, and an order opened from its message. */
@RunWith(RobolectricTestRunner.class)
public class OrderAdviceActivityTest {

    @Rule
    public final AppRule app = new AppRule();
    /**
     * Set by book and used by the message test to look up this user's order messages.
     */
    private UserInfo me;
    /**
     * Order numbers in booking order: index i is the i-th booked order, so index 13 is the newest.
     */
    private final List<String> orders = new ArrayList<>();

    /** 14 orders with 林静 (two a day from tomorrow): the first paid, the second paid, held twice and done, the rest unpaid; the last but one by video. */
    @Before
    public void book() throws Exception {
        me = app.signIn("13800000031");
        for (int i = 0; i < 14; i++) {
            // Two slots per day starting tomorrow, encoded as epoch day times ten plus 0 or 1; for
            // example i = 3 gives the day two days ahead with slot digit 1.
            long slot = LocalDate.now().plusDays(1 + i / 2).toEpochDay() * 10 + i % 2;
            // Only index 12, the second newest, gets a 450 fee and contactType 2. All others get
            // 300 and contactType 1, which the type column later shows as video and voice.
            String kind = i == 12 ? "\"fee\":\"450\",\"contactType\":\"2\"" : "\"fee\":\"300\",\"contactType\":\"1\"";
            // The order number is read from data.order.orderNo in the apply response.
            orders.add(JsonParser.parseString(app.post("consultation/applyOrderNo", "{\"userToken\":\"" + me.getUserToken()
                    + "\",\"consultantUserId\":\"20001\"," + kind + ",\"applyTimeLength\":\"50\",\"consultantQuotationWorkingId\":\"" + slot + "\"}"))
                    .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("order").get("orderNo").getAsString());
        }
        // Order 0 becomes paid, so it appears in the pending tab.
        Orders.paid(app.backend, orders.get(0));
        Orders.paid(app.backend, orders.get(1));
        // Order 1 is paid and called, then confirmed with userType 1, which puts it in the done
        // tab; the other twelve orders stay unpaid.
        Orders.called(app.backend, orders.get(1));
        app.post("order/confirmOrder", "{\"orderNo\":\"" + orders.get(1) + "\",\"userType\":\"1\"}");
    }

    /**
     * Passing no convertView makes the adapter inflate a fresh row, so nothing from an earlier
     * binding carries over.
     */
    private View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /**
     * Fills in the rating dialog that is currently showing and submits it. It fails unless that
     * dialog is a DialogEvaluate, and it waits for the success toast.
     */
    private void evaluate(int stars, String words) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof DialogEvaluate);
        ((StarBar) d.findViewById(R.id.starbar)).setStarMark(stars);
        ((EditText) d.findViewById(R.id.et_input)).setText(words);
        d.findViewById(R.id.tv_sure).performClick();
        app.await(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tabsListAndPageOrdersWithTheirRowActions() {
        OrderAdviceActivity screen = Robolectric.buildActivity(OrderAdviceActivity.class).setup().get();
        List<ListView> tabs = new ArrayList<>();
        // Fragments attach asynchronously, so the list is rebuilt on every poll until all three
        // tabs have views.
        app.await(() -> {
            tabs.clear();
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof OrderAdviceFragment && f.getView() != null) {
                    tabs.add(f.getView().findViewById(R.id.listview));
                }
            }
            return tabs.size() == 3;
        });
        ListView unpaid = tabs.get(0), pending = tabs.get(1), done = tabs.get(2);
        // The unpaid tab shows a first page of 10 of its 12 orders, and the pending and done tabs
        // hold one order each.
        app.await(() -> rows(unpaid, R.id.tv_order).size() == 10 && rows(pending, R.id.tv_order).size() == 1 && rows(done, R.id.tv_order).size() == 1);
        // Selecting the last loaded row triggers the next page, which brings the unpaid count to
        // 12.
        unpaid.setSelection(9);
        app.await(() -> rows(unpaid, R.id.tv_order).size() == 12);
        // The newest booking is at the top, so rows run newest first.
        assertEquals(orders.get(13), rows(unpaid, R.id.tv_order).get(0));
        assertEquals("待支付", rows(unpaid, R.id.tv_status).get(11));
        // The top two rows are order 13 (voice) and order 12 (video), which matches the contact
        // types set in book.
        assertEquals("[咨询方式：语音咨询, 咨询方式：视频咨询]", rows(unpaid, R.id.tv_type).subList(0, 2).toString());
        row(unpaid, 0).findViewById(R.id.tv_sure).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof DialogPay);
        // The pay dialog's total comes from the order's 300 fee.
        assertEquals("共￥300元，确认支付", text(pay, R.id.tv_surepay));
        // A null view is enough, because the click handler here uses only the position, and it
        // opens the counsellor's details.
        unpaid.performItemClick(null, 0, 0);
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(AdviceDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("20001", details.getStringExtra("id"));

        View waiting = row(pending, 0);
        assertEquals("待完成", text(waiting, R.id.tv_status));
        // A pending order cannot be confirmed yet, so its confirm button is disabled.
        assertFalse(waiting.findViewById(R.id.tv_sure).isEnabled());
        waiting.findViewById(R.id.tv_call).performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(HxChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("20001", chat.getStringExtra("id"));

        // The pending row is passed back as convertView, so the done binding must itself reset the
        // views the pending binding set, such as the call button.
        View held = done.getAdapter().getView(0, waiting, done);
        assertEquals("已完成", text(held, R.id.tv_status));
        assertEquals(View.GONE, held.findViewById(R.id.tv_call).getVisibility());
        // The details link opens the call records screen with type 3, and its info extra holds the
        // order's data including a record tied to this order number.
        held.findViewById(R.id.lin_details).performClick();
        Intent calls = shadowOf(screen).getNextStartedActivity();
        assertEquals(QinsuOrderDetailsActivity.class.getName(), calls.getComponent().getClassName());
        assertEquals(3, calls.getIntExtra("type", 0));
        assertTrue(calls.getStringExtra("info").contains(orders.get(1) + "-2"));
        assertEquals("确认咨询", text(held, R.id.tv_sure));
        // Confirming asks first; the right-hand dialog button accepts, and the backend then
        // records userConfirmStatus 1.
        held.findViewById(R.id.tv_sure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right).performClick();
        app.await(() -> "确认成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, Orders.get(app.backend, orders.get(1)).get("userConfirmStatus").getAsInt());
        View confirmed = row(done, 0);
        // Once the order is confirmed the same button offers a rating.
        assertEquals("去好评", text(confirmed, R.id.tv_sure));
        confirmed.findViewById(R.id.tv_sure).performClick();
        evaluate(4, "很专业");
        // After rating, the row stays but its action button is hidden.
        app.await(() -> rows(done, R.id.tv_order).size() == 1 && row(done, 0).findViewById(R.id.tv_sure).getVisibility() == View.GONE);
        JsonObject order = Orders.get(app.backend, orders.get(1));
        assertEquals(1, order.get("evaluateStatus").getAsInt());
        // Four stars are stored as evaluateValue 8, which is twice the star mark.
        assertTrue(JsonParser.parseString(post("confide/listConsultantEvaluate", "{\"consultantUserId\":\"20001\"}")).toString().contains("\"evaluate\":\"很专业\",\"evaluateValue\":8"));
    }

    @Test
    public void anUnpaidOrderWithoutItsCounsellorStillOpensThePayDialog() {
        // Removing the newest unpaid order's counsellor on the backend shows the placeholder name
        // on its row and in the pay dialog title.
        Orders.get(app.backend, orders.get(13)).add("consultant", JsonNull.INSTANCE);
        ListView unpaid = tab(0);
        app.await(() -> rows(unpaid, R.id.tv_order).size() == 10);
        View row = row(unpaid, 0);
        assertEquals(orders.get(13) + " 咨询师", text(row, R.id.tv_order) + " " + text(row, R.id.tv_name));
        row.findViewById(R.id.tv_sure).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof DialogPay);
        assertEquals("咨询师 共￥300元，确认支付", text(pay, R.id.tv_title) + " " + text(pay, R.id.tv_surepay));
    }

    @Test
    public void aPendingOrderWithoutItsCounsellorShowsNoChatButton() {
        // Order 0 is the only pending order; without a counsellor there is no one to chat with, so
        // the call button is hidden.
        Orders.get(app.backend, orders.get(0)).add("consultant", JsonNull.INSTANCE);
        ListView pending = tab(1);
        app.await(() -> rows(pending, R.id.tv_order).size() == 1);
        View waiting = row(pending, 0);
        assertEquals("待完成 咨询师", text(waiting, R.id.tv_status) + " " + text(waiting, R.id.tv_name));
        assertEquals(View.GONE, waiting.findViewById(R.id.tv_call).getVisibility());
    }

    @Test
    public void aConfirmedOrderWithoutItsCounsellorStillOpensTheRatingDialog() {
        // The edits go to the backend's own copy of the order. userConfirmStatus is set to 1 so
        // that the done row's button goes straight to rating.
        JsonObject held = Orders.get(app.backend, orders.get(1));
        held.add("consultant", JsonNull.INSTANCE);
        held.addProperty("userConfirmStatus", 1);
        ListView done = tab(2);
        app.await(() -> rows(done, R.id.tv_order).size() == 1);
        row(done, 0).findViewById(R.id.tv_sure).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof DialogEvaluate);
        assertEquals("咨询师", text(rate, R.id.tv_name));
    }

    /** The list of tab i (未支付, 待完成, 已完成) of a newly opened order screen. */
    private ListView tab(int i) {
        // The position in the fragment manager is taken to be the tab index, and the caller still
        // has to wait for rows.
        OrderAdviceActivity screen = Robolectric.buildActivity(OrderAdviceActivity.class).setup().get();
        return ((OrderAdviceFragment) screen.getSupportFragmentManager().getFragments().get(i)).getView().findViewById(R.id.listview);
    }

    @Test
    public void anOrderListStaysWholeWhileAPullReloadsIt() {
        OrderAdviceActivity screen = Robolectric.buildActivity(OrderAdviceActivity.class).setup().get();
        // The first fragment's view exists only after attachment, so the test polls until it is
        // there.
        app.await(() -> screen.getSupportFragmentManager().getFragments().get(0).getView() != null);
        View page = screen.getSupportFragmentManager().getFragments().get(0).getView();
        ListView unpaid = page.findViewById(R.id.listview);
        app.await(() -> rows(unpaid, R.id.tv_order).size() == 10);
        // The pull starts a reload, and the scroll that follows must not lose rows while the
        // reload is pending, so the count is still 10.
        pull(page.findViewById(R.id.swipe));
        // the finger goes on to scroll the list before the reload answers
        unpaid.scrollListBy(300);
        app.await(() -> rows(unpaid, R.id.tv_order).size() == 10);
    }

    /**
     * Rethrows any checked failure from app.post as an AssertionError so a test can call it
     * without a throws clause.
     */
    private String post(String path, String json) {
        try {
            return app.post(path, json);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void anOrderFromItsMessagePaysEvaluatesOrWaitsByStatus() {
        // Indexes into this user's order messages. Message 13 is for the newest unpaid order and
        // message 16 is for the confirmed order 1, as the next two asserts check.
        List<JsonObject> messages = Orders.messages(app.backend, me.getUserId());
        JsonObject unpaid = messages.get(13), paid = messages.get(14), held = messages.get(16);
        assertEquals(orders.get(13), unpaid.get("orderNo").getAsString());
        assertEquals(orders.get(1), held.get("orderNo").getAsString());

        // An unpaid order opened from its message offers payment, and its call button opens the
        // counsellor by id.
        AdviceOrderItemActivity a = open(unpaid);
        assertEquals("林静", text(a, R.id.tv_name));
        assertEquals("未支付", text(a, R.id.tv_status));
        a.findViewById(R.id.tv_sure).performClick();
        assertEquals("共￥300元，确认支付", text(ShadowDialog.getLatestDialog(), R.id.tv_surepay));
        a.findViewById(R.id.tv_call).performClick();
        assertEquals("20001", shadowOf(a).getNextStartedActivity().getStringExtra("id"));

        // A paid order that is not yet held waits, with its confirm button disabled.
        AdviceOrderItemActivity waiting = open(paid);
        assertEquals("待完成", text(waiting, R.id.tv_status));
        assertFalse(waiting.findViewById(R.id.tv_sure).isEnabled());

        // A completed order offers a rating, and five stars with empty text are accepted.
        AdviceOrderItemActivity done = open(held);
        assertEquals("已完成", text(done, R.id.tv_status));
        assertEquals("去评价", text(done, R.id.tv_sure));
        done.findViewById(R.id.tv_sure).performClick();
        evaluate(5, "");
        assertEquals(1, Orders.get(app.backend, orders.get(1)).get("evaluateStatus").getAsInt());
        // A second rating of the same order is refused with a toast, and the backend's status
        // stays 1.
        done.findViewById(R.id.tv_sure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        app.await(() -> "该订单已评价".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The whole message JSON is passed as the "info" extra from which the item screen reads the
     * order.
     */
    private AdviceOrderItemActivity open(JsonObject message) {
        return Robolectric.buildActivity(AdviceOrderItemActivity.class, new Intent().putExtra("info", message.toString())).setup().get();
    }
}

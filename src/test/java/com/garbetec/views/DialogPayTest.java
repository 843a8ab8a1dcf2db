/*
 * Drives the payment dialog opened from a consultation details screen, from order creation to the
 * result recorded on the order. app is the outer rule and screens the inner one, so screens starts
 * after app and ends before it. screens starts activities, finds the showing dialog, and lists the
 * orders and replies the backend has seen. openPayDialog is the shared path to an open DialogPay.
 * Each test then picks a method, confirms, and checks the toast, the order's payResult and status,
 * and whether the dialog closed.
 */
package com.garbetec.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.garbetec.AppRule;
import com.garbetec.R;
import com.garbetec.Screens;
import com.garbetec.activity.QinsuDetailsActivity;
import com.garbetec.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.garbetec.Screens.dialog;
import static com.garbetec.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogPayTest {

    private final AppRule app = new AppRule();
    private final Screens screens = new Screens(app);
    @Rule
    public final RuleChain rules = RuleChain.outerRule(app).around(screens);

    @Test
    public void alipayAnswersUnpaidSoTheOrderStaysUnpaidAndTheReportSaysZero() throws Exception {
        app.signIn("13800000031");
        Activity details = screens.start(QinsuDetailsActivity.class, new Intent().putExtra("id", "20005"));
        Dialog pay = openPayDialog(details);
        pay.findViewById(R.id.rel_alipay).performClick();
        // Choosing Alipay ticks its box and clears the WeChat one, so only one method stays
        // selected.
        assertTrue(((CheckBox) pay.findViewById(R.id.cb_alipay)).isChecked());
        assertFalse(((CheckBox) pay.findViewById(R.id.cb_wechat)).isChecked());
        pay.findViewById(R.id.tv_surepay).performClick();

        // The confirm click created the order, taken as the first in the list. Its payResult
        // appears once the payment outcome is reported.
        JsonObject order = screens.orders().get(0);
        app.await(() -> order.has("payResult"));
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());
        // The cancelled payment reports payResult 0 and leaves status at 1, the unpaid state named
        // in the test.
        assertEquals("0", order.get("payResult").getAsString());
        assertEquals(1, order.get("status").getAsInt());
        assertFalse(pay.isShowing());
        // A cancelled payment starts no follow-up screen.
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void anAlipayOrderReplyWithoutItsInfoClosesTheDialogWithAMessage() throws Exception {
        app.signIn("13800000033");
        // Replaces the order endpoint with one that answers an empty object, so the reply has no
        // info field.
        app.backend.register("pay/uniformOrderForApp", call -> new JsonObject());
        Activity details = screens.start(QinsuDetailsActivity.class, new Intent().putExtra("id", "20005"));
        Dialog pay = openPayDialog(details);
        pay.findViewById(R.id.rel_alipay).performClick();
        pay.findViewById(R.id.tv_surepay).performClick();
        app.await(() -> screens.answered("pay/uniformOrderForApp") != null);
        app.await(() -> !pay.isShowing());
        // The toast carries the org.json message for a missing key, and the dialog closes instead
        // of waiting.
        assertEquals("No value for info", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatGetsNoAnswerHereUntilWXPayEntryActivityHandsOneToTheDialog() throws Exception {
        app.signIn("13800000032");
        Activity details = screens.start(QinsuDetailsActivity.class, new Intent().putExtra("id", "20005"));
        Dialog pay = openPayDialog(details);
        // WeChat is the method in effect when Alipay is not clicked.
        pay.findViewById(R.id.tv_surepay).performClick();
        app.await(() -> screens.answered("pay/uniformOrderForApp") != null);
        app.await(() -> true);
        JsonObject order = screens.orders().get(0);
        // The order reply carries a prepayId made of a wx prefix and the order number.
        assertTrue(screens.answered("pay/uniformOrderForApp").contains("\"prepayId\":\"wx" + order.get("orderNo").getAsString() + "\""));
        // Until a WeChat result arrives, the dialog stays open with its loading view showing, and
        // nothing is recorded on the order.
        assertTrue(pay.isShowing());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.loading).getVisibility());
        assertFalse(order.has("payResult"));

        WXPayEntryActivity entry = screens.start(WXPayEntryActivity.class, new Intent());
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // onResp with a user-cancel code is the path a WeChat result takes back to the open
        // dialog.
        entry.onResp(cancelled);
        app.await(() -> order.has("payResult"));
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals("0", order.get("payResult").getAsString());
        assertEquals(1, order.get("status").getAsInt());
        // The dialog closes and the entry activity finishes itself once the result has been passed
        // on.
        assertFalse(pay.isShowing());
        assertTrue(entry.isFinishing());
    }

    private Dialog openPayDialog(Activity details) {
        // Waits for the details to load before tapping the make button.
        app.await(() -> text(details, R.id.tv_name).equals("刘芳"));
        details.findViewById(R.id.tv_make).performClick();
        // Holds until the latest dialog is a DialogPay and is showing, since an earlier dialog
        // could also be returned.
        app.await(() -> dialog() instanceof DialogPay && dialog().isShowing());
        Dialog pay = dialog();
        assertEquals("刘芳", text(pay, R.id.tv_title));
        assertEquals("语音倾诉服务", text(pay, R.id.tv_content));
        assertEquals("￥19.9", text(pay, R.id.tv_money));
        return pay;
    }
}

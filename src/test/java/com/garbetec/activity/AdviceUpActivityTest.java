/*
 * Drives the order form that follows a booking, its pay dialog and the pay-success screen.
 * booked() creates an order by posting straight to the backend and assembles the same extras the
 * details screen passes on. form() opens the form and waits until its nine topics have loaded. One
 * test walks the form's validation in order and checks that the saved applicant prefills the next
 * form. The other pays twice through the pay dialog, with PayTask.testResultStatus choosing
 * whether Alipay reports a cancel or a success.
 */
package com.garbetec.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import com.alipay.sdk.app.PayTask;
import com.garbetec.AppRule;
import com.garbetec.R;
import com.garbetec.entity.SrceenTagEntity;
import com.garbetec.views.DialogPay;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import backend.Orders;

import static com.garbetec.AdviceSteps.day;
import static com.garbetec.AdviceSteps.pick;
import static com.garbetec.AdviceSteps.tap;
import static com.garbetec.AdviceSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4 and 5: the order form after booking, the pay dialog, and the pay-success screen. */
@RunWith(RobolectricTestRunner.class)
public class AdviceUpActivityTest {

    /**
     * Supplies sign-in, polling, backend posts, SMS code lookup and the screen started from an
     * activity.
     */
    @Rule
    public final AppRule app = new AppRule();

    /** Books slot k of tomorrow with 林静 by video as the details screen does, and gives the form's intent. */
    private Intent booked(String token, int k) throws Exception {
        // Slot ids combine tomorrow's epoch day with a slot index: epoch day 20000 and k 1 give
        // 200001. Slot 1 is the 10:00-11:00 slot that the success screen shows later.
        long slot = LocalDate.now().plusDays(1).toEpochDay() * 10 + k;
        // The response's data.order carries the order number, fee and the start and end times used
        // for the extras.
        JsonObject order = JsonParser.parseString(app.post("consultation/applyOrderNo", "{\"userToken\":\"" + token
                + "\",\"consultantUserId\":\"20001\",\"fee\":\"450\",\"applyTimeLength\":\"50\",\"contactType\":\"2\",\"consultantQuotationWorkingId\":\"" + slot + "\"}"))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("order");
        String info = JsonParser.parseString(app.post("consultation/getConsultantInfo", "{\"consultantUserId\":\"20001\"}")).getAsJsonObject().get("data").toString();
        // timeStr keeps the start's first 16 characters (date and HH:mm) and the end from index 11
        // (its time). A start of "D 10:00" and an end of "D 11:00" therefore give "D 10:00-11:00".
        return new Intent().putExtra("adviceId", "20001").putExtra("info", info).putExtra("typeStr", "视频咨询").putExtra("time", "50分钟")
                .putExtra("timeStr", order.get("applyStartDateTimeStr").getAsString().substring(0, 16) + "-" + order.get("applyEndDateTimeStr").getAsString().substring(11))
                .putExtra("orderNo", order.get("orderNo").getAsString()).putExtra("price", order.get("fee").getAsString());
    }

    private AdviceUpActivity form(Intent intent) {
        AdviceUpActivity a = Robolectric.buildActivity(AdviceUpActivity.class, intent).setup().get();
        GridView topics = a.findViewById(R.id.gridview);
        // The topic grid is filled by a load, so the form counts as ready only once all nine
        // topics are there.
        app.await(() -> topics.getAdapter() != null && topics.getAdapter().getCount() == 9);
        return a;
    }

    /**
     * The toast is read right after the tap, so this helper suits only the checks that run before
     * any request is sent.
     */
    private static void pay(AdviceUpActivity a, String toast) {
        a.findViewById(R.id.tv_pay).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void type(AdviceUpActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void eachMissingFieldStopsTheFormThenItIsStoredAndPrefillsTheNext() throws Exception {
        String token = app.signIn("13800000021").getUserToken();
        Intent first = booked(token, 0);
        AdviceUpActivity a = form(first);
        assertEquals("", text(a, R.id.et_name));
        // Topics 0 and 4 are stored as tag ids 1 and 5. Checking cb2 stores sex 2.
        tap(a.findViewById(R.id.gridview), 0);
        tap(a.findViewById(R.id.gridview), 4);
        pay(a, "请阅读并同意《心理咨询预约协议》和《知情同意书》");
        ((CheckBox) a.findViewById(R.id.cb_check)).setChecked(true);
        pay(a, "请输入正确的手机号");
        type(a, R.id.et_phone, "13900000021");
        a.findViewById(R.id.tv_send_code).performClick();
        // The send button switches to a seconds countdown once a code is sent, so waiting for the
        // trailing "s" waits for the send.
        app.await(() -> text(a, R.id.tv_send_code).endsWith("s"));
        pay(a, "请输入验证码");
        type(a, R.id.et_code, "000000");
        pay(a, "请输入姓名");
        type(a, R.id.et_name, "张三");
        pay(a, "请选择出生年份");
        a.findViewById(R.id.et_birthday).performClick();
        // The picker moves back 11000 days from today, and the field shows that date in ISO form.
        pick(-11000, 0);
        String birthday = LocalDate.now().minusDays(11000).toString();
        assertEquals(birthday, text(a, R.id.et_birthday));
        ((CheckBox) a.findViewById(R.id.cb2)).setChecked(true);
        a.findViewById(R.id.tv_pay).performClick();
        app.await(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.et_code, app.smsCode("13900000021"));
        a.findViewById(R.id.tv_pay).performClick();
        app.await(() -> ShadowDialog.getLatestDialog() instanceof DialogPay);
        JsonObject applicant = Orders.get(app.backend, first.getStringExtra("orderNo")).getAsJsonObject("applicant");
        assertEquals("张三", applicant.get("name").getAsString());
        assertEquals(birthday, applicant.get("birthdayStr").getAsString());
        assertEquals(2, applicant.get("sex").getAsInt());
        assertEquals("[{\"id\":1},{\"id\":5}]", applicant.get("tagList").toString());

        // A second booking with the same token opens a form already filled from the stored
        // applicant: topics 0 and 4 checked, topic 1 not, and the name, phone, birth date and cb2
        // restored.
        AdviceUpActivity next = form(booked(token, 1));
        GridView topics = next.findViewById(R.id.gridview);
        app.await(() -> ((SrceenTagEntity) topics.getAdapter().getItem(4)).isCheck());
        assertTrue(((SrceenTagEntity) topics.getAdapter().getItem(0)).isCheck());
        assertFalse(((SrceenTagEntity) topics.getAdapter().getItem(1)).isCheck());
        assertEquals("张三", text(next, R.id.et_name));
        assertEquals("13900000021", text(next, R.id.et_phone));
        assertEquals(birthday, text(next, R.id.et_birthday));
        assertTrue(((CheckBox) next.findViewById(R.id.cb2)).isChecked());
    }

    @Test
    public void payDialogIsForTheOrderUnpaidStaysAndPaidShowsTheSuccessScreen() throws Exception {
        String token = app.signIn("13800000022").getUserToken();
        // The details screen is kept open so the test can show that a successful payment finishes
        // it as well.
        AdviceDetailsActivity details = Robolectric.buildActivity(AdviceDetailsActivity.class, new Intent().putExtra("id", "20001")).setup().get();
        Intent intent = booked(token, 1);
        String orderNo = intent.getStringExtra("orderNo");
        AdviceUpActivity a = form(intent);
        ((CheckBox) a.findViewById(R.id.cb_check)).setChecked(true);
        type(a, R.id.et_phone, "13900000022");
        // Requests a code straight from the backend and sets the birth date text directly,
        // skipping the send button and the date picker.
        app.post("getVerfyCode", "{\"mobile\":\"13900000022\",\"purposeCategory\":\"2\"}");
        type(a, R.id.et_code, app.smsCode("13900000022"));
        type(a, R.id.et_name, "李四");
        ((android.widget.TextView) a.findViewById(R.id.et_birthday)).setText("1990-05-01");
        a.findViewById(R.id.tv_pay).performClick();
        app.await(() -> ShadowDialog.getLatestDialog() instanceof DialogPay);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("林静", text(pay, R.id.tv_title));
        assertEquals("共￥450元，确认支付", text(pay, R.id.tv_surepay));

        JsonObject order = Orders.get(app.backend, orderNo);
        // With no test status set, Alipay reports a cancel: the toast says so, the order records
        // payResult "0" with status 1, and the form stays open.
        pay.findViewById(R.id.rel_alipay).performClick();
        pay.findViewById(R.id.tv_surepay).performClick();
        app.await(() -> order.has("payResult"));
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());
        assertEquals("0 1", order.get("payResult").getAsString() + " " + order.get("status").getAsInt());
        assertFalse(a.isFinishing());

        // A fresh code is fetched before submitting again, and the wait requires a pay dialog
        // other than the first one.
        app.post("getVerfyCode", "{\"mobile\":\"13900000022\",\"purposeCategory\":\"2\"}");
        type(a, R.id.et_code, app.smsCode("13900000022"));
        a.findViewById(R.id.tv_pay).performClick();
        app.await(() -> ShadowDialog.getLatestDialog() != pay && ShadowDialog.getLatestDialog() instanceof DialogPay);
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.rel_alipay).performClick();
        // "9000" makes PayTask report success; the finally clears it so later payments return to
        // the cancel default.
        PayTask.testResultStatus = "9000";
        try {
            again.findViewById(R.id.tv_surepay).performClick();
            app.await(a::isFinishing);
        } finally {
            PayTask.testResultStatus = null;
        }
        // Success leaves the order at status 2 and finishes the details screen. The success screen
        // shows the counsellor, type, order number, amount and slot, and its call button opens a
        // chat with 20001.
        assertEquals(2, order.get("status").getAsInt());
        assertTrue(details.isFinishing());
        AdvicePaySuccessActivity done = (AdvicePaySuccessActivity) app.next(a);
        assertEquals("林静", text(done, R.id.tv_title));
        assertEquals("视频咨询", text(done, R.id.tv_content));
        assertEquals("订单号：" + orderNo, text(done, R.id.tv_order));
        assertEquals("订单金额：￥450", text(done, R.id.tv_money));
        assertEquals("咨询时间：" + day(1) + " 10:00-11:00", text(done, R.id.tv_time2));
        done.findViewById(R.id.tv_call).performClick();
        Intent chat = shadowOf(done).getNextStartedActivity();
        assertEquals(HxChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("20001", chat.getStringExtra("id"));
        assertEquals("林静", chat.getStringExtra("name"));
    }
}

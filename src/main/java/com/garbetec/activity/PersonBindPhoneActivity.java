/*
 * Runs a bind flow or a change-number flow, chosen by the oldPhone and checkingOld fields.
 * sendCode asks the server for an SMS code of the type matching the current step and starts a
 * countdown on the send button. submit picks the endpoint from the same two fields. A successful
 * check of the current number calls showNewPhoneStep to clear the form for the new number; any
 * other success closes the screen.
 */
package com.garbetec.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garbetec.R;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.net.task.RequestVerfyCodeTask;
import com.garbetec.utils.CountTimer;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilToast;
import com.garbetec.views.TitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds a phone number to my account (constomer/bindMobile) after an SMS code. Started with the
 * extra "phone" (my current number, from PersonalMyPhone) it changes the number instead: first
 * the code sent to the current number is checked (constomer/verifyBeforeChangeMobile), then the
 * new number is confirmed with its own code (constomer/changeMobile).
 */
public class PersonBindPhoneActivity extends BaseActivity {

    private TitleBar titleBar;
    private TextView tvTip;
    private EditText etPhone;
    private EditText etCode;
    private TextView tvSendCode;
    private CountTimer countTimer;
    /**
     * The number being replaced, or null when binding a first number.
     */
    private String oldPhone;
    /**
     * True while the current number is being verified (first step of a change).
     */
    private boolean checkingOld;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_bind_phone);
        titleBar = findViewById(R.id.title_bar);
        tvTip = findViewById(R.id.tv_tip);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvSendCode = findViewById(R.id.tv_send_code);
        oldPhone = getIntent().getStringExtra("phone");
        // A missing or empty extra means there is no current number, so the screen starts in bind
        // mode.
        if (TextUtils.isEmpty(oldPhone)) {
            showNewPhoneStep("绑定手机号", "绑定后可使用该手机号登录");
        } else {
            checkingOld = true;
            titleBar.setCenterText("更换手机号");
            tvTip.setText("请先验证当前绑定的手机号");
            etPhone.setText(oldPhone);
            // The field is locked because the first code must be sent to the number already bound.
            etPhone.setEnabled(false);
        }
        tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * This is used both for a first bind and for the second step of a change, so checkingOld
     * always ends up false. A running countdown is stopped and its finish step run at once, so the
     * user can request a code for the new number right away.
     */
    private void showNewPhoneStep(String title, String tip) {
        checkingOld = false;
        titleBar.setCenterText(title);
        tvTip.setText(tip);
        etPhone.setEnabled(true);
        etPhone.setText("");
        etCode.setText("");
        if (countTimer != null) {
            countTimer.cancel();
            countTimer.onFinish();
        }
    }

    private void sendCode() {
        String phone = etPhone.getText().toString().trim();
        if (phone.isEmpty()) {
            UntilToast.ShowToast(getString(R.string.login_phone_empty));
            return;
        }
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("clientType", "2");
        params.put("purposeCategory", "1");
        // The code type follows the step: the check-old type while the current number is being
        // verified, the normal type for a new number.
        params.put("verfyCodeType", "" + (checkingOld
                ? RequestVerfyCodeTask.VERFYTYPE.CHECK_OLD_PHONE_TYPE
                : RequestVerfyCodeTask.VERFYTYPE.NORMAL_LOGIN_TYPE));
        UntilHttp.HttpRequest(mContext, ConstanUrl.getVerfyCode, params, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                dismissLoading();
                UntilToast.ShowToast("获取验证码成功");
                // Each successful request creates a new timer bound to tvSendCode. The field keeps
                // the latest one, which onDestroy and showNewPhoneStep stop.
                countTimer = new CountTimer(mContext, tvSendCode);
                countTimer.isShowBg(false);
                countTimer.start();
                etCode.requestFocus();
            }

            @Override
            public void onError(String msg, String response) {
                dismissLoading();
                UntilToast.ShowToast(msg);
            }
        });
    }

    private void submit() {
        final String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (phone.isEmpty()) {
            UntilToast.ShowToast(getString(R.string.login_phone_empty));
            return;
        }
        if (code.isEmpty()) {
            UntilToast.ShowToast(getString(R.string.login_verfy_code_empty));
            return;
        }
        final String url;
        // Example: started with the extra "phone", the first submit goes to
        // verifyBeforeChangeMobile. After showNewPhoneStep, checkingOld is false and oldPhone is
        // still set, so the next submit goes to changeMobile. Without the extra, the first submit
        // goes to bindMobile.
        if (checkingOld) {
            url = ConstanUrl.verifyBeforeChangeMobile;
        } else if (TextUtils.isEmpty(oldPhone)) {
            url = ConstanUrl.bindMobile;
        } else {
            url = ConstanUrl.changeMobile;
        }
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("verfyCode", code);
        UntilHttp.HttpRequest(mContext, url, params, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                dismissLoading();
                // The url captured when the request was made, not the current checkingOld, decides
                // what the response means, so the reply is matched to the request that produced
                // it.
                if (url.equals(ConstanUrl.verifyBeforeChangeMobile)) {
                    showNewPhoneStep("更换手机号", "请输入新的手机号");
                    return;
                }
                UntilToast.ShowToast(url.equals(ConstanUrl.bindMobile) ? "绑定成功" : "更换成功");
                // The settings screen reloads the profile when it comes back.
                finish();
            }

            @Override
            public void onError(String msg, String response) {
                dismissLoading();
                UntilToast.ShowToast(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled so it stops updating the send button after the screen is
        // gone.
        if (countTimer != null) {
            countTimer.cancel();
        }
        super.onDestroy();
    }
}

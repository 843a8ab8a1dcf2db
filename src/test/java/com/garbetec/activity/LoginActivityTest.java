package com.garbetec.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.garbetec.AppRule;
import com.garbetec.R;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.storage.cache.LocalCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void phoneAndSmsCodeLogInAndOpenHome() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_edt_phone)).setText("13800000001");
        TextView codeButton = login.findViewById(R.id.login_request_tv_code);
        codeButton.performClick();
        app.await(() -> codeButton.getText().toString().endsWith("秒"));
        assertNotNull(app.smsCode("13800000001"));

        ((EditText) login.findViewById(R.id.login_edt_verfy_code)).setText(app.smsCode("13800000001"));
        login.findViewById(R.id.login_bt_submit).performClick();
        app.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeMainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13800000001", LocalCache.getUserInfo(RuntimeEnvironment.getApplication()).getMobile());
        assertNotNull(BaseApplicaiton.getApplication().getUserInfo().getUserToken());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_edt_phone)).setText("13800000002");
        ((EditText) login.findViewById(R.id.login_edt_verfy_code)).setText("000000");
        login.findViewById(R.id.login_bt_submit).performClick();
        app.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());
    }
}

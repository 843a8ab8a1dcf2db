/*
 * Exercises the login screen under Robolectric against the AppRule's backend. It covers SMS-code
 * login, a rejected code, the code button's countdown, platform login, skipping, the agreement
 * link, and which requests the home screen makes after a skip. Tests read the code the backend
 * issued through app.smsCode, and asked() scans the backend's request log.
 */
package com.garbetec.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garbetec.AppRule;
import com.garbetec.R;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.entity.UserInfo;
import com.garbetec.storage.cache.LocalCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
        // The test treats a label ending in 秒 as the sign that the countdown began, and only then
        // reads the issued code.
        app.await(() -> codeButton.getText().toString().endsWith("秒"));
        assertNotNull(app.smsCode("13800000001"));

        ((EditText) login.findViewById(R.id.login_edt_verfy_code)).setText(app.smsCode("13800000001"));
        login.findViewById(R.id.login_bt_submit).performClick();
        // The home screen starts after the login response arrives, so the test waits for a started
        // activity before popping it with getNextStartedActivity.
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
        // The toast must show the backend's error text for a wrong or expired code.
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsCodeNeedsAPhoneThenCountsDownOnceEvenAfterAFailedLogin() throws Exception {
        // a looping one-second video spins Robolectric's media player while the clock jumps a minute
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView codeButton = login.findViewById(R.id.login_request_tv_code);
        EditText code = login.findViewById(R.id.login_edt_verfy_code);
        codeButton.performClick();
        // With the phone field empty, the click only shows the login_phone_empty toast.
        assertEquals(login.getString(R.string.login_phone_empty), ShadowToast.getTextOfLatestToast());

        String before = app.smsCode("13800000003");
        ((EditText) login.findViewById(R.id.login_edt_phone)).setText("13800000003");
        codeButton.performClick();
        app.await(() -> codeButton.getText().toString().endsWith("秒"));
        // The code read before the phone was entered must differ from the one read after the
        // click, which proves a new code was issued for this phone.
        assertNotEquals(before, app.smsCode("13800000003"));
        assertFalse(codeButton.isEnabled());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // 200 ms after the countdown starts, focus must have moved to the code field.
        assertTrue(code.hasFocus());

        code.setText("000000");
        login.findViewById(R.id.login_bt_submit).performClick();
        app.await(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        // The failed login must neither restart nor stop the countdown. About 58.2 s after it
        // began the button is still disabled, and one more second ends it, re-enabling the button
        // with its original label.
        ShadowLooper.idleMainLooper(58, TimeUnit.SECONDS);
        assertFalse(codeButton.isEnabled());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(codeButton.isEnabled());
        assertEquals("获取验证码", codeButton.getText().toString());
    }

    @Test
    public void aLoginFailingInTheCountdownsLastSecondLeavesTheCodeButtonFree() throws Exception {
        // a looping one-second video spins Robolectric's media player while the clock jumps a minute
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView codeButton = login.findViewById(R.id.login_request_tv_code);
        ((EditText) login.findViewById(R.id.login_edt_phone)).setText("13800000004");
        codeButton.performClick();
        app.await(() -> codeButton.getText().toString().endsWith("秒"));
        // 59.5 s into the countdown the label reads 0秒. A login failing in that last second must
        // not leave the button locked, so 2 s later it is enabled and relabelled.
        ShadowLooper.idleMainLooper(59500, TimeUnit.MILLISECONDS);
        assertEquals("0秒", codeButton.getText().toString());

        ((EditText) login.findViewById(R.id.login_edt_verfy_code)).setText("000000");
        login.findViewById(R.id.login_bt_submit).performClick();
        app.await(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(codeButton.isEnabled());
        assertEquals("获取验证码", codeButton.getText().toString());
    }

    @Test
    public void weChatLoginSendsThePlatformUidAndOpensHome() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_img_wechat).performClick();
        app.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeMainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        UserInfo user = LocalCache.getUserInfo(RuntimeEnvironment.getApplication());
        // The cached user must hold the platform fields sent for this login: a uid with the fixed
        // prefix, platform type 2, sex type 1 and a nickname with the fixed prefix.
        assertTrue(user.getPlatFormUid().startsWith("wx-standin-"));
        assertEquals("2", user.getPlatFormType());
        assertEquals("1", user.getSexType());
        assertTrue(user.getNickName().startsWith("微信用户"));
        assertNotNull(BaseApplicaiton.getApplication().getUserInfo().getUserToken());
    }

    @Test
    public void skipOpensHomeAndLeavesLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_tv_jump).performClick();
        // The skip starts the home screen and finishes login during the click itself, so no wait
        // is needed.
        assertEquals(HomeMainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void afterASkipTheConfideTabAsksForNoOrderOfTheAbsentUser() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_tv_jump).performClick();
        // This launches the home screen the skip started. After it asks for the quotation, half a
        // second of real time plus a looper idle let any later request reach the log before the
        // test checks that the count was never asked for.
        app.next(login);
        app.await(() -> asked("confide/getImmediateConfideQuotation"));
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertFalse(asked("confide/getUnaccomplishedImmediateConfideCount"));
    }

    /** Whether this test's stand-in was asked for the path. */
    private boolean asked(String path) {
        boolean found = false;
        try {
            for (String line : java.nio.file.Files.readAllLines(app.backend.logFile().toPath())) {
                found = !line.endsWith("127.0.0.1:" + app.backend.port()) && (found || line.startsWith(path + " "));
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return found;
    }

    @Test
    public void agreementOpensInTheWebView() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_deal).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The link must open WebViewActivity with exactly this url extra, and the login screen
        // must stay open behind it.
        assertEquals("http://dev.example/share/regagreement.html", next.getStringExtra("url"));
        assertFalse(login.isFinishing());
    }
}

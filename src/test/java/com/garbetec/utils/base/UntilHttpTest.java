package com.garbetec.utils.base;

import android.app.Activity;

import com.garbetec.AppRule;
import com.garbetec.constants.ConstanUrl;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UntilHttpTest {

    @Rule
    public final AppRule app = new AppRule();

    /** Sends one request as the screens do and returns "ok:"+data or "error:"+message. */
    private String call(String url, Map<String, String> params) {
        String[] answer = new String[1];
        UntilHttp.HttpRequest(Robolectric.buildActivity(Activity.class).get(), url, params, new UntilHttp.CallBack() {
            public void onError(String message, String data) {
                answer[0] = "error:" + message;
            }

            public void onResponse(String message, String data) {
                answer[0] = "ok:" + message;
            }
        });
        app.await(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void envelopeCodesReachTheCallback() throws Exception {
        String ok = call(ConstanUrl.getNewest, new HashMap<>());
        assertEquals("1.1.0", new JSONObject(ok.substring(3)).getString("version"));
        Map<String, String> badPhone = new HashMap<>();
        badPhone.put("mobile", "123");
        assertEquals("error:手机号格式不正确", call(ConstanUrl.getVerfyCode, badPhone));
        assertTrue(call(ConstanUrl.BASE_URL + "files/a.apk", new HashMap<>()).endsWith("---files/a.apk"));
        assertEquals("error:网络请求失败", call(ConstanUrl.BASE_URL + "no/such/path", new HashMap<>()));
        app.signIn("13800000021");
        assertEquals("ok:null", call(ConstanUrl.logout, new HashMap<>()));
    }
}

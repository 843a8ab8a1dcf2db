package com.garbetec;

import android.app.Activity;
import android.content.Intent;

import com.garbetec.application.BaseApplicaiton;
import com.garbetec.entity.UserInfo;
import com.garbetec.storage.cache.LocalCache;
import com.garbetec.utils.GsonUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendStandIn;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs a fresh backend stand-in for each test, with the JVM proxy pointed at it as the start does,
 * and gives the tests the host's part: waiting while the main looper runs, reading the SMS log.
 */
public class AppRule extends ExternalResource {

    public BackendStandIn backend;

    @Override
    protected void before() throws Throwable {
        backend = new BackendStandIn().start(0, new File("target/backend.log"));
        backend.useAsProxy();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Override
    protected void after() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        RuntimeException last = null;
        while (true) {
            ShadowLooper.idleMainLooper();
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException e) {
                last = e; // the screen is still between states (a list being reloaded)
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time", last);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The last SMS code the stand-in sent to this phone, read from its log. */
    public String smsCode(String mobile) throws Exception {
        List<String> lines = Files.readAllLines(backend.logFile().toPath(), StandardCharsets.UTF_8);
        Pattern p = Pattern.compile("SMS to " + mobile + ": \\D*(\\d+)");
        String code = null;
        for (String line : lines) {
            Matcher m = p.matcher(line);
            if (m.find()) {
                code = m.group(1);
            }
        }
        return code;
    }

    /** Signs a user in with phone and SMS code through the stand-in, and stores it as the login screen does. */
    public UserInfo signIn(String mobile) throws Exception {
        post("getVerfyCode", "{\"mobile\":\"" + mobile + "\"}");
        String body = post("constomer/login", "{\"mobile\":\"" + mobile + "\",\"verfyCode\":\"" + smsCode(mobile) + "\"}");
        UserInfo user = GsonUtils.convert2Object(new org.json.JSONObject(body).get("data").toString(), UserInfo.class);
        LocalCache.saveUserInfo(RuntimeEnvironment.getApplication(), user);
        BaseApplicaiton.getApplication().setUserInfo(user);
        return user;
    }

    /** A plain JSON POST to the stand-in (for setting up state a test is not about); returns the body. */
    public String post(String path, String json) throws Exception {
        Request request = new Request.Builder().url("http://dev.backend.example" + BackendStandIn.BASE + path)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /** Starts the screen the activity last asked for, as the system would. */
    public Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen was started from " + from.getClass().getSimpleName());
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}

package com.garbetec;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.garbetec.activity.HomeMainActivity;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.fragment.QinsuFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendStandIn;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The confide tests' host part (inside AppRule): starts screens and ends them after the test (the IM
 * client, the EventBus and the pay dialog's listener outlive a test), and reads or sets up the stand-in's
 * state a test is not about.
 */
public class Screens extends ExternalResource {

    private final AppRule app;
    private final List<ActivityController<?>> started = new ArrayList<>();
    public HomeMainActivity home;
    private int logStart;

    public Screens(AppRule app) {
        this.app = app;
    }

    @Override
    protected void before() throws Exception {
        logStart = Files.readAllLines(app.backend.logFile().toPath(), StandardCharsets.UTF_8).size();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void after() {
        // A counsellor about to take an immediate confide pushes to this test's user, not to the next test's.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("counsellor-takes-")) {
                try {
                    t.join(5000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        ShadowLooper.idleMainLooper();
        Collections.reverse(started);
        for (ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished
            }
        }
        PayTask.testResultStatus = null;
        // Pushes kept for this test's user while it was not logged in to IM must not reach the next test's.
        String user = BaseApplicaiton.getApplication().getUserInfo().getUserId();
        if (user != null) {
            imLogin(user);
        }
        EMClient.getInstance().logout(true);
        ShadowLooper.idleMainLooper();
    }

    /** Logs the user in to the IM stand-in, as the home screen does. */
    public static void imLogin(String user) {
        EMClient.getInstance().login(user, user, new com.hyphenate.EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        ShadowLooper.idleMainLooper();
    }

    public <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        ShadowLooper.idleMainLooper();
        return c.get();
    }

    /** Ends a screen as the system does once it has finished. */
    public void finish(Activity activity) {
        for (ActivityController<?> c : new ArrayList<>(started)) {
            if (c.get() == activity) {
                c.pause().stop().destroy();
                started.remove(c);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Starts the screen the activity asked for. */
    public Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), intent);
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Waits until the activity asks for a screen and returns its intent (left for next()). */
    public Intent awaitNext(Activity from) {
        app.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).peekNextStartedActivity();
    }

    /** The home screen on the confide tab, once its header and first page of counsellors have loaded. */
    public View confideTab() {
        home = start(HomeMainActivity.class, new Intent().putExtra("page", 2));
        View tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof QinsuFragment) {
                tab = f.getView();
            }
        }
        ListView list = tab.findViewById(R.id.listview);
        TextView price = tab.findViewById(R.id.tv_price);
        app.await(() -> list.getCount() > 1 && price.getText().length() > 0);
        return tab;
    }

    /** The row view of the n-th counsellor (0-based) of the tab's list, as the list makes it. */
    public static View row(View tab, int n) {
        ListView list = tab.findViewById(R.id.listview);
        return list.getAdapter().getView(n + 1, null, list);
    }

    /** A finger on the view: one event for each action and its y, 50 ms apart. */
    public static void touch(View v, int... actionsAndYs) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < actionsAndYs.length; i += 2) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 25, actionsAndYs[i], 100, actionsAndYs[i + 1], 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** A finger pulling the refresh layout down from its top. */
    public static void pull(View swipe) {
        touch(swipe, MotionEvent.ACTION_DOWN, 20, MotionEvent.ACTION_MOVE, 60, MotionEvent.ACTION_MOVE, 420, MotionEvent.ACTION_UP, 420);
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The text of a view in a view, screen or dialog. */
    public static String text(Object root, int id) {
        View v = root instanceof View ? ((View) root).findViewById(id)
                : root instanceof Activity ? ((Activity) root).findViewById(id) : ((Dialog) root).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    public void advance(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    /** A call to the stand-in as the signed-in user; answers its "data". */
    public JsonElement api(String path, String json) throws Exception {
        JsonObject body = JsonParser.parseString(json).getAsJsonObject();
        body.addProperty("userToken", BaseApplicaiton.getApplication().getUserInfo().getUserToken());
        return JsonParser.parseString(app.post(path, body.toString())).getAsJsonObject().get("data");
    }

    /** Pays an order as Alipay would once a payment went through (test code sets the Alipay stand-in to paid). */
    public void payByAlipay(String orderNo) throws Exception {
        String info = api("pay/uniformOrderForApp", "{\"orderNo\":\"" + orderNo + "\",\"payType\":\"1\"}").getAsJsonObject().get("info").getAsString();
        PayTask.testResultStatus = "9000";
        new PayTask(null).payV2(info, true);
        PayTask.testResultStatus = null;
    }

    /** A paid order (immediate confide, or with the counsellor), made and paid through the stand-in. */
    public JsonObject paidOrder(String counsellorId) throws Exception {
        String no = (counsellorId == null ? api("confide/immediateConfideApplyOrderNo", "{}")
                : api("confide/confideApplyOrderNo", "{\"consultantUserId\":\"" + counsellorId + "\"}")).getAsJsonObject().get("orderNo").getAsString();
        payByAlipay(no);
        return order(no);
    }

    /** The stand-in's orders (setting up state directly where the app has no way to). */
    @SuppressWarnings("unchecked")
    public List<JsonObject> orders() throws ReflectiveOperationException {
        Field f = BackendStandIn.class.getDeclaredField("orders");
        f.setAccessible(true);
        return (List<JsonObject>) f.get(app.backend);
    }

    public JsonObject order(String orderNo) throws ReflectiveOperationException {
        for (JsonObject o : orders()) {
            if (o.get("orderNo").getAsString().equals(orderNo)) {
                return o;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public List<JsonObject> evaluations() throws ReflectiveOperationException {
        Field f = BackendStandIn.class.getDeclaredField("evaluations");
        f.setAccessible(true);
        return (List<JsonObject>) f.get(app.backend);
    }

    /** The stand-in's last answer on a path in this test, from its log. */
    public String answered(String path) {
        String last = null;
        List<String> lines;
        try {
            lines = Files.readAllLines(app.backend.logFile().toPath(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        for (String line : lines.subList(logStart, lines.size())) {
            if (line.startsWith(path + " ")) {
                last = line;
            }
        }
        return last == null ? null : last.substring(last.indexOf(" -> ") + 4);
    }
}

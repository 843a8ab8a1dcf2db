/*
 * Checks the in-app web page screen. It must load the URL and title passed in its intent, take the
 * page's own title when none is given, and answer calls that the page's JavaScript makes on the
 * bridge object registered as "android". Bridge calls run on a separate thread, so each test waits
 * for their effects on the main thread, such as a started screen or a shown dialog. The share
 * tests then read the backend's request log to see what the share posted.
 */
package com.garbetec.activity;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.garbetec.AppRule;
import com.garbetec.R;
import com.garbetec.utils.AndroidtoJs;
import com.garbetec.views.DialogPay;
import com.garbetec.views.DialogShare;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Rule
    public final AppRule app = new AppRule();

    /**
     * Builds and fully starts the screen with the given url and title extras; a null title is
     * passed as it is.
     */
    private WebViewActivity open(String url, String title) {
        Intent intent = new Intent().putExtra("url", url).putExtra("title", title);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /**
     * Reads the centre text of the screen's title bar.
     */
    private static String title(WebViewActivity page) {
        return ((TextView) page.findViewById(R.id.title_bar).findViewById(R.id.title_center)).getText().toString();
    }

    /** Calls the bridge off the main thread, as the page's JavaScript does. */
    private void fromPage(WebViewActivity page, String method, String json) throws Exception {
        WebView web = page.findViewById(R.id.webview);
        // The bridge object that the screen registered on its WebView under the name "android".
        AndroidtoJs bridge = (AndroidtoJs) shadowOf(web).getJavascriptInterface("android");
        // The method is looked up by name and called with one string argument, and the caller
        // waits for the thread to end before returning.
        Thread js = new Thread(() -> {
            try {
                AndroidtoJs.class.getMethod(method, String.class).invoke(bridge, json);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        js.start();
        js.join();
    }

    @Test
    public void showsThePageAndItsTitle() {
        WebViewActivity given = open("http://dev.example/h5/vip.html?userId=1&type=android", "会员");
        assertEquals("http://dev.example/h5/vip.html?userId=1&type=android", shadowOf((WebView) given.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("会员", title(given));
        WebViewActivity untitled = open("http://dev.example/h5/case.html?id=1", null);
        WebView web = untitled.findViewById(R.id.webview);
        // With no title extra, the title bar takes the title that the page reports through its
        // chrome client.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "走出产后情绪低谷");
        assertEquals("走出产后情绪低谷", title(untitled));
    }

    @Test
    public void bridgeOpensCounsellorDetailsAndThePayDialog() throws Exception {
        WebViewActivity page = open("http://dev.example/h5/course.html", "课程");
        // identityType 5 opens the counsellor details, and the id is passed on as the string it
        // was.
        fromPage(page, "consultantdetail", "{\"id\":\"20001\",\"identityType\":5}");
        app.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent qinsu = shadowOf(page).getNextStartedActivity();
        assertEquals(QinsuDetailsActivity.class.getName(), qinsu.getComponent().getClassName());
        assertEquals("20001", qinsu.getStringExtra("id"));
        // identityType 13 opens the advice details, and a numeric id comes through as the string
        // "20002".
        fromPage(page, "consultantdetail", "{\"id\":20002,\"identityType\":13}");
        app.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent advice = shadowOf(page).getNextStartedActivity();
        assertEquals(AdviceDetailsActivity.class.getName(), advice.getComponent().getClassName());
        assertEquals("20002", advice.getStringExtra("id"));

        // Without identityType no screen starts. Idling the looper first runs anything the bridge
        // posted, so the null result is not just early.
        fromPage(page, "consultantdetail", "{\"id\":\"20003\"}");
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(page).getNextStartedActivity());

        // The fee goes into the confirm text, and the title goes into the dialog's title view.
        fromPage(page, "orderinfo", "{\"orderno\":\"K100\",\"fee\":\"99\",\"introduce\":\"八节情绪课\",\"img\":\"\",\"title\":\"情绪管理课\"}");
        app.await(() -> ShadowDialog.getLatestDialog() instanceof DialogPay);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("共￥99元，确认支付", ((TextView) pay.findViewById(R.id.tv_surepay)).getText().toString());
        assertEquals("情绪管理课", ((TextView) pay.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void shareFromThePageGetsAnIdSharesAndIsLogged() throws Exception {
        // Signing in gives the user id that the share log must name as the sharer.
        String userId = app.signIn("13800000031").getUserId();
        WebViewActivity page = open("http://dev.example/h5/activity.html", "活动");
        fromPage(page, "shareinfo", "{\"title\":\"焦虑自测\",\"introduce\":\"三分钟了解自己\",\"img\":\"http://dev.example/img/s.png\",\"shareurl\":\"http://dev.example/h5/test.html\",\"questionId\":\"7\"}");
        app.await(() -> ShadowDialog.getLatestDialog() instanceof DialogShare && ShadowDialog.getLatestDialog().isShowing());
        Dialog share = ShadowDialog.getLatestDialog();
        // The share option closes the dialog and posts the share log. The logged line holds the
        // sharer, target 2, the page's share URL and id 1, and ends with the backend's success
        // reply, code 1000.
        share.findViewById(R.id.lin_wx).performClick();
        assertTrue(!share.isShowing());
        app.await(() -> loggedShare() != null);
        String log = loggedShare();
        assertTrue(log, log.contains("\"sharerUserId\":\"" + userId + "\"") && log.contains("\"target\":\"2\"")
                && log.contains("\"shareUrl\":\"http://dev.example/h5/test.html\"") && log.contains("\"id\":\"1\""));
        assertTrue(log, log.endsWith("\"code\":1000,\"data\":null,\"message\":\"成功\"}"));
        // Posting the same id again gets a reply saying the share is recorded, which shows the
        // first post was kept.
        assertTrue(app.post("share/uploadShareLog", "{\"id\":\"1\"}").contains("分享已记录"));
    }

    @Test
    public void showshareSharesThePageShown() throws Exception {
        app.signIn("13800000031");
        WebViewActivity page = open("http://dev.example/h5/case.html?id=1", "案例");
        // With an empty argument the bridge shares the page the screen is showing, so the logged
        // share URL is the loaded URL.
        fromPage(page, "showshare", "");
        app.await(() -> ShadowDialog.getLatestDialog() instanceof DialogShare && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.lin_wx).performClick();
        app.await(() -> loggedShare() != null);
        assertTrue(loggedShare(), loggedShare().contains("\"shareUrl\":\"http://dev.example/h5/case.html?id=1\""));
    }

    /** The stand-in's log line of the share log it took since it started, or null. */
    private String loggedShare() {
        try {
            String found = null;
            // Lines are read oldest first. A line ending in the backend's host and port clears the
            // result, so only entries after the latest such line count, and of those the last
            // share-log request wins.
            for (String line : Files.readAllLines(app.backend.logFile().toPath(), StandardCharsets.UTF_8)) {
                found = line.endsWith("127.0.0.1:" + app.backend.port()) ? null : line.startsWith("share/uploadShareLog ") ? line : found;
            }
            return found;
        } catch (java.io.IOException e) {
            // A log that cannot be read fails the test.
            throw new AssertionError(e);
        }
    }
}

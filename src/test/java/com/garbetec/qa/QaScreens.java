package com.garbetec.qa;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendStandIn;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import com.garbetec.Screens;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** What a user does to and reads from the Q&A lists: lay out, read rows, pull down, scroll to the end. */
final class QaScreens {

    private QaScreens() {
    }

    /** Starts the screen an intent names, as the system would. */
    static Activity start(Intent intent) throws Exception {
        Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /** The messages the stand-in wrote to users (what the message centre lists). */
    @SuppressWarnings("unchecked")
    static List<JsonObject> messages(BackendStandIn backend) throws Exception {
        Field f = BackendStandIn.class.getDeclaredField("messages");
        f.setAccessible(true);
        return (List<JsonObject>) f.get(backend);
    }

    /** Lays the view out on a 320 x 470 px screen, as a frame would. */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 320, 470);
    }

    /** The texts of each row of the list (header and footer rows included), as its adapter draws them. */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            rows.add(text(row(list, i)));
        }
        return rows;
    }

    /** Row i of the list, as its adapter draws it. */
    static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /** The visible texts in a view, joined with "|". */
    static String text(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = text(((ViewGroup) v).getChildAt(i));
                if (!t.isEmpty()) {
                    sb.append(sb.length() > 0 ? "|" : "").append(t);
                }
            }
        }
        return sb.toString();
    }

    /** A finger pulling the refresh layout down from its top. */
    static void pull(View swipe) {
        Screens.pull(swipe);
    }

    /** A finger pulling the refresh layout up from its bottom. */
    static void pullUp(View swipe) {
        Screens.touch(swipe, MotionEvent.ACTION_DOWN, 1400, MotionEvent.ACTION_MOVE, 1360, MotionEvent.ACTION_MOVE, 1000, MotionEvent.ACTION_UP, 1000);
    }

    /** Gives any request in flight time to land, then runs what it posted. */
    static void settle() throws InterruptedException {
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
    }

    /** Scrolls the list to its end (which asks the refresh layout for more). */
    static void scrollToEnd(ListView list) {
        layout(list);
        for (int i = 0; i < 50 && list.canScrollList(1); i++) {
            list.scrollListBy(400);
            layout(list);
        }
    }
}

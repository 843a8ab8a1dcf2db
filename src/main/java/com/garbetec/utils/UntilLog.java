/*
 * Writes error-level log lines, under the fixed tag or a given one; a Throwable also logs its
 * stack trace.
 */
package com.garbetec.utils;

import android.util.Log;

/**
 * Error-level logging under one tag.
 */
public class UntilLog {

    private static final String TAG = "garbetec";

    public static void E(Object msg) {
        // A Throwable is passed as the third argument so its stack trace is logged.
        if (msg instanceof Throwable) {
            Log.e(TAG, String.valueOf(msg), (Throwable) msg);
        } else {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void E(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}

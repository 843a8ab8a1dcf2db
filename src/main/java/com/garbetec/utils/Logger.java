package com.garbetec.utils;

import android.util.Log;

/**
 * Logging used by the net tasks.
 */
public class Logger {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}

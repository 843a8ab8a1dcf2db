package com.garbetec.utils.base;

import android.content.Context;

/**
 * Facts about the installed app package.
 */
public class UntilPackage {

    /** The versionName of this app, or "" when it can't be read. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }
}

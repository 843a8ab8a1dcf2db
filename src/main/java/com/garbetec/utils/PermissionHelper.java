package com.garbetec.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Sends the user to the system settings page of this app, where permissions can be granted.
 */
public class PermissionHelper {

    /**
     * Opens the app's details page. A requestCode of 0 or more brings the return back to
     * onActivityResult; a negative one starts it without asking for a result.
     */
    public static void gotoPermission(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            UntilLog.E(e);
        }
    }
}

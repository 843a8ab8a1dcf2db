// Stand-in for the Umeng SDK (analytics/share/sign-in, not served by any registry): only the members this app calls.
// Nothing is sent anywhere; see UMShareAPI for what the sign-in and share calls answer.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    /** There is no service to connect to. */
    public static void init(Context context, int deviceType, String pushSecret) {
    }
}

// Stand-in for the Umeng SDK (analytics/share/sign-in, not served by any registry): only the members this app calls.
// Nothing is sent anywhere; see UMShareAPI for what the sign-in and share calls answer.
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    /** No page statistics are collected by the stand-in. */
    public static void setPageCollectionMode(PageMode mode) {
    }
}

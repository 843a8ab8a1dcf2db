// Stand-in for the Umeng SDK (analytics/share/sign-in, not served by any registry): only the members this app calls.
// Nothing is sent anywhere; see UMShareAPI for what the sign-in and share calls answer.
package com.umeng.socialize;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the app keys per platform. */
public class PlatformConfig {

    private static final Map<String, String[]> CONFIGS = new ConcurrentHashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        CONFIGS.put("WEIXIN", new String[]{appId, appSecret});
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        CONFIGS.put("SINA", new String[]{appKey, appSecret, redirectUrl});
    }

    public static void setQQZone(String appId, String appKey) {
        CONFIGS.put("QQ", new String[]{appId, appKey});
    }
}

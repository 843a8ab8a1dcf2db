// Stand-in for the Umeng SDK (analytics/share/sign-in, not served by any registry): only the members this app calls.
// Nothing is sent anywhere; see UMShareAPI for what the sign-in and share calls answer.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}

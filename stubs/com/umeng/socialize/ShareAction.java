// Stand-in for the Umeng SDK (analytics/share/sign-in, not served by any registry): only the members this app calls.
// Nothing is sent anywhere; see UMShareAPI for what the sign-in and share calls answer.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/** What to share and where; handed to UMShareAPI.doShare. */
public class ShareAction {

    private SHARE_MEDIA platform;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }
}

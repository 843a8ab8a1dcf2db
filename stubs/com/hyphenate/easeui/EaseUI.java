// Stand-in for the Hyphenate EaseUI kit (IM service, not rebuilt): only the members this app calls.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseUser;

/** Sets up the IM client. The user profile provider is never asked: the stand-in has no chat screens. */
public class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();

    /** Answers the profile of an IM user, or null if unknown. */
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    private EaseUI() {
    }

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public synchronized boolean init(Context context, EMOptions options) {
        EMClient.getInstance().init(context, options);
        return true;
    }

    public void setUserProfileProvider(EaseUserProfileProvider provider) {
    }
}

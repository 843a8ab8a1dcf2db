// Stand-in for the Hyphenate SDK (IM/push/conference service, not rebuilt): only the members this app calls.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;

/**
 * In-process IM client: one login at a time, no network. Callbacks come on the main thread.
 * The backend stand-in and tests hand incoming messages to the logged-in user with
 * {@link #deliver(EMMessage)}.
 */
public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMConferenceManager conferenceManager = new EMConferenceManager();
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Entry point for incoming messages (text or cmd): see {@link EMChatManager#deliver(EMMessage)}. */
    public static void deliver(EMMessage message) {
        INSTANCE.chatManager.deliver(message);
    }

    public void init(Context context, EMOptions options) {
    }

    public void setDebugMode(boolean debugMode) {
    }

    /**
     * Any non-empty user name and password are accepted (the app uses its userId for both).
     * Logging in again, as the same or another user, replaces the current login.
     */
    public void login(final String username, final String password, final EMCallBack callBack) {
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            postMain(new Runnable() {
                @Override
                public void run() {
                    callBack.onError(101, "username or password is empty");
                }
            });
            return;
        }
        currentUser = username;
        postMain(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess();
                // Messages that came while the user was logged out follow the login, after the
                // caller's onSuccess has had the chance to register its listeners.
                chatManager.flushOffline(username);
            }
        });
    }

    /** Ends the login; the user's conversations stay in the process for the next login. */
    public int logout(boolean unbindToken) {
        currentUser = null;
        conferenceManager.leave();
        return 0;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMConferenceManager conferenceManager() {
        return conferenceManager;
    }

    static void postMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}

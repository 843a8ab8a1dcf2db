/*
 * Supplies chat display names and avatars by user name. getUser answers for the logged-in user
 * from the cached UserInfo. For anyone else it looks the id up in the t_person table. A non-empty
 * name always yields an EaseUser, even when nothing is found. One shared instance is created
 * lazily.
 */
package com.garbetec.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.garbetec.application.BaseApplicaiton;
import com.garbetec.entity.UserInfo;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * Names and avatars for chat: the logged-in user from the cached UserInfo, anyone else from the
 * t_person table (HxDBHelper) that the message list fills from getSimpleUserList.
 */
public class MyUserProvider implements EaseUI.EaseUserProfileProvider {

    /**
     * Created on the first getInstance call; the synchronized getter keeps it to one instance
     * across threads.
     */
    private static MyUserProvider sInstance;

    public static synchronized MyUserProvider getInstance() {
        if (sInstance == null) {
            sInstance = new MyUserProvider();
        }
        return sInstance;
    }

    private MyUserProvider() {
    }

    @Override
    public EaseUser getUser(String username) {
        if (TextUtils.isEmpty(username)) {
            return null;
        }
        EaseUser user = new EaseUser(username);
        UserInfo me = BaseApplicaiton.getApplication().getUserInfo();
        // The chat user name is compared with the user id, not the login name.
        if (me != null && username.equals(me.getUserId())) {
            // An empty nickname falls back to the login user name.
            user.setNickname(TextUtils.isEmpty(me.getNickName()) ? me.getUsername() : me.getNickName());
            user.setAvatar(me.getHeadImage() == null ? null : me.getHeadImage().toString());
            return user;
        }
        try {
            // A new helper is made on each lookup.
            SQLiteDatabase db = new HxDBHelper(BaseApplicaiton.getApplication()).getReadableDatabase();
            Cursor cursor = db.query(HxDBHelper.TABLE_NAME, new String[]{HxDBHelper.NAME, HxDBHelper.IMAGE},
                    HxDBHelper.HID + "=?", new String[]{username}, null, null, null);
            // the last stored row wins, as in the message list
            while (cursor.moveToNext()) {
                user.setNickname(cursor.getString(0));
                user.setAvatar(cursor.getString(1));
            }
            cursor.close();
        } catch (Exception e) {
            // A failed lookup still returns the user, with only the name set.
            UntilLog.E(e);
        }
        // When no row matches, the user carries only the user name, with no nickname or avatar.
        return user;
    }
}

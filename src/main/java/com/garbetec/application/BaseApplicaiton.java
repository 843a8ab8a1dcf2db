/*
 * Application subclass that, on startup, stores itself in a static field and then sets up the
 * database, the cached user, the chat SDK, the WeChat API, analytics and share platform keys. It
 * keeps the current UserInfo for the rest of the app and a list of activities that exit finishes
 * together. The static instance must be set before the init calls, because they pass it on as
 * their context.
 */
package com.garbetec.application;

import android.app.Activity;
import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.push.EMPushConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.garbetec.constants.ConstanKey;
import com.garbetec.entity.UserInfo;
import com.garbetec.storage.cache.LocalCache;
import com.garbetec.storage.database.DatabaseSQliteManager;

import java.util.ArrayList;
import java.util.List;

public class BaseApplicaiton extends MultiDexApplication {

    /**** 初始化信息 ****/
    private static BaseApplicaiton mBase;
    /**
     * Starts as an empty object so getUserInfo is non-null before onCreate runs; initData replaces
     * it with the cached user.
     */
    private UserInfo mUserInfo = new UserInfo();

    /**
     * Holds the activities registered with addActivity; exit finishes each of them.
     */
    private List<Activity> activitys = new ArrayList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the init calls below, because they all pass mBase as their context.
        mBase = this;
        initConfig(mBase);
        initData(mBase);
        initHX();
        // Created with a null app id; the key is supplied by the registerApp call that follows.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(mBase, null);

        // 将该app注册到微信
        msgApi.registerApp(ConstanKey.WX_KEY);

        UMConfigure.init(mBase, UMConfigure.DEVICE_TYPE_PHONE, null);
        // AUTO mode lets the analytics SDK collect page views by itself.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        //授权
        UMShareAPI.get(mBase);
        //微信设置
        PlatformConfig.setWeixin(ConstanKey.WX_KEY, "YOUR_WEIXIN_APP_SECRET");

        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "http://sns.whalecloud.com");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    private void initHX() {
        EMOptions options = new EMOptions();
        // 默认添加好友时，是不需要验证的，改成需要验证
        options.setAcceptInvitationAlways(false);
        // Message attachments are uploaded and thumbnails downloaded without extra calls from the
        // app.
        options.setAutoTransferMessageAttachments(true);
        options.setAutoDownloadThumbnail(true);
        EMPushConfig.Builder builder = new EMPushConfig.Builder(mBase);
        options.setPushConfig(builder.build());
        EaseUI.getInstance().init(mBase, options);
        EMClient.getInstance().setDebugMode(true);
    }


    /**
     * Returns the instance stored in onCreate; if called earlier, it builds one with new, which
     * the framework has not attached a context to.
     */
    public static BaseApplicaiton getApplication() {
        if (mBase == null) {
            mBase = new BaseApplicaiton();
        }
        return mBase;
    }

    /**
     * 基础参数初始化
     */
    private void initConfig(Context c) {
        // A null context skips database setup.
        if (c == null) {
            return;
        }
        // 初始化数据库
        DatabaseSQliteManager.init(c);
    }

    private void initData(Context c) {
        mUserInfo = loadUserInfo(c);
    }

    /**
     * 设置用户信息
     */
    public void setUserInfo(UserInfo info) {
        // A null argument is ignored, and the current user info is kept.
        if (info != null) {
            mUserInfo = info;
        }
    }

    /**
     * 加载用户信息
     */
    private UserInfo loadUserInfo(Context c) {
        // For a non-null context, the result is whatever LocalCache returns, replacing the empty
        // default.
        UserInfo res = new UserInfo();
        if (c == null) {
            return res;
        } else {
            res = LocalCache.getUserInfo(this);

        }
        return res;
    }

    /**
     * 获得用户信息
     */
    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    public void addActivity(Activity activity) {
        // Duplicates are skipped; on an empty list, contains would be false anyway, so both
        // branches end in a single add.
        if (activitys != null && activitys.size() > 0) {
            if (!activitys.contains(activity)) {
                activitys.add(activity);
            }
        } else {
            activitys.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        // Removing an activity that was never added leaves the list unchanged.
        activitys.remove(activity);
    }

    public void exit() {
        if (activitys != null && activitys.size() > 0) {
            // Each activity is finished, but none is removed here; entries leave the list only
            // through removeActivity.
            for (Activity activity : activitys) {
                activity.finish();
            }
        }
    }

}

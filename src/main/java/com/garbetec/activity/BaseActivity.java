package com.garbetec.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.garbetec.application.BaseApplicaiton;
import com.garbetec.views.DialogLoading;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Base of every screen. mContext is this activity from construction on, so subclasses may use it
 * even before calling super.onCreate. initData() runs once after the subclass's onCreate has
 * returned (from onPostCreate), except for screens that run it from their own onCreate
 * (LoginActivity and the BaseSecondActivity family). The activity is tracked by the application
 * for exit(), and registered on the EventBus when its class declares @Subscribe methods.
 */
public class BaseActivity extends FragmentActivity {

    protected Activity mContext = this;

    private DialogLoading.Builder mLoading;
    private boolean mRegistered;
    private boolean mDataInited;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        BaseApplicaiton.getApplication().addActivity(this);
        if (hasSubscriber(getClass()) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            mRegistered = true;
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (!mDataInited) {
            mDataInited = true;
            if (!initsDataItself()) {
                initData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        if (mRegistered) {
            EventBus.getDefault().unregister(this);
            mRegistered = false;
        }
        BaseApplicaiton.getApplication().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Finds views and sets listeners. Nothing calls it automatically: screens that override it
     * call it themselves.
     */
    protected void initView() {
    }

    /**
     * Loads the screen's data; called once after onCreate (see the class comment).
     */
    protected void initData() {
    }

    public void showLoading() {
        try {
            if (mLoading == null) {
                mLoading = new DialogLoading.Builder(this).create();
            }
            if (!mLoading.isShow() && !isFinishing()) {
                mLoading.show();
            }
        } catch (Exception e) {
            // a window that cannot be shown (activity going away) leaves no dialog
        }
    }

    public void dismissLoading() {
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    /** LoginActivity and BaseSecondActivity call initData() from their own onCreate. */
    private boolean initsDataItself() {
        return this instanceof LoginActivity || this instanceof BaseSecondActivity;
    }

    private static boolean hasSubscriber(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != BaseActivity.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}

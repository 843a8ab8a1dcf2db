/*
 * Gives fragments a host-activity reference, one reused loading dialog, a user lookup through
 * LocalCache, and EventBus registration limited to subclasses that declare @Subscribe methods.
 * Registration happens in onCreate after a reflective scan of the class chain. It is undone in
 * onDestroy only when this fragment did the registering, and the dialog is dismissed first.
 */
package com.garbetec.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.garbetec.entity.UserInfo;
import com.garbetec.storage.cache.LocalCache;
import com.garbetec.views.DialogLoading;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Base of the app's fragments. mContext is the host activity from onAttach on (before onCreate).
 * A fragment whose class declares @Subscribe methods is registered on the EventBus from onCreate
 * to onDestroy.
 */
public class BaseFragment extends Fragment {

    protected Activity mContext;

    /**
     * Built on the first showLoading call and reused afterwards; stays null if loading was never
     * shown.
     */
    private DialogLoading.Builder mLoading;
    /**
     * Records that this instance did the registering, so onDestroy never unregisters a fragment
     * that was registered elsewhere.
     */
    private boolean mRegistered;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The getActivity fallback covers a context that is not an Activity; if neither yields
        // one, mContext keeps its previous value.
        if (context instanceof Activity) {
            mContext = (Activity) context;
        } else if (getActivity() != null) {
            mContext = getActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when registering an object with no @Subscribe methods and also when
        // registering the same object twice; the scan and the isRegistered check avoid both.
        if (hasSubscriber(getClass()) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            mRegistered = true;
        }
    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive the fragment.
        dismissLoading();
        if (mRegistered) {
            EventBus.getDefault().unregister(this);
            mRegistered = false;
        }
        super.onDestroy();
    }

    /**
     * The user stored by LocalCache (an empty UserInfo when none is stored).
     */
    public UserInfo getUserInfo() {
        // Falls back to getActivity when onAttach has not set mContext.
        Context context = mContext != null ? mContext : getActivity();
        if (context == null) {
            return new UserInfo();
        }
        return LocalCache.getUserInfo(context);
    }

    public void showLoading() {
        // Returns without creating or showing anything when there is no host or the host is
        // finishing.
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        try {
            if (mLoading == null) {
                mLoading = new DialogLoading.Builder(mContext).create();
            }
            // The isShow check makes repeated calls show the dialog only once, not stack copies.
            if (!mLoading.isShow()) {
                mLoading.show();
            }
        } catch (Exception e) {
            // the host window is gone; nothing is shown
        }
    }

    public void dismissLoading() {
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    private static boolean hasSubscriber(Class<?> clazz) {
        // Walks from the runtime class up the superclass chain and stops before BaseFragment, so
        // BaseFragment's own methods are never scanned; for a class C extending B extending
        // BaseFragment, C and then B are checked. getDeclaredMethods lists only each class's own
        // methods, which is why the walk up is needed to find inherited subscribers.
        for (Class<?> c = clazz; c != null && c != BaseFragment.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}

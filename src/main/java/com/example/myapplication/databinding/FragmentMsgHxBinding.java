/*
 * Holds typed references to the list and swipe container of the R.layout.fragment_msg_hx layout,
 * and offers static factories that either inflate that layout or attach to a view that already
 * holds it. Each overload without a DataBindingComponent reads
 * DataBindingUtil.getDefaultComponent() and delegates to the overload that takes one, so every
 * inflation ends in DataBindingUtil.inflate and every bind in ViewDataBinding.bind, each with the
 * same layout id.
 */
package com.example.myapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.myapplication.R;
import com.garbetec.views.CustomSwipeView;

public abstract class FragmentMsgHxBinding extends ViewDataBinding {
    @NonNull
    public final ListView listview;
    @NonNull
    public final CustomSwipeView swipe;

    /**
     * Passes the component, root view and observable-field count to ViewDataBinding, then keeps
     * the two child views; both fields are final and are set only here.
     */
    protected FragmentMsgHxBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ListView listview, CustomSwipeView swipe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listview = listview;
        this.swipe = swipe;
    }

    @NonNull
    public static FragmentMsgHxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMsgHxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentMsgHxBinding>inflate(inflater, R.layout.fragment_msg_hx, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMsgHxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMsgHxBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passing null and false inflates a detached view with no parent to supply layout params,
        // so the caller must add the root to a container itself.
        return DataBindingUtil.<FragmentMsgHxBinding>inflate(inflater, R.layout.fragment_msg_hx, null, false, component);
    }

    public static FragmentMsgHxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMsgHxBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (FragmentMsgHxBinding)bind(component, view, R.layout.fragment_msg_hx);
    }
}

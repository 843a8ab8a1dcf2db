/*
 * Exposes the ListView and CustomSwipeView of R.layout.fragment_msg_service as final fields and
 * supplies static ways to get an instance, either by inflating that layout or by binding a view
 * that already holds it. The overloads that take no component fetch
 * DataBindingUtil.getDefaultComponent() and forward it, so each path uses the same layout id, and
 * the component passed along may be null.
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

public abstract class FragmentMsgServiceBinding extends ViewDataBinding {
    @NonNull
    public final ListView listview;
    @NonNull
    public final CustomSwipeView swipe;

    /**
     * The views are passed in by whoever builds the binding from the layout; the base class
     * receives the root and a count of observable fields to watch.
     */
    protected FragmentMsgServiceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ListView listview, CustomSwipeView swipe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listview = listview;
        this.swipe = swipe;
    }

    @NonNull
    public static FragmentMsgServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMsgServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is true the inflated view is added to root; when it is false, a
        // non-null root only supplies layout params for the new view.
        return DataBindingUtil.<FragmentMsgServiceBinding>inflate(inflater, R.layout.fragment_msg_service, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMsgServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMsgServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentMsgServiceBinding>inflate(inflater, R.layout.fragment_msg_service, null, false, component);
    }

    public static FragmentMsgServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMsgServiceBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (FragmentMsgServiceBinding)bind(component, view, R.layout.fragment_msg_service);
    }
}

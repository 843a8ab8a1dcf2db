/*
 * Exposes three views of the activity_qinsu_order_details layout as final fields and offers static
 * ways to get a binding for it. Each inflate overload ends in DataBindingUtil.inflate with that
 * layout id and uses the default component when none is given. The bind overloads wrap a view tree
 * that is already inflated, and a concrete subclass supplies the views to the protected
 * constructor.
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
import android.widget.TextView;

import com.example.myapplication.R;

public abstract class ActivityQinsuOrderDetailsBinding extends ViewDataBinding {

    @NonNull
    public final com.garbetec.views.NoScrollListView listview;

    @NonNull
    public final com.garbetec.views.TitleBar titleBar;

    @NonNull
    public final TextView tvTime;

    /**
     * Each view is assigned once here and never replaced; _localFieldCount goes to the base class
     * unchanged.
     */
    protected ActivityQinsuOrderDetailsBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, com.garbetec.views.NoScrollListView listview, com.garbetec.views.TitleBar titleBar,
        TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listview = listview;
        this.titleBar = titleBar;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ActivityQinsuOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Does the same inflation with DataBindingUtil's default component, which stays null
        // unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQinsuOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is false, root only supplies layout params. The implicit cast holds
        // only while this layout maps to this binding type.
        return DataBindingUtil.inflate(inflater, R.layout.activity_qinsu_order_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityQinsuOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQinsuOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // No parent is given, so the inflated root gets no container layout params and is not
        // attached anywhere.
        return DataBindingUtil.inflate(inflater, R.layout.activity_qinsu_order_details, null, false, component);
    }

    public static ActivityQinsuOrderDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQinsuOrderDetailsBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // The lookup returns a general ViewDataBinding for this layout id, and the cast narrows it
        // to this type.
        return (ActivityQinsuOrderDetailsBinding)bind(component, view, R.layout.activity_qinsu_order_details);
    }
}

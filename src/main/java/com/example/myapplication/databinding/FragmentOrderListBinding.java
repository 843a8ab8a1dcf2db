/*
 * Wraps R.layout.fragment_order_list and keeps final references to a LinearLayout, a ListView and
 * a CustomSwipeView, so callers reach them as fields instead of looking them up. Instances come
 * through the static inflate and bind factories. Every overload that lacks a component fills in
 * DataBindingUtil.getDefaultComponent() and calls the fuller overload, which hands the fixed
 * layout id to DataBindingUtil or to ViewDataBinding.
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
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.myapplication.R;
import com.garbetec.views.CustomSwipeView;

public abstract class FragmentOrderListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linNull;
    @NonNull
    public final ListView listview;
    @NonNull
    public final CustomSwipeView swipe;

    /**
     * The three views are stored once here; the order of the parameters after _localFieldCount is
     * the order a subclass must pass them in.
     */
    protected FragmentOrderListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout linNull, ListView listview, CustomSwipeView swipe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linNull = linNull;
        this.listview = listview;
        this.swipe = swipe;
    }

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentOrderListBinding>inflate(inflater, R.layout.fragment_order_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentOrderListBinding>inflate(inflater, R.layout.fragment_order_list, null, false, component);
    }

    public static FragmentOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrderListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id tells the data binding library which binding class to build for view,
        // which is why the result can be cast to this type.
        return (FragmentOrderListBinding)bind(component, view, R.layout.fragment_order_list);
    }
}

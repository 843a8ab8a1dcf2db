/*
 * Binds R.layout.fragment_qinsu to final fields for two ImageViews, a ListView, a RelativeLayout
 * and a CustomSwipeView. Callers get an instance from one of the static factories: the inflate
 * overloads create the view tree from the layout, while bind wraps a tree that already exists.
 * Overloads missing a DataBindingComponent substitute DataBindingUtil.getDefaultComponent(), which
 * is null when no default has been set, and forward to the overload that takes one.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.example.myapplication.R;
import com.garbetec.views.CustomSwipeView;

public abstract class FragmentQinsuBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivMainMessage;
    @NonNull
    public final ListView listview;
    @NonNull
    public final RelativeLayout relOrder;
    @NonNull
    public final CustomSwipeView swipe;

    /**
     * Base state goes to ViewDataBinding first, then the five views are assigned; none of them can
     * be reassigned later.
     */
    protected FragmentQinsuBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivMainMessage, ListView listview, RelativeLayout relOrder, CustomSwipeView swipe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivMainMessage = ivMainMessage;
        this.listview = listview;
        this.relOrder = relOrder;
        this.swipe = swipe;
    }

    @NonNull
    public static FragmentQinsuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQinsuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The layout id is repeated here, in the detached inflate below and in bind; all three
        // must name the same layout for each factory to produce this type.
        return DataBindingUtil.<FragmentQinsuBinding>inflate(inflater, R.layout.fragment_qinsu, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentQinsuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQinsuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentQinsuBinding>inflate(inflater, R.layout.fragment_qinsu, null, false, component);
    }

    public static FragmentQinsuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentQinsuBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (FragmentQinsuBinding)bind(component, view, R.layout.fragment_qinsu);
    }
}

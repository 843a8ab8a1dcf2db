/*
 * Holds references to the views of R.layout.fragment_srceen: four NoScrollGridViews, a
 * LinearLayout, a CustomSwipeView and a TextView. The static inflate overloads build that layout
 * through DataBindingUtil, and bind attaches to a view that already holds it. Overloads without a
 * component use DataBindingUtil.getDefaultComponent() and forward it. FragmentSrceenBindingImpl
 * extends this class and fills the fields from the views it maps out of the layout.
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
import android.widget.TextView;

import com.example.myapplication.R;
import com.garbetec.views.CustomSwipeView;
import com.garbetec.views.NoScrollGridView;

/**
 * Fields and constructor parameters follow alphabetical name order, not layout order; for example,
 * gridviewLevel is the first parameter but comes from slot 6 of the mapped views, while
 * gridviewType comes from slot 3.
 */
public abstract class FragmentSrceenBinding extends ViewDataBinding {
    @NonNull
    public final NoScrollGridView gridviewLevel;
    @NonNull
    public final NoScrollGridView gridviewSort;
    @NonNull
    public final NoScrollGridView gridviewStatus;
    @NonNull
    public final NoScrollGridView gridviewType;
    @NonNull
    public final LinearLayout lin;
    @NonNull
    public final CustomSwipeView swipe;
    @NonNull
    public final TextView tvSure;

    /**
     * FragmentSrceenBindingImpl calls this with views cast from its mapped array, and each view is
     * matched to its parameter by position alone.
     */
    protected FragmentSrceenBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, NoScrollGridView gridviewLevel, NoScrollGridView gridviewSort, NoScrollGridView gridviewStatus, NoScrollGridView gridviewType, LinearLayout lin, CustomSwipeView swipe, TextView tvSure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridviewLevel = gridviewLevel;
        this.gridviewSort = gridviewSort;
        this.gridviewStatus = gridviewStatus;
        this.gridviewType = gridviewType;
        this.lin = lin;
        this.swipe = swipe;
        this.tvSure = tvSure;
    }

    @NonNull
    public static FragmentSrceenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSrceenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentSrceenBinding>inflate(inflater, R.layout.fragment_srceen, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSrceenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSrceenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given, so the inflated root gets no layout params from a container until it
        // is added to one.
        return DataBindingUtil.<FragmentSrceenBinding>inflate(inflater, R.layout.fragment_srceen, null, false, component);
    }

    public static FragmentSrceenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSrceenBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (FragmentSrceenBinding)bind(component, view, R.layout.fragment_srceen);
    }
}

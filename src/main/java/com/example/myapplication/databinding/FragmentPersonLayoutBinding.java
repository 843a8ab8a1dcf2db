/*
 * Gives typed access to fifteen views of R.layout.fragment_person_layout, namely nine
 * LinearLayouts, two ImageViews and four TextViews, so code holding the binding reads them as
 * fields instead of looking them up. Instances are made through static factories: the inflate
 * overloads build the view tree from the layout, and bind wraps a tree that already exists.
 * Overloads without a DataBindingComponent substitute DataBindingUtil.getDefaultComponent() and
 * forward, so only one inflate per path and one bind name the layout id.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.myapplication.R;

/**
 * The class is abstract; callers get an instance from the static inflate or bind methods below,
 * which ask DataBindingUtil to build the concrete binding for the layout id.
 */
public abstract class FragmentPersonLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout fragmentPersonMyAdviseLay;
    @NonNull
    public final LinearLayout fragmentPersonMyAskLay;
    @NonNull
    public final LinearLayout fragmentPersonMyCourseLay;
    @NonNull
    public final ImageView fragmentPersonMyHeadImg;
    @NonNull
    public final LinearLayout fragmentPersonMyKefuLay;
    @NonNull
    public final LinearLayout fragmentPersonMyOrderLay;
    @NonNull
    public final LinearLayout fragmentPersonMyQinsuLay;
    @NonNull
    public final LinearLayout fragmentPersonMySettingLay;
    @NonNull
    public final LinearLayout fragmentPersonMyTestLay;
    @NonNull
    public final ImageView fragmentPersonNewMessageImg;
    @NonNull
    public final TextView fragmentPersonTvFansCount;
    @NonNull
    public final TextView fragmentPersonTvFollowCount;
    @NonNull
    public final TextView fragmentPersonTvNick;
    @NonNull
    public final LinearLayout linear;
    @NonNull
    public final TextView tvMyInfo;

    protected FragmentPersonLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout fragmentPersonMyAdviseLay, LinearLayout fragmentPersonMyAskLay, LinearLayout fragmentPersonMyCourseLay, ImageView fragmentPersonMyHeadImg, LinearLayout fragmentPersonMyKefuLay, LinearLayout fragmentPersonMyOrderLay, LinearLayout fragmentPersonMyQinsuLay, LinearLayout fragmentPersonMySettingLay, LinearLayout fragmentPersonMyTestLay, ImageView fragmentPersonNewMessageImg, TextView fragmentPersonTvFansCount, TextView fragmentPersonTvFollowCount, TextView fragmentPersonTvNick, LinearLayout linear, TextView tvMyInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentPersonMyAdviseLay = fragmentPersonMyAdviseLay;
        this.fragmentPersonMyAskLay = fragmentPersonMyAskLay;
        this.fragmentPersonMyCourseLay = fragmentPersonMyCourseLay;
        this.fragmentPersonMyHeadImg = fragmentPersonMyHeadImg;
        this.fragmentPersonMyKefuLay = fragmentPersonMyKefuLay;
        this.fragmentPersonMyOrderLay = fragmentPersonMyOrderLay;
        this.fragmentPersonMyQinsuLay = fragmentPersonMyQinsuLay;
        this.fragmentPersonMySettingLay = fragmentPersonMySettingLay;
        this.fragmentPersonMyTestLay = fragmentPersonMyTestLay;
        this.fragmentPersonNewMessageImg = fragmentPersonNewMessageImg;
        this.fragmentPersonTvFansCount = fragmentPersonTvFansCount;
        this.fragmentPersonTvFollowCount = fragmentPersonTvFollowCount;
        this.fragmentPersonTvNick = fragmentPersonTvNick;
        this.linear = linear;
        this.tvMyInfo = tvMyInfo;
    }

    /**
     * With a non-null root and attachToRoot false, root is used only to compute layout params, and
     * the returned binding's root view is not yet in the hierarchy.
     */
    @NonNull
    public static FragmentPersonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPersonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentPersonLayoutBinding>inflate(inflater, R.layout.fragment_person_layout, root, attachToRoot, component);
    }

    /**
     * Convenience form for a detached view: it resolves the default component and goes through the
     * two-argument overload, which passes a null parent.
     */
    @NonNull
    public static FragmentPersonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPersonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentPersonLayoutBinding>inflate(inflater, R.layout.fragment_person_layout, null, false, component);
    }

    /**
     * Binds to a view that already holds this layout, such as one inflated by other means, instead
     * of inflating a new one.
     */
    public static FragmentPersonLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPersonLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (FragmentPersonLayoutBinding)bind(component, view, R.layout.fragment_person_layout);
    }
}

/*
 * Declares the public typed view fields of the personal common layout and the static factories
 * that produce a binding for it. Each inflate overload ends in DataBindingUtil.inflate with
 * R.layout.yxl_activity_personal_common_lay, and each bind overload ends in ViewDataBinding.bind
 * with the same layout id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The library returns the concrete object, which is cast to
 * this type, and that subclass supplies the five views through the protected constructor.
 */
package com.example.myapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.example.myapplication.R;

/**
 * Typed view references for the yxl_activity_personal_common_lay layout: one final field per view id,
 * in alphabetical order of the field name.
 */
public abstract class YxlActivityPersonalCommonLayBinding extends ViewDataBinding {
    @NonNull
    public final ImageView activityImgBack;
    @NonNull
    public final ImageView activityImgConfirm;
    @NonNull
    public final TextView activityTvTitle;
    @NonNull
    public final SlidingTabLayout slidingtab;
    @NonNull
    public final ViewPager viewpager;
    /**
     * Parameters are positional and follow the field order above.
     */
    protected YxlActivityPersonalCommonLayBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView activityImgBack
        , ImageView activityImgConfirm
        , TextView activityTvTitle
        , SlidingTabLayout slidingtab
        , ViewPager viewpager
    ) {
        // _localFieldCount goes straight to the base class; the concrete subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.activityImgBack = activityImgBack;
        this.activityImgConfirm = activityImgConfirm;
        this.activityTvTitle = activityTvTitle;
        this.slidingtab = slidingtab;
        this.viewpager = viewpager;
    }

    @NonNull
    public static YxlActivityPersonalCommonLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so this behaves like the four-argument form called with that
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static YxlActivityPersonalCommonLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated tree is added to root, as LayoutInflater does. The
        // library returns the binding created for the layout's root view.
        return DataBindingUtil.<YxlActivityPersonalCommonLayBinding>inflate(inflater, R.layout.yxl_activity_personal_common_lay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static YxlActivityPersonalCommonLayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static YxlActivityPersonalCommonLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the caller must add the returned root view
        // somewhere itself.
        return DataBindingUtil.<YxlActivityPersonalCommonLayBinding>inflate(inflater, R.layout.yxl_activity_personal_common_lay, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an inflated yxl_activity_personal_common_lay layout.
     */
    public static YxlActivityPersonalCommonLayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static YxlActivityPersonalCommonLayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells the library which binding to create for view, and the result is cast
        // to this type.
        return (YxlActivityPersonalCommonLayBinding)bind(bindingComponent, view, R.layout.yxl_activity_personal_common_lay);
    }

}

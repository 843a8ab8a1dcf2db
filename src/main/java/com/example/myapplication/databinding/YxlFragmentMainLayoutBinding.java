/*
 * Declares the public typed view fields of the main fragment layout and the static factories that
 * produce a binding for it. The views include a banner, a grid, a horizontal list, a list, a swipe
 * container and a ViewFlipper. Each inflate overload ends in DataBindingUtil.inflate with
 * R.layout.yxl_fragment_main_layout, and each bind overload ends in ViewDataBinding.bind with the
 * same id. Overloads without a component pass DataBindingUtil.getDefaultComponent(). A concrete
 * subclass supplies the nine views through the protected constructor, and the fields never change
 * afterwards.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.garbetec.views.CustomSwipeView;
import com.garbetec.views.HorizontalListView;
import com.garbetec.views.NoScrollGridView;
import com.garbetec.views.NoScrollListView;
import com.youth.banner.Banner;
import com.example.myapplication.R;

/**
 * Typed view references for the yxl_fragment_main_layout layout: one final field per view id,
 * in alphabetical order of the field name.
 */
public abstract class YxlFragmentMainLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Banner banner;
    @NonNull
    public final NoScrollGridView gridviewMain;
    @NonNull
    public final HorizontalListView hlistviewMainCard;
    @NonNull
    public final ImageView ivMainMessage;
    @NonNull
    public final NoScrollListView listviewMain;
    @NonNull
    public final RelativeLayout relFlipper;
    @NonNull
    public final CustomSwipeView swipe;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewFlipper viewFlipperMain;
    /**
     * Parameters are positional and follow the field order above.
     */
    protected YxlFragmentMainLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Banner banner
        , NoScrollGridView gridviewMain
        , HorizontalListView hlistviewMainCard
        , ImageView ivMainMessage
        , NoScrollListView listviewMain
        , RelativeLayout relFlipper
        , CustomSwipeView swipe
        , TextView tvTitle
        , ViewFlipper viewFlipperMain
    ) {
        // The base class takes the component, the root and the observed-field count; the nine
        // views are stored here.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final, so it refers to the same view object for the whole life of the
        // binding.
        this.banner = banner;
        this.gridviewMain = gridviewMain;
        this.hlistviewMainCard = hlistviewMainCard;
        this.ivMainMessage = ivMainMessage;
        this.listviewMain = listviewMain;
        this.relFlipper = relFlipper;
        this.swipe = swipe;
        this.tvTitle = tvTitle;
        this.viewFlipperMain = viewFlipperMain;
    }

    @NonNull
    public static YxlFragmentMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, so this matches the four-argument form called with it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static YxlFragmentMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root may be null; attachToRoot decides whether the inflated tree is added to it, as with
        // LayoutInflater.
        return DataBindingUtil.<YxlFragmentMainLayoutBinding>inflate(inflater, R.layout.yxl_fragment_main_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static YxlFragmentMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static YxlFragmentMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and no attach, the caller places the returned root view itself.
        return DataBindingUtil.<YxlFragmentMainLayoutBinding>inflate(inflater, R.layout.yxl_fragment_main_layout, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an inflated yxl_fragment_main_layout layout.
     */
    public static YxlFragmentMainLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static YxlFragmentMainLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells the library which binding to build for view, and the cast narrows
        // the result to this type.
        return (YxlFragmentMainLayoutBinding)bind(bindingComponent, view, R.layout.yxl_fragment_main_layout);
    }

}

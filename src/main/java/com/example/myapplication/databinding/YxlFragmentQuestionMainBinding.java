/*
 * Holds typed references to the thirteen views of the question main layout: two ImageViews, three
 * top entries each made of a RelativeLayout, a TextView and a View, a SlidingTabLayout and a
 * ViewPager. The static inflate and bind overloads create the binding, filling in
 * DataBindingUtil's default component when none is given. The protected constructor receives the
 * views already found, one per parameter, and keeps them in final fields for the binding's whole
 * life.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.example.myapplication.R;

/**
 * Typed view references for the yxl_fragment_question_main layout: one final field per view id,
 * in alphabetical order of the field name.
 */
public abstract class YxlFragmentQuestionMainBinding extends ViewDataBinding {
    /**
     * Fields are ordered alphabetically by name, not by position in the layout, so neighbouring
     * fields can sit far apart in the view tree.
     */
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ImageView ivTiwen;
    @NonNull
    public final RelativeLayout relTop1;
    @NonNull
    public final RelativeLayout relTop2;
    @NonNull
    public final RelativeLayout relTop3;
    @NonNull
    public final SlidingTabLayout slidingtab;
    @NonNull
    public final TextView tvTop1;
    @NonNull
    public final TextView tvTop2;
    @NonNull
    public final TextView tvTop3;
    @NonNull
    public final View viewTop1;
    @NonNull
    public final View viewTop2;
    @NonNull
    public final View viewTop3;
    @NonNull
    public final ViewPager viewpager;
    /**
     * Parameters are positional and follow the field order above.
     */
    protected YxlFragmentQuestionMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivSearch
        , ImageView ivTiwen
        , RelativeLayout relTop1
        , RelativeLayout relTop2
        , RelativeLayout relTop3
        , SlidingTabLayout slidingtab
        , TextView tvTop1
        , TextView tvTop2
        , TextView tvTop3
        , View viewTop1
        , View viewTop2
        , View viewTop3
        , ViewPager viewpager
    ) {
        // YxlFragmentQuestionMainBindingImpl passes 0 for the local field count, because it
        // watches no observables.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments pair each parameter with the field of the same name. Swapping two same-typed
        // arguments, such as tvTop1 and tvTop2, would compile but bind the wrong views.
        this.ivSearch = ivSearch;
        this.ivTiwen = ivTiwen;
        this.relTop1 = relTop1;
        this.relTop2 = relTop2;
        this.relTop3 = relTop3;
        this.slidingtab = slidingtab;
        this.tvTop1 = tvTop1;
        this.tvTop2 = tvTop2;
        this.tvTop3 = tvTop3;
        this.viewTop1 = viewTop1;
        this.viewTop2 = viewTop2;
        this.viewTop3 = viewTop3;
        this.viewpager = viewpager;
    }

    @NonNull
    public static YxlFragmentQuestionMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the application-wide default component; the four-argument overload lets a
        // caller supply its own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static YxlFragmentQuestionMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // provides layout params.
        return DataBindingUtil.<YxlFragmentQuestionMainBinding>inflate(inflater, R.layout.yxl_fragment_question_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static YxlFragmentQuestionMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument form, with DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static YxlFragmentQuestionMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root is detached and has no container layout
        // params.
        return DataBindingUtil.<YxlFragmentQuestionMainBinding>inflate(inflater, R.layout.yxl_fragment_question_main, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an inflated yxl_fragment_question_main layout.
     */
    public static YxlFragmentQuestionMainBinding bind(@NonNull View view) {
        // Uses the default component for a view that was already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static YxlFragmentQuestionMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id picks the binding class. The cast holds only when the view came from
        // yxl_fragment_question_main.
        return (YxlFragmentQuestionMainBinding)bind(bindingComponent, view, R.layout.yxl_fragment_question_main);
    }

}

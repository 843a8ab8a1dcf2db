/*
 * Holds typed references to the three views of the hot-questions fragment layout, and provides the
 * static entry points that create them. Each inflate overload that takes no component fills in
 * DataBindingUtil's default one and delegates to an overload that inflates
 * R.layout.yxl_fragment_question_hot. The bind overloads do the same for a view that is already
 * inflated and cast the result. The fields are set once, in the constructor, and never change.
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

import com.garbetec.views.CustomSwipeView;
import com.example.myapplication.R;

/**
 * Typed view references for the yxl_fragment_question_hot layout: one final field per view id,
 * in alphabetical order of the field name.
 */
public abstract class YxlFragmentQuestionHotBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linNull;
    @NonNull
    public final ListView listview;
    @NonNull
    public final CustomSwipeView swipe;
    /**
     * Parameters are positional and follow the field order above.
     */
    protected YxlFragmentQuestionHotBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linNull
        , ListView listview
        , CustomSwipeView swipe
    ) {
        // YxlFragmentQuestionHotBindingImpl passes 0 for _localFieldCount, since it observes
        // nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.linNull = linNull;
        this.listview = listview;
        this.swipe = swipe;
    }

    @NonNull
    public static YxlFragmentQuestionHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument overload takes an explicit one instead.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static YxlFragmentQuestionHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params for the inflated view; with
        // true, the inflated view is also added to root.
        return DataBindingUtil.<YxlFragmentQuestionHotBinding>inflate(inflater, R.layout.yxl_fragment_question_hot, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static YxlFragmentQuestionHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static YxlFragmentQuestionHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing a null parent means the inflated root gets no layout params from a container and
        // is not attached to one.
        return DataBindingUtil.<YxlFragmentQuestionHotBinding>inflate(inflater, R.layout.yxl_fragment_question_hot, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an inflated yxl_fragment_question_hot layout.
     */
    public static YxlFragmentQuestionHotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static YxlFragmentQuestionHotBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells DataBindingUtil's mapper which binding class to build for the view.
        // The cast holds only for views inflated from this layout.
        return (YxlFragmentQuestionHotBinding)bind(bindingComponent, view, R.layout.yxl_fragment_question_hot);
    }

}

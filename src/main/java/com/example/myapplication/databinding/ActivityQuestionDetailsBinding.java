/*
 * Declares the six views that the activity_question_details layout exposes, including a share
 * icon, a list, a swipe container, a title bar and two TextViews, as final fields. A subclass
 * passes those fields in once through the protected constructor. The static inflate overloads
 * build the layout and return its binding, and the bind overloads wrap an existing view tree.
 * Overloads without a component argument use DataBindingUtil's default component.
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
import android.widget.TextView;

import com.example.myapplication.R;
import com.garbetec.views.CustomSwipeView;

public abstract class ActivityQuestionDetailsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ListView listview;

    @NonNull
    public final CustomSwipeView swipe;

    @NonNull
    public final com.garbetec.views.TitleBar titleBar;

    @NonNull
    public final TextView tvGoAnswer;

    @NonNull
    public final TextView tvTitle;

    /**
     * The view arguments arrive in alphabetical field order and are stored unchanged;
     * _localFieldCount goes to the base class as given.
     */
    protected ActivityQuestionDetailsBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, ImageView ivShare, ListView listview, CustomSwipeView swipe,
        com.garbetec.views.TitleBar titleBar, TextView tvGoAnswer, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivShare = ivShare;
        this.listview = listview;
        this.swipe = swipe;
        this.titleBar = titleBar;
        this.tvGoAnswer = tvGoAnswer;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityQuestionDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which keeps the parent and attach choice of the
        // caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQuestionDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The root supplies layout params even when attachToRoot is false. The implicit cast holds
        // only while this layout maps to this type.
        return DataBindingUtil.inflate(inflater, R.layout.activity_question_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityQuestionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the standalone overload, so nothing is attached and no parent is used.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQuestionDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // The null parent means the root gets no layout params from a container, and the caller
        // must attach it.
        return DataBindingUtil.inflate(inflater, R.layout.activity_question_details, null, false, component);
    }

    public static ActivityQuestionDetailsBinding bind(@NonNull View view) {
        // Uses the default component for binding a tree that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQuestionDetailsBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // The result of the lookup for this layout id is narrowed by the cast to this binding
        // type.
        return (ActivityQuestionDetailsBinding)bind(component, view, R.layout.activity_question_details);
    }
}

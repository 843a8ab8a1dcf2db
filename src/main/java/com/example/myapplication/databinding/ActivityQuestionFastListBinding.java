/*
 * Wraps the activity_question_fast_list layout so callers reach its seven child views through
 * typed final fields instead of looking them up by id. The static inflate overloads build a fresh
 * view tree from that layout, while bind attaches to a tree that already holds it. Each overload
 * without a DataBindingComponent fills in DataBindingUtil.getDefaultComponent() and delegates to
 * its sibling. The fields are set once in the constructor, so a binding stays tied to one view
 * tree for its whole life.
 */
package com.example.myapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import com.garbetec.views.TitleBar;

public abstract class ActivityQuestionFastListBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final ListView listview;
    @NonNull
    public final CustomSwipeView swipe;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvGoAnswer;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    /**
     * The child views are stored as given, and the root plus localFieldCount go to
     * ViewDataBinding, which sizes its slots for observed fields from that count.
     */
    protected ActivityQuestionFastListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivShare, ListView listview, CustomSwipeView swipe, TitleBar titleBar, TextView tvGoAnswer, TextView tvTime, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivShare = ivShare;
        this.listview = listview;
        this.swipe = swipe;
        this.titleBar = titleBar;
        this.tvGoAnswer = tvGoAnswer;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityQuestionFastListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQuestionFastListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_question_fast_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityQuestionFastListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQuestionFastListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null parent the new root view gets no layout params from a container and stays
        // detached until the caller adds it somewhere.
        return DataBindingUtil.inflate(inflater, R.layout.activity_question_fast_list, null, false, component);
    }

    public static ActivityQuestionFastListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQuestionFastListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast is only sound for a view that was inflated from activity_question_fast_list,
        // because the lookup is keyed by that layout id.
        return (ActivityQuestionFastListBinding) bind(component, view, R.layout.activity_question_fast_list);
    }
}

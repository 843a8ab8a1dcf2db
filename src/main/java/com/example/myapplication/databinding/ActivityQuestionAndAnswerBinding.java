/*
 * Gives typed access to seven views of the activity_question_and_answer layout, including a swipe
 * container, a list and several TextViews, through final fields that the protected constructor
 * sets once. The static inflate overloads create the view tree and its binding, either under a
 * given parent or standalone. The bind overloads attach a binding to a tree that already exists.
 * Every overload without a component argument passes DataBindingUtil's default component.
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

import com.example.myapplication.R;

public abstract class ActivityQuestionAndAnswerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout linNull;

    @NonNull
    public final android.widget.ListView listview;

    @NonNull
    public final com.garbetec.views.CustomSwipeView swipe;

    @NonNull
    public final android.widget.TextView tvAnswer;

    @NonNull
    public final android.widget.TextView tvNull;

    @NonNull
    public final android.widget.TextView tvNull2;

    @NonNull
    public final android.widget.TextView tvQuestion;

    /**
     * Stores each view exactly once; the fields are final, so a binding never points at a
     * different view later.
     */
    protected ActivityQuestionAndAnswerBinding(DataBindingComponent _bindingComponent,
        View _root, int _localFieldCount, android.widget.LinearLayout linNull,
        android.widget.ListView listview, com.garbetec.views.CustomSwipeView swipe,
        android.widget.TextView tvAnswer, android.widget.TextView tvNull,
        android.widget.TextView tvNull2, android.widget.TextView tvQuestion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linNull = linNull;
        this.listview = listview;
        this.swipe = swipe;
        this.tvAnswer = tvAnswer;
        this.tvNull = tvNull;
        this.tvNull2 = tvNull2;
        this.tvQuestion = tvQuestion;
    }

    @NonNull
    public static ActivityQuestionAndAnswerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers without a custom component need only
        // the inflater, parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQuestionAndAnswerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true, the new views are added to root, and the returned binding still
        // describes the newly inflated layout rather than root itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_question_and_answer, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityQuestionAndAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQuestionAndAnswerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // Passes no parent and no attachment, so the caller must add the returned binding's root
        // to a container itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_question_and_answer, null, false, component);
    }

    public static ActivityQuestionAndAnswerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQuestionAndAnswerBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // The lookup yields a general binding for this layout id, and the cast narrows it to this
        // class.
        return (ActivityQuestionAndAnswerBinding)bind(component, view, R.layout.activity_question_and_answer);
    }
}

/*
 * Binds the activity_question_recommend layout but exposes no child views as fields, so callers
 * get only what ViewDataBinding itself offers, such as the root view. As in the other bindings,
 * the short overloads supply the default component and delegate. Every path ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind keyed by this one layout id.
 */
package com.example.myapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.myapplication.R;

public abstract class ActivityQuestionRecommendBinding extends android.databinding.ViewDataBinding {

    /**
     * With no view fields, only the root and the field count are passed on to the base class.
     */
    protected ActivityQuestionRecommendBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static ActivityQuestionRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, which may be null if none was ever set, and the
        // four-argument overload accepts null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQuestionRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The implicit cast relies on this layout id always mapping to this binding class.
        return DataBindingUtil.inflate(inflater, R.layout.activity_question_recommend, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityQuestionRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQuestionRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Same inflation with no parent, so the returned root is unattached and has no
        // parent-derived layout params.
        return DataBindingUtil.inflate(inflater, R.layout.activity_question_recommend, null, false, component);
    }

    public static ActivityQuestionRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQuestionRecommendBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Recovers a binding for a view tree that already exists; the view must come from
        // activity_question_recommend for the cast to hold.
        return (ActivityQuestionRecommendBinding) bind(component, view, R.layout.activity_question_recommend);
    }
}

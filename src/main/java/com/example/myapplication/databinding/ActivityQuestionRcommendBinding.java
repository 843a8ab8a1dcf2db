/*
 * Gives typed access to the list and the count text of the activity_question_rcommend layout,
 * either by inflating that layout or by binding to a tree that already has it. The overloads that
 * take no component pass DataBindingUtil.getDefaultComponent() and defer to the ones that do. That
 * leaves three places that name the layout id, and they must change together if the layout is
 * renamed.
 */
package com.example.myapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.myapplication.R;

public abstract class ActivityQuestionRcommendBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final ListView listview;
    @NonNull
    public final TextView tvNum;

    /**
     * localFieldCount is forwarded as is. The two views must already have been found in root
     * before this constructor runs, since the fields are final and cannot be set later.
     */
    protected ActivityQuestionRcommendBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ListView listview, TextView tvNum) {
        super(bindingComponent, root, localFieldCount);
        this.listview = listview;
        this.tvNum = tvNum;
    }

    @NonNull
    public static ActivityQuestionRcommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQuestionRcommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The return type is inferred from this method's declared result, so no explicit cast is
        // written. The call yields this class only if the layout id maps to it.
        return DataBindingUtil.inflate(inflater, R.layout.activity_question_rcommend, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityQuestionRcommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQuestionRcommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passing null and false creates a detached tree whose root has no parent layout params.
        return DataBindingUtil.inflate(inflater, R.layout.activity_question_rcommend, null, false, component);
    }

    public static ActivityQuestionRcommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQuestionRcommendBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast to this class depends on the view really coming from
        // activity_question_rcommend.
        return (ActivityQuestionRcommendBinding) bind(component, view, R.layout.activity_question_rcommend);
    }
}

/*
 * Declares the typed view fields for activity_question and the static factories that produce a
 * binding from it. Each inflate overload supplies the default DataBindingComponent when none is
 * given and passes the layout id to DataBindingUtil, which inflates the layout and returns the
 * concrete subclass. bind does the same for a view tree that already exists. A subclass
 * constructor supplies the views in parameter order, and the final fields then keep those
 * references for the binding's lifetime.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.myapplication.R;

/**
 * Typed view references for the activity_question layout: one final field per view id,
 * in alphabetical order of the field name.
 */
public abstract class ActivityQuestionBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbNim;
    @NonNull
    public final EditText etInput;
    @NonNull
    public final EditText etTitle;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final TextView tvInputNum;
    @NonNull
    public final TextView tvRecommmendNum;
    @NonNull
    public final TextView tvTiwen;
    @NonNull
    public final TextView tvYaoqin;
    /**
     * Parameters are positional and follow the field order above.
     */
    protected ActivityQuestionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CheckBox cbNim
        , EditText etInput
        , EditText etTitle
        , ImageView iv
        , TextView tvInputNum
        , TextView tvRecommmendNum
        , TextView tvTiwen
        , TextView tvYaoqin
    ) {
        // The base class is initialised first. The local field count is how many observable fields
        // the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // Several parameters share a type: two are EditText and four are TextView. A caller that
        // passes them out of order compiles fine but leaves these fields pointing at the wrong
        // widgets.
        this.cbNim = cbNim;
        this.etInput = etInput;
        this.etTitle = etTitle;
        this.iv = iv;
        this.tvInputNum = tvInputNum;
        this.tvRecommmendNum = tvRecommmendNum;
        this.tvTiwen = tvTiwen;
        this.tvYaoqin = tvYaoqin;
    }

    @NonNull
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns null unless a default was set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a non-null root and attachToRoot false, root only supplies layout parameters. With
        // true, the inflated tree is also added to root.
        return DataBindingUtil.<ActivityQuestionBinding>inflate(inflater, R.layout.activity_question, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the parentless overload below, so the result is never attached to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent, so the inflated root takes no layout parameters from a container and is not
        // attached anywhere.
        return DataBindingUtil.<ActivityQuestionBinding>inflate(inflater, R.layout.activity_question, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an inflated activity_question layout.
     */
    public static ActivityQuestionBinding bind(@NonNull View view) {
        // Uses the same default component as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when view came from activity_question. The layout id tells the base
        // bind which implementation to build.
        return (ActivityQuestionBinding)bind(bindingComponent, view, R.layout.activity_question);
    }

}

/*
 * Holds typed references to the two views of the activity_message layout, a FrameLayout and a
 * TitleBar, and provides static factories that create an instance. Each inflate overload ends in
 * DataBindingUtil.inflate with R.layout.activity_message, which selects the binding class
 * registered for that layout. The bind overloads wrap a view that has already been inflated.
 * Overloads that take no DataBindingComponent pass DataBindingUtil.getDefaultComponent().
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
import android.widget.FrameLayout;

import com.garbetec.views.TitleBar;
import com.example.myapplication.R;

/**
 * Typed view references for the activity_advice layout: one final field per view id,
 * in alphabetical order of the field name.
 */
public abstract class ActivityAdviceBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TitleBar titleBar;
    /**
     * Parameters are positional and follow the field order above.
     */
    protected ActivityAdviceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , TitleBar titleBar
    ) {
        // The base class is initialized first, and the view fields are assigned after it. The
        // fields are final, so a binding keeps the same views for its whole life.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityAdviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAdviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a non-null root and attachToRoot false, the root only supplies layout parameters.
        // With attachToRoot true, the inflated view is also added to the root.
        return DataBindingUtil.<ActivityAdviceBinding>inflate(inflater, R.layout.activity_advice, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAdviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the two-argument overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAdviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the returned view is detached and has no layout
        // parameters taken from a parent.
        return DataBindingUtil.<ActivityAdviceBinding>inflate(inflater, R.layout.activity_advice, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an inflated activity_advice layout.
     */
    public static ActivityAdviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAdviceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if the binding produced for R.layout.activity_advice is an
        // ActivityAdviceBinding.
        return (ActivityAdviceBinding)bind(bindingComponent, view, R.layout.activity_advice);
    }

}

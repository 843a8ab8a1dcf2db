/*
 * Wraps R.layout.dialog_type, whose binding exposes only a close image and the type grid. The
 * static inflate overloads delegate to DataBindingUtil.inflate. They add the default component
 * when none is given and a null, unattached parent when the caller gives none. bind covers a view
 * that was inflated earlier.
 */
package com.example.myapplication.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.myapplication.R;

public abstract class DialogTypeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView close;
    @NonNull
    public final android.widget.GridView gridviewType;

    /**
     * Only two views are taken; localFieldCount is passed on to the superclass untouched.
     */
    protected DialogTypeBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView close
        , android.widget.GridView gridviewType
    ) {
        super(bindingComponent, root, localFieldCount);
        this.close = close;
        this.gridviewType = gridviewType;
    }

    @NonNull
    public static DialogTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The three-argument overload ends here; the single-argument one ends in the parentless
     * overload below.
     */
    @NonNull
    public static DialogTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<DialogTypeBinding>inflate(inflater, R.layout.dialog_type, root, attachToRoot, component);
    }

    @NonNull
    public static DialogTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The returned root has no parent; the caller adds it where it is shown.
     */
    @NonNull
    public static DialogTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<DialogTypeBinding>inflate(inflater, R.layout.dialog_type, null, false, component);
    }

    /**
     * Uses the default component for the lookup.
     */
    public static DialogTypeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Narrows the binding returned for R.layout.dialog_type to this type.
     */
    public static DialogTypeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        return (DialogTypeBinding)bind(component, view, R.layout.dialog_type);
    }

}

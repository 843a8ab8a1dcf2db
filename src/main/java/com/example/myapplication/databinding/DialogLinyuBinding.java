/*
 * Holds the four id-carrying views of R.layout.dialog_linyu as final public fields and supplies
 * factories that inflate or bind that layout. The inflate overloads all resolve through
 * DataBindingUtil.inflate. Where the caller omits them, they fill in the default component or a
 * null, unattached parent. bind wraps a view already inflated from this layout.
 */
package com.example.myapplication.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.myapplication.R;

public abstract class DialogLinyuBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ListView listview;
    @NonNull
    public final android.widget.RelativeLayout relTop;
    @NonNull
    public final android.widget.TextView tvSure;

    /**
     * Fields are assigned exactly as passed; a view from the wrong layout is not caught here.
     */
    protected DialogLinyuBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivClose
        , android.widget.ListView listview
        , android.widget.RelativeLayout relTop
        , android.widget.TextView tvSure
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivClose = ivClose;
        this.listview = listview;
        this.relTop = relTop;
        this.tvSure = tvSure;
    }

    /**
     * Same as the four-argument form, using the default component.
     */
    @NonNull
    public static DialogLinyuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLinyuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<DialogLinyuBinding>inflate(inflater, R.layout.dialog_linyu, root, attachToRoot, component);
    }

    /**
     * Detached inflation: the result has no parent until the caller adds its root somewhere.
     */
    @NonNull
    public static DialogLinyuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLinyuBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<DialogLinyuBinding>inflate(inflater, R.layout.dialog_linyu, null, false, component);
    }

    public static DialogLinyuBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes ViewDataBinding.bind produced a binding for dialog_linyu, so a view
     * inflated from another layout does not belong here.
     */
    public static DialogLinyuBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        return (DialogLinyuBinding)bind(component, view, R.layout.dialog_linyu);
    }

}

/*
 * Declares the typed view fields for the evaluate dialog layout and the static entry points that
 * produce them. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.dialog_evaluate. Overloads without a component fill in the default one, and those
 * without a parent inflate detached. The bind overloads attach a binding to a view that is already
 * inflated, and a subclass fills the fields through the protected constructor, which takes the
 * views in field order.
 */
package com.example.myapplication.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.myapplication.R;

public abstract class DialogEvaluateBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox cbNim;
    @NonNull
    public final android.widget.EditText etInput;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    public final android.widget.ImageView ivSex;
    @NonNull
    public final com.garbetec.views.StarBar starbar;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvSure;

    /**
     * localFieldCount sizes the superclass's table of observed fields; the views are stored as
     * given, with no check that they match the layout.
     */
    protected DialogEvaluateBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.CheckBox cbNim
        , android.widget.EditText etInput
        , android.widget.ImageView ivClose
        , android.widget.ImageView ivHead
        , android.widget.ImageView ivSex
        , com.garbetec.views.StarBar starbar
        , android.widget.TextView tvName
        , android.widget.TextView tvSure
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cbNim = cbNim;
        this.etInput = etInput;
        this.ivClose = ivClose;
        this.ivHead = ivHead;
        this.ivSex = ivSex;
        this.starbar = starbar;
        this.tvName = tvName;
        this.tvSure = tvSure;
    }

    /**
     * The default component stays null unless the app sets one through
     * DataBindingUtil.setDefaultComponent.
     */
    @NonNull
    public static DialogEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null root the XML root's layout params are dropped; attachToRoot only has effect when
     * root is non-null.
     */
    @NonNull
    public static DialogEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<DialogEvaluateBinding>inflate(inflater, R.layout.dialog_evaluate, root, attachToRoot, component);
    }

    @NonNull
    public static DialogEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        // The caller must place binding.getRoot() into a window or view hierarchy itself.
        return android.databinding.DataBindingUtil.<DialogEvaluateBinding>inflate(inflater, R.layout.dialog_evaluate, null, false, component);
    }

    public static DialogEvaluateBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DialogEvaluateBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        return (DialogEvaluateBinding)bind(component, view, R.layout.dialog_evaluate);
    }

}

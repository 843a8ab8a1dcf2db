/*
 * Gives typed access to the close image view, two text inputs and the price grid of
 * R.layout.dialog_money, plus static factories that return a binding. Inflation goes through
 * DataBindingUtil.inflate with this layout id. The overloads without a component pass the default
 * one, and the ones without a parent pass null and false. bind instead looks up or creates the
 * binding for an existing view.
 */
package com.example.myapplication.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.myapplication.R;

public abstract class DialogMoneyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView close;
    @NonNull
    public final android.widget.EditText et1;
    @NonNull
    public final android.widget.EditText et2;
    @NonNull
    public final android.widget.GridView gridviewPrice;

    /**
     * The view fields are final, so each binding keeps the views given here for its whole life;
     * localFieldCount goes to the superclass unchanged.
     */
    protected DialogMoneyBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView close
        , android.widget.EditText et1
        , android.widget.EditText et2
        , android.widget.GridView gridviewPrice
    ) {
        super(bindingComponent, root, localFieldCount);
        this.close = close;
        this.et1 = et1;
        this.et2 = et2;
        this.gridviewPrice = gridviewPrice;
    }

    @NonNull
    public static DialogMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * root serves as the source of layout params and, when attachToRoot is true, also as the
     * parent the view is added to.
     */
    @NonNull
    public static DialogMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<DialogMoneyBinding>inflate(inflater, R.layout.dialog_money, root, attachToRoot, component);
    }

    /**
     * Detached and parentless, using the default component.
     */
    @NonNull
    public static DialogMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<DialogMoneyBinding>inflate(inflater, R.layout.dialog_money, null, false, component);
    }

    public static DialogMoneyBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DialogMoneyBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        return (DialogMoneyBinding)bind(component, view, R.layout.dialog_money);
    }

}

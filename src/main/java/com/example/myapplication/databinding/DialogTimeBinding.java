/*
 * Maps R.layout.dialog_time to a binding with final fields for the close image, two time text
 * views and tvAll. Each inflate overload forwards to DataBindingUtil.inflate with this layout id,
 * defaulting the component and inflating unattached where no parent is given. The bind overloads
 * cover a view already inflated from this layout.
 */
package com.example.myapplication.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.myapplication.R;

public abstract class DialogTimeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView close;
    @NonNull
    public final android.widget.TextView time1;
    @NonNull
    public final android.widget.TextView time2;
    @NonNull
    public final android.widget.TextView tvAll;

    /**
     * The caller passes views in field order; time1 and time2 share a type, so swapping them would
     * still compile.
     */
    protected DialogTimeBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView close
        , android.widget.TextView time1
        , android.widget.TextView time2
        , android.widget.TextView tvAll
    ) {
        super(bindingComponent, root, localFieldCount);
        this.close = close;
        this.time1 = time1;
        this.time2 = time2;
        this.tvAll = tvAll;
    }

    @NonNull
    public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null root makes attachToRoot irrelevant and drops the XML root's layout params.
     */
    @NonNull
    public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<DialogTimeBinding>inflate(inflater, R.layout.dialog_time, root, attachToRoot, component);
    }

    @NonNull
    public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Equivalent to passing a null root with attachToRoot false.
     */
    @NonNull
    public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<DialogTimeBinding>inflate(inflater, R.layout.dialog_time, null, false, component);
    }

    public static DialogTimeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The lookup uses R.layout.dialog_time, so the view passed must come from that layout.
     */
    public static DialogTimeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        return (DialogTimeBinding)bind(component, view, R.layout.dialog_time);
    }

}

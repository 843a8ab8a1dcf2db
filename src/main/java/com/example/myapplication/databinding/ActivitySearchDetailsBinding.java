/*
 * Gives typed access to the four views of the activity_search_details layout: a text input, a
 * list, and two controls. Callers either inflate the layout through DataBindingUtil or bind to an
 * existing tree of it. The component-less overloads read DataBindingUtil.getDefaultComponent() at
 * call time, so they pick up whatever default is set at that moment.
 */
package com.example.myapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.myapplication.R;

public abstract class ActivitySearchDetailsBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final EditText etText;
    @NonNull
    public final ListView listview;
    /**
     * This field is declared as an ImageView despite its prefix, so only ImageView methods are
     * available on it.
     */
    @NonNull
    public final ImageView tvBack;
    @NonNull
    public final TextView tvCancel;

    protected ActivitySearchDetailsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText etText, ListView listview, ImageView tvBack, TextView tvCancel) {
        super(bindingComponent, root, localFieldCount);
        this.etText = etText;
        this.listview = listview;
        this.tvBack = tvBack;
        this.tvCancel = tvCancel;
    }

    @NonNull
    public static ActivitySearchDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // A non-null root with attachToRoot true adds the inflated tree to root. With false, root
        // only shapes the layout params.
        return DataBindingUtil.inflate(inflater, R.layout.activity_search_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySearchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent leaves the inflated root detached and without layout params from a
        // container.
        return DataBindingUtil.inflate(inflater, R.layout.activity_search_details, null, false, component);
    }

    public static ActivitySearchDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The lookup is keyed by activity_search_details, so the cast is only valid for a view
        // inflated from that layout.
        return (ActivitySearchDetailsBinding) bind(component, view, R.layout.activity_search_details);
    }
}

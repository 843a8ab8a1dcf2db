/*
 * Gives final, typed fields for the ImageView, the RelativeLayout and the three TextViews in
 * R.layout.view_fast_head, plus static factories that produce an instance. The inflate overloads
 * build the views from that layout, with or without a parent and with the default or a given
 * DataBindingComponent, while bind wraps a view that already holds the layout. Each short overload
 * fills in DataBindingUtil.getDefaultComponent() and forwards, so only two methods name the layout
 * for inflation and one names it for binding.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.myapplication.R;

public abstract class ViewFastHeadBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iv;
    @NonNull
    public final RelativeLayout relGoAsk;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the five views after ViewDataBinding has taken the root; _localFieldCount is the
     * number of observable fields the base class will watch.
     */
    protected ViewFastHeadBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView iv, RelativeLayout relGoAsk, TextView tvContent, TextView tvTime, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.relGoAsk = relGoAsk;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ViewFastHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If root is null, LayoutInflater ignores attachToRoot and the view is returned
        // unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewFastHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ViewFastHeadBinding>inflate(inflater, R.layout.view_fast_head, root, attachToRoot, component);
    }

    @NonNull
    public static ViewFastHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewFastHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ViewFastHeadBinding>inflate(inflater, R.layout.view_fast_head, null, false, component);
    }

    public static ViewFastHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewFastHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ViewFastHeadBinding)bind(component, view, R.layout.view_fast_head);
    }
}

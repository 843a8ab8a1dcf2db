/*
 * Declares typed fields for the advice order item layout, plus the static calls that produce them.
 * Each inflate overload ends in DataBindingUtil.inflate with R.layout.activity_advice_order_item,
 * and each bind overload wraps a view that already exists. When no component is given, both paths
 * fall back to DataBindingUtil.getDefaultComponent. ActivityAdviceOrderItemBindingImpl fills the
 * twelve final fields through the protected constructor, so callers read views such as tvPrice
 * directly.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.myapplication.R;

public abstract class ActivityAdviceOrderItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final LinearLayout lin1;
    @NonNull
    public final RelativeLayout relHead;
    @NonNull
    public final TextView tvCall;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOrder;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvStart;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvType;
    /**
     * Parameters come in field-name order, not slot order. Callers must pass views in exactly this
     * order, because the ten TextView parameters sit side by side and a swapped pair compiles and
     * runs without error, putting text into the wrong view.
     */
    protected ActivityAdviceOrderItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivHead
        , LinearLayout lin1
        , RelativeLayout relHead
        , TextView tvCall
        , TextView tvName
        , TextView tvOrder
        , TextView tvPrice
        , TextView tvStart
        , TextView tvStatus
        , TextView tvSure
        , TextView tvTime
        , TextView tvType
    ) {
        // The base class sizes its tracking of observed fields from _localFieldCount; the shown
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.lin1 = lin1;
        this.relHead = relHead;
        this.tvCall = tvCall;
        this.tvName = tvName;
        this.tvOrder = tvOrder;
        this.tvPrice = tvPrice;
        this.tvStart = tvStart;
        this.tvStatus = tvStatus;
        this.tvSure = tvSure;
        this.tvTime = tvTime;
        this.tvType = tvType;
    }

    /**
     * Uses whatever component DataBindingUtil.setDefaultComponent last installed, or null if none
     * was set.
     */
    @NonNull
    public static ActivityAdviceOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, root only supplies layout parameters and the new view is not added
     * to it.
     */
    @NonNull
    public static ActivityAdviceOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_advice_order_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAdviceOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the item root's layout attributes get no
     * parent to resolve against until it is added to a container.
     */
    @NonNull
    public static ActivityAdviceOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_advice_order_item, null, false, bindingComponent);
    }
    public static ActivityAdviceOrderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from this layout and casts the library's result to this type.
     */
    public static ActivityAdviceOrderItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAdviceOrderItemBinding)bind(bindingComponent, view, R.layout.activity_advice_order_item);
    }

}

/*
 * Exposes twelve views of the adapter_advice_list layout as typed final fields: images, text, a
 * price container, a head container and a tag list. Inflation and binding both go through
 * DataBindingUtil or ViewDataBinding keyed by that one layout id. The overloads without a
 * component add the default one and call the fuller form. The fields are assigned once, so a
 * binding keeps pointing at the same views for as long as it lives.
 */
package com.example.myapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import com.garbetec.views.tagGroup.TagListView;

public abstract class AdapterAdviceListBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivSex;
    @NonNull
    public final ImageView ivStatus;
    /**
     * The price text sits alongside this container, so the two can be shown or hidden separately.
     */
    @NonNull
    public final LinearLayout linPrice;
    @NonNull
    public final RelativeLayout relHead;
    @NonNull
    public final TagListView taglist;
    /**
     * The type is ImageView, not TextView, even though the name carries the tv prefix.
     */
    @NonNull
    public final ImageView tvCall;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNo;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTime;

    /**
     * The parameter order must match the field order used by whatever subclass calls this, since
     * adjacent parameters share types and a swap would still compile.
     */
    protected AdapterAdviceListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivHead, ImageView ivSex, ImageView ivStatus, LinearLayout linPrice, RelativeLayout relHead, TagListView taglist, ImageView tvCall, TextView tvLevel, TextView tvName, TextView tvNo, TextView tvPrice, TextView tvTime) {
        super(bindingComponent, root, localFieldCount);
        this.ivHead = ivHead;
        this.ivSex = ivSex;
        this.ivStatus = ivStatus;
        this.linPrice = linPrice;
        this.relHead = relHead;
        this.taglist = taglist;
        this.tvCall = tvCall;
        this.tvLevel = tvLevel;
        this.tvName = tvName;
        this.tvNo = tvNo;
        this.tvPrice = tvPrice;
        this.tvTime = tvTime;
    }

    @NonNull
    public static AdapterAdviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // To place a row inside a parent container without adding it yet, pass the parent with
        // attachToRoot false. The row then gets that parent's layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterAdviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.adapter_advice_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterAdviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterAdviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null parent the row's root has no layout params from a container until it is
        // added to one.
        return DataBindingUtil.inflate(inflater, R.layout.adapter_advice_list, null, false, component);
    }

    public static AdapterAdviceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterAdviceListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only when the view tree came from adapter_advice_list.
        return (AdapterAdviceListBinding) bind(component, view, R.layout.adapter_advice_list);
    }
}

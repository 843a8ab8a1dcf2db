/*
 * Exposes nine views of the adapter_qingsu_list layout as typed final fields, with factory methods
 * that either inflate the layout or bind to an existing tree of it. Each overload that omits the
 * component supplies DataBindingUtil.getDefaultComponent() and delegates. The field set overlaps
 * AdapterAdviceListBinding, but the types differ for tvCall, so code shared between the two rows
 * cannot use that field the same way.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.myapplication.R;
import com.garbetec.views.tagGroup.TagListView;

public abstract class AdapterQingsuListBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivSex;
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final RelativeLayout relHead;
    @NonNull
    public final TagListView taglist;
    /**
     * Here tvCall is a TextView, whereas AdapterAdviceListBinding declares a field of the same
     * name as an ImageView.
     */
    @NonNull
    public final TextView tvCall;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNum;

    /**
     * Adjacent parameters share types, for example four TextViews in a row, so the argument order
     * must line up with the fields or views are silently swapped.
     */
    protected AdapterQingsuListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivHead, ImageView ivSex, ImageView ivStatus, RelativeLayout relHead, TagListView taglist, TextView tvCall, TextView tvLevel, TextView tvName, TextView tvNum) {
        super(bindingComponent, root, localFieldCount);
        this.ivHead = ivHead;
        this.ivSex = ivSex;
        this.ivStatus = ivStatus;
        this.relHead = relHead;
        this.taglist = taglist;
        this.tvCall = tvCall;
        this.tvLevel = tvLevel;
        this.tvName = tvName;
        this.tvNum = tvNum;
    }

    @NonNull
    public static AdapterQingsuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterQingsuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When root is given and attachToRoot is false, the row is not added to root but gets its
        // layout params.
        return DataBindingUtil.inflate(inflater, R.layout.adapter_qingsu_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterQingsuListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterQingsuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is supplied, so the result is a detached tree with no parent layout params.
        return DataBindingUtil.inflate(inflater, R.layout.adapter_qingsu_list, null, false, component);
    }

    public static AdapterQingsuListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterQingsuListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast to this class is valid only for a view that was inflated from
        // adapter_qingsu_list.
        return (AdapterQingsuListBinding) bind(component, view, R.layout.adapter_qingsu_list);
    }
}

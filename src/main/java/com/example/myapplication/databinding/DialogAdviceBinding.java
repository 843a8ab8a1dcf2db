/*
 * Wraps the dialog_advice layout and exposes its fourteen views as typed final fields. These
 * include two tag lists, a horizontal list, two RelativeLayout containers and several text views.
 * Callers create the binding either by inflating the layout through DataBindingUtil or by binding
 * to a view tree already built from it. The overloads without a component read the current default
 * component and pass it on, so every path reaches the layout id in one of three methods.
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
import com.garbetec.views.NHorizontalListView;
import com.garbetec.views.tagGroup.TagListView;

public abstract class DialogAdviceBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final ImageView close;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivSex;
    @NonNull
    public final NHorizontalListView listH;
    @NonNull
    public final RelativeLayout relTop;
    @NonNull
    public final RelativeLayout rlTime;
    @NonNull
    public final TagListView taglist;
    /**
     * A second tag list, distinct from taglist, so the layout can hold two independent tag groups.
     */
    @NonNull
    public final TagListView taglist2;
    @NonNull
    public final TextView tvIs;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSee;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final TextView tvTime;

    /**
     * This takes sixteen arguments, and many neighbors share a type: two TagListViews, two
     * RelativeLayouts and six TextViews. A reordering at the call site still compiles but binds
     * the wrong views.
     */
    protected DialogAdviceBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView close, ImageView ivHead, ImageView ivSex, NHorizontalListView listH, RelativeLayout relTop, RelativeLayout rlTime, TagListView taglist, TagListView taglist2, TextView tvIs, TextView tvName, TextView tvPrice, TextView tvSee, TextView tvSure, TextView tvTime) {
        super(bindingComponent, root, localFieldCount);
        this.close = close;
        this.ivHead = ivHead;
        this.ivSex = ivSex;
        this.listH = listH;
        this.relTop = relTop;
        this.rlTime = rlTime;
        this.taglist = taglist;
        this.taglist2 = taglist2;
        this.tvIs = tvIs;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvSee = tvSee;
        this.tvSure = tvSure;
        this.tvTime = tvTime;
    }

    @NonNull
    public static DialogAdviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a root with attachToRoot false only lets root supply layout params for the
        // dialog content. The content view is not added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAdviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_advice, root, attachToRoot, component);
    }

    @NonNull
    public static DialogAdviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAdviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent gives a detached content view, which a dialog can then take as its
        // content.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_advice, null, false, component);
    }

    public static DialogAdviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogAdviceBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast is only valid for a view inflated from dialog_advice, because the lookup is
        // keyed by that layout id.
        return (DialogAdviceBinding) bind(component, view, R.layout.dialog_advice);
    }
}

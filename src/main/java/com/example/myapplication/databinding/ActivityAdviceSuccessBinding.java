/*
 * Declares typed fields for the advice success layout, along with static calls that inflate it or
 * wrap a view already inflated from it. The inflate overloads end in DataBindingUtil.inflate with
 * R.layout.activity_advice_success, and the bind overloads go through ViewDataBinding.bind with
 * the same layout id. Overloads without a component use DataBindingUtil.getDefaultComponent. The
 * eleven final fields are set once in the protected constructor, so a caller reads views such as
 * tvMoney or titleBar directly.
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

public abstract class ActivityAdviceSuccessBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final LinearLayout linTop;
    @NonNull
    public final RelativeLayout relInfo;
    @NonNull
    public final com.garbetec.views.TitleBar titleBar;
    @NonNull
    public final TextView tvCall;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvOrder;
    @NonNull
    public final TextView tvTime1;
    @NonNull
    public final TextView tvTime2;
    @NonNull
    public final TextView tvTitle;
    /**
     * Views are expected in field-name order: ivHead first and tvTitle last. The seven TextView
     * parameters run one after another, so passing two of them in swapped order raises no error
     * but shows text in the wrong place.
     */
    protected ActivityAdviceSuccessBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivHead
        , LinearLayout linTop
        , RelativeLayout relInfo
        , com.garbetec.views.TitleBar titleBar
        , TextView tvCall
        , TextView tvContent
        , TextView tvMoney
        , TextView tvOrder
        , TextView tvTime1
        , TextView tvTime2
        , TextView tvTitle
    ) {
        // _localFieldCount sets how many observed fields the base class tracks; it must be set
        // before the fields below are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.linTop = linTop;
        this.relInfo = relInfo;
        this.titleBar = titleBar;
        this.tvCall = tvCall;
        this.tvContent = tvContent;
        this.tvMoney = tvMoney;
        this.tvOrder = tvOrder;
        this.tvTime1 = tvTime1;
        this.tvTime2 = tvTime2;
        this.tvTitle = tvTitle;
    }

    /**
     * Delegates with the default component, so a component installed through
     * DataBindingUtil.setDefaultComponent applies here.
     */
    @NonNull
    public static ActivityAdviceSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, root only lends layout parameters; with true, the inflated view is
     * added to root as well.
     */
    @NonNull
    public static ActivityAdviceSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_advice_success, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAdviceSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes no parent and false, so the root's layout attributes are left unresolved until the
     * view is placed in a container.
     */
    @NonNull
    public static ActivityAdviceSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_advice_success, null, false, bindingComponent);
    }
    public static ActivityAdviceSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the library's result to this type for a view already inflated from
     * activity_advice_success.
     */
    public static ActivityAdviceSuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAdviceSuccessBinding)bind(bindingComponent, view, R.layout.activity_advice_success);
    }

}

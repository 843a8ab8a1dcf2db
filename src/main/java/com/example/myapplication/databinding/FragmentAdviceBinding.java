/*
 * Exposes the thirteen id-carrying views of R.layout.fragment_advice as final public fields,
 * together with static factories that inflate the layout or attach a binding to an existing view.
 * The inflate overloads route through DataBindingUtil.inflate with this layout id, taking the
 * default component when none is passed. bind uses the same layout id for its lookup. A subclass
 * supplies the views through the protected constructor in field order.
 */
package com.example.myapplication.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.myapplication.R;

public abstract class FragmentAdviceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout drawerContent;
    @NonNull
    public final com.garbetec.views.CustomDrawerLayout drawerLayout;
    @NonNull
    public final android.widget.ImageView ivMainMessage;
    @NonNull
    public final android.widget.ListView listview;
    @NonNull
    public final android.widget.RelativeLayout relTop;
    @NonNull
    public final com.garbetec.views.CustomSwipeView swipe;
    @NonNull
    public final android.widget.TextView tvOther;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvTime;
    /**
     * tvTop1 to tvTop3 and the other four TextViews share one type, so constructor order is the
     * only thing tying each field to its view.
     */
    @NonNull
    public final android.widget.TextView tvTop1;
    @NonNull
    public final android.widget.TextView tvTop2;
    @NonNull
    public final android.widget.TextView tvTop3;
    @NonNull
    public final android.widget.TextView tvType;

    /**
     * Thirteen views arrive by position and are stored unchecked; if the argument order does not
     * match the layout, the only sign is the wrong view behind a field.
     */
    protected FragmentAdviceBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout drawerContent
        , com.garbetec.views.CustomDrawerLayout drawerLayout
        , android.widget.ImageView ivMainMessage
        , android.widget.ListView listview
        , android.widget.RelativeLayout relTop
        , com.garbetec.views.CustomSwipeView swipe
        , android.widget.TextView tvOther
        , android.widget.TextView tvPrice
        , android.widget.TextView tvTime
        , android.widget.TextView tvTop1
        , android.widget.TextView tvTop2
        , android.widget.TextView tvTop3
        , android.widget.TextView tvType
    ) {
        super(bindingComponent, root, localFieldCount);
        this.drawerContent = drawerContent;
        this.drawerLayout = drawerLayout;
        this.ivMainMessage = ivMainMessage;
        this.listview = listview;
        this.relTop = relTop;
        this.swipe = swipe;
        this.tvOther = tvOther;
        this.tvPrice = tvPrice;
        this.tvTime = tvTime;
        this.tvTop1 = tvTop1;
        this.tvTop2 = tvTop2;
        this.tvTop3 = tvTop3;
        this.tvType = tvType;
    }

    /**
     * Defaults the component, then defers to the four-argument overload.
     */
    @NonNull
    public static FragmentAdviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the layout becomes a child of root; with false, root only supplies
     * layout params.
     */
    @NonNull
    public static FragmentAdviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<FragmentAdviceBinding>inflate(inflater, R.layout.fragment_advice, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAdviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parentless and unattached; the caller attaches the returned root.
     */
    @NonNull
    public static FragmentAdviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<FragmentAdviceBinding>inflate(inflater, R.layout.fragment_advice, null, false, component);
    }

    /**
     * Looks up the binding using the default component.
     */
    public static FragmentAdviceBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result of ViewDataBinding.bind for fragment_advice to this type.
     */
    public static FragmentAdviceBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        return (FragmentAdviceBinding)bind(component, view, R.layout.fragment_advice);
    }

}

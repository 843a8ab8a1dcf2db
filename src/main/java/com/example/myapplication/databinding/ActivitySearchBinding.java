/*
 * Declares the typed view fields for activity_search and the static factories that create or
 * attach a binding. The two three-argument-or-more inflate overloads that take a parent pass root
 * and attachToRoot through. The two that take none inflate without a parent. Each overload without
 * a component uses DataBindingUtil's default. The constructor stores the views a subclass passes
 * in, in parameter order, into final fields that do not change afterwards.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garbetec.views.CustomSwipeView;
import com.garbetec.views.tagGroup.TagListView;
import com.example.myapplication.R;

/**
 * Typed view references for the activity_search layout: one final field per view id,
 * in alphabetical order of the field name.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    /**
     * The ten fields below are listed alphabetically, not in layout order.
     */
    @NonNull
    public final EditText etText;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final LinearLayout linList;
    @NonNull
    public final LinearLayout linTag;
    @NonNull
    public final ListView listview;
    @NonNull
    public final CustomSwipeView swipe;
    @NonNull
    public final TagListView taglistHistory;
    @NonNull
    public final TagListView taglistHot;
    @NonNull
    public final ImageView tvBack;
    @NonNull
    public final TextView tvCancel;
    /**
     * Parameters are positional and follow the field order above.
     */
    protected ActivitySearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText etText
        , ImageView ivClear
        , LinearLayout linList
        , LinearLayout linTag
        , ListView listview
        , CustomSwipeView swipe
        , TagListView taglistHistory
        , TagListView taglistHot
        , ImageView tvBack
        , TextView tvCancel
    ) {
        // The base class is constructed before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        // Several parameters share a type: linList and linTag are both LinearLayout,
        // taglistHistory and taglistHot are both TagListView, and ivClear and tvBack are both
        // ImageView. Swapping them at the call site still compiles but binds the wrong widget to
        // each field.
        this.etText = etText;
        this.ivClear = ivClear;
        this.linList = linList;
        this.linTag = linTag;
        this.listview = listview;
        this.swipe = swipe;
        this.taglistHistory = taglistHistory;
        this.taglistHot = taglistHot;
        this.tvBack = tvBack;
        this.tvCancel = tvCancel;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component, which is null unless one was registered with
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When root is non-null and attachToRoot is false, root contributes layout parameters
        // only.
        return DataBindingUtil.<ActivitySearchBinding>inflate(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes to the parentless overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, so the caller must add the root view to a
        // container.
        return DataBindingUtil.<ActivitySearchBinding>inflate(inflater, R.layout.activity_search, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an inflated activity_search layout.
     */
    public static ActivitySearchBinding bind(@NonNull View view) {
        // Binds an existing tree using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast succeeds only for a view inflated from activity_search; the layout id selects
        // the implementation.
        return (ActivitySearchBinding)bind(bindingComponent, view, R.layout.activity_search);
    }

}

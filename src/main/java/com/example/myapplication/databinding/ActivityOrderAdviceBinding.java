/*
 * Wraps the activity_order_advice layout in a data-binding object that exposes its sliding tab
 * strip, title bar and view pager as final fields. The static factories take one of two paths: the
 * inflate overloads build a new view tree from the layout id through DataBindingUtil, and the bind
 * overloads wrap a tree that already exists. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent(), so every call ends in one of the methods that name the
 * layout id.
 */
package com.example.myapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.myapplication.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.garbetec.views.TitleBar;

public abstract class ActivityOrderAdviceBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout slidingtab;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Stores the three views once; because the fields are final, they keep pointing at the same view
   * instances for the life of the binding.
   */
  protected ActivityOrderAdviceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SlidingTabLayout slidingtab, TitleBar titleBar, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slidingtab = slidingtab;
    this.titleBar = titleBar;
    this.viewpager = viewpager;
  }

  /**
   * With attachToRoot true and a non-null root, the new tree is added to root; with false, root
   * only supplies layout parameters for the layout's top element.
   */
  @NonNull
  public static ActivityOrderAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The implicit cast succeeds only if the binding produced for this layout id is this type;
    // otherwise it throws ClassCastException here.
    return DataBindingUtil.inflate(inflater, R.layout.activity_order_advice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the tree stays detached and the caller must add
   * binding.getRoot() to a parent itself.
   */
  @NonNull
  public static ActivityOrderAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_order_advice, null, false, component);
  }

  public static ActivityOrderAdviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reuses the view passed in instead of inflating, and casts the base ViewDataBinding result to
   * this class.
   */
  public static ActivityOrderAdviceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityOrderAdviceBinding)bind(component, view, R.layout.activity_order_advice);
  }
}

/*
 * Binds the activity_order_qinsu layout and exposes its sliding tab strip, title bar and view
 * pager as final fields set once in the constructor. Callers get an instance either by inflating
 * the layout fresh or by wrapping an already inflated view. Both routes pass through overloads
 * that supply the default DataBindingUtil component when none is given.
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

public abstract class ActivityOrderQinsuBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout slidingtab;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager viewpager;

  protected ActivityOrderQinsuBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SlidingTabLayout slidingtab, TitleBar titleBar, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slidingtab = slidingtab;
    this.titleBar = titleBar;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityOrderQinsuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed here, so every inflate overload of this class yields a tree built from
   * activity_order_qinsu; DataBindingUtil's generic return is narrowed to this type without an
   * explicit cast.
   */
  @NonNull
  public static ActivityOrderQinsuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_order_qinsu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderQinsuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Root is null and attachToRoot false, so nothing is attached; the caller adds binding.getRoot()
   * to a parent itself.
   */
  @NonNull
  public static ActivityOrderQinsuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_order_qinsu, null, false, component);
  }

  public static ActivityOrderQinsuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps the given view rather than creating one, passing the fixed layout id so the binding
   * lookup knows which layout the view came from.
   */
  public static ActivityOrderQinsuBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityOrderQinsuBinding)bind(component, view, R.layout.activity_order_qinsu);
  }
}

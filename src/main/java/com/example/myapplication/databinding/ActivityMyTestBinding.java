/*
 * Gives typed, non-null access to four views of the activity_my_test layout: a linear container, a
 * list, the swipe container and a title bar. Callers get an instance by inflating that layout
 * through one of the static inflate overloads or by binding a view that already holds it.
 * Overloads without a component argument fill in DataBindingUtil's default component and forward,
 * so every path reaches DataBindingUtil with activity_my_test.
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
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.myapplication.R;
import com.garbetec.views.CustomSwipeView;
import com.garbetec.views.TitleBar;

public abstract class ActivityMyTestBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linNull;

  @NonNull
  public final ListView listview;

  @NonNull
  public final CustomSwipeView swipe;

  @NonNull
  public final TitleBar titleBar;

  /**
   * A subclass passes the views it resolved from the hierarchy, and each is stored once here, so
   * the references never change.
   */
  protected ActivityMyTestBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linNull, ListView listview, CustomSwipeView swipe,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linNull = linNull;
    this.listview = listview;
    this.swipe = swipe;
    this.titleBar = titleBar;
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ActivityMyTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The implicit cast holds only while activity_my_test maps to a subclass of this class.
    return DataBindingUtil.inflate(inflater, R.layout.activity_my_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attachment means the root view comes back detached and without parent
    // layout params.
    return DataBindingUtil.inflate(inflater, R.layout.activity_my_test, null, false, component);
  }

  public static ActivityMyTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This wraps an existing view instead of inflating. The view should be the root of an
   * activity_my_test hierarchy, since the ViewDataBinding result is cast directly to this type.
   */
  public static ActivityMyTestBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityMyTestBinding)bind(component, view, com.example.myapplication.R.layout.activity_my_test);
  }
}

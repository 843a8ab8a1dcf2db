/*
 * Gives typed access to the three views of the activity_msg_list layout: a list, the swipe
 * container around it, and a title bar. Callers get an instance by inflating the layout, with or
 * without a parent, or by binding a view that already holds it. Overloads that take no component
 * pass DataBindingUtil's default component, so each path ends in a single DataBindingUtil call for
 * activity_msg_list.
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
import android.widget.ListView;

import com.example.myapplication.R;
import com.garbetec.views.CustomSwipeView;
import com.garbetec.views.TitleBar;

public abstract class ActivityMsgListBinding extends ViewDataBinding {
  @NonNull
  public final ListView listview;

  @NonNull
  public final CustomSwipeView swipe;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The three views arrive already resolved from the hierarchy and are stored once, so they never
   * change for the life of the binding.
   */
  protected ActivityMsgListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ListView listview, CustomSwipeView swipe, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listview = listview;
    this.swipe = swipe;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is returned with no explicit cast, so activity_msg_list must map to a subclass of
   * this class.
   */
  @NonNull
  public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_msg_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false leaves the root view detached and without parent
    // layout params.
    return DataBindingUtil.inflate(inflater, R.layout.activity_msg_list, null, false, component);
  }

  public static ActivityMsgListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This wraps an existing view instead of inflating. The view should come from activity_msg_list,
   * because the ViewDataBinding result is cast straight to this type.
   */
  public static ActivityMsgListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityMsgListBinding)bind(component, view, com.example.myapplication.R.layout.activity_msg_list);
  }
}

/*
 * Gives typed, non-null access to seven text views of the activity_my_qinsu_order layout: call,
 * order and status labels plus four time labels. The static factories inflate that layout or bind
 * a view that already holds it. Overloads without a component pass DataBindingUtil's default
 * component to the overload that takes one, so each path ends in a single DataBindingUtil call for
 * this layout id.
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
import android.widget.TextView;

import com.example.myapplication.R;

public abstract class ActivityMyQinsuOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTimeOnly;

  /**
   * All seven views are TextViews, so the compiler cannot catch two arguments passed in swapped
   * order. The subclass must keep this exact order.
   */
  protected ActivityMyQinsuOrderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvCall, TextView tvOrder, TextView tvStatus, TextView tvTime,
      TextView tvTime1, TextView tvTime2, TextView tvTimeOnly) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCall = tvCall;
    this.tvOrder = tvOrder;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTimeOnly = tvTimeOnly;
  }

  /**
   * Uses the default component. With attachToRoot false, the caller still owns adding the root
   * view to a parent.
   */
  @NonNull
  public static ActivityMyQinsuOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyQinsuOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Attaches to root only when attachToRoot is true. The implicit cast requires the layout to
    // map to this binding.
    return DataBindingUtil.inflate(inflater, R.layout.activity_my_qinsu_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyQinsuOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root view is detached and has no parent layout
   * params.
   */
  @NonNull
  public static ActivityMyQinsuOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_my_qinsu_order, null, false, component);
  }

  public static ActivityMyQinsuOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This binds a view that is already inflated. The ViewDataBinding result is cast to this type,
   * so the view must come from activity_my_qinsu_order.
   */
  public static ActivityMyQinsuOrderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityMyQinsuOrderBinding)bind(component, view, com.example.myapplication.R.layout.activity_my_qinsu_order);
  }
}

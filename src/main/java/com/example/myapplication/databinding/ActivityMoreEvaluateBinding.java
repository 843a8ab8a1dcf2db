/*
 * Gives typed, non-null access to eight views of the activity_more_evaluate layout, among them a
 * list, a swipe container, a title bar and a header with an image and three labels. The static
 * factories either inflate that layout or wrap a view that already holds it. Each overload without
 * a component argument fills in DataBindingUtil's default component and forwards to the fuller
 * overload, so every path ends in one DataBindingUtil call for this layout id.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.myapplication.R;
import com.garbetec.views.CustomSwipeView;
import com.garbetec.views.TitleBar;

public abstract class ActivityMoreEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ListView listview;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final CustomSwipeView swipe;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvType;

  /**
   * Only subclasses call this, passing the views they found in the inflated hierarchy. Each field
   * is set once here, so a binding keeps the same view objects for its whole life.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityMoreEvaluateBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHead, ListView listview, RelativeLayout relTop,
      CustomSwipeView swipe, TitleBar titleBar, TextView tvName, TextView tvSure, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.listview = listview;
    this.relTop = relTop;
    this.swipe = swipe;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvSure = tvSure;
    this.tvType = tvType;
  }

  /**
   * When attachToRoot is false, root only supplies layout params, and the caller must still add
   * the returned root view to a parent.
   */
  @NonNull
  public static ActivityMoreEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMoreEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The implicit cast holds only while activity_more_evaluate maps to a subclass of this class.
    // Passing another layout id here would throw ClassCastException.
    return DataBindingUtil.inflate(inflater, R.layout.activity_more_evaluate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMoreEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no parent layout params until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ActivityMoreEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_more_evaluate, null, false, component);
  }

  public static ActivityMoreEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one. The view should be the
   * root of an activity_more_evaluate hierarchy, and the result of the ViewDataBinding-level bind
   * is cast down to this type.
   */
  public static ActivityMoreEvaluateBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityMoreEvaluateBinding)bind(component, view, com.example.myapplication.R.layout.activity_more_evaluate);
  }
}

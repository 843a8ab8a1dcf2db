/*
 * Abstract binding for the activity_hx_call layout: it holds one final reference to each view with
 * an id in that layout and offers static factories that either inflate the layout or wrap an
 * already inflated view. Every factory ends in DataBindingUtil with R.layout.activity_hx_call.
 * Overloads without a DataBindingComponent pass DataBindingUtil.getDefaultComponent().
 * ActivityHxCallBindingImpl finds the views by id and hands them to the protected constructor, so
 * after construction the fields are ready and need no lookups.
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
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.myapplication.R;
import com.hyphenate.media.EMCallSurfaceView;

public abstract class ActivityHxCallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final ImageView ivHeadHer;

  @NonNull
  public final ImageView ivHeadMy;

  @NonNull
  public final ImageView ivUncall;

  @NonNull
  public final ImageView ivWindos;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final ListView listview;

  @NonNull
  public final RelativeLayout relBg;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final EMCallSurfaceView surfaceView;

  @NonNull
  public final TextView tvNameHer;

  @NonNull
  public final TextView tvNameMy;

  @NonNull
  public final Chronometer tvTime;

  /**
   * Parameters come in the same alphabetical order as the fields, and _localFieldCount goes
   * straight to ViewDataBinding as the number of observed fields. A subclass that passes views in
   * a different order would silently put, say, ivHeadMy into ivHeadHer, because several parameters
   * share a type.
   */
  protected ActivityHxCallBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAnim, ImageView ivHeadHer, ImageView ivHeadMy,
      ImageView ivUncall, ImageView ivWindos, LinearLayout linBottom, ListView listview,
      RelativeLayout relBg, RelativeLayout relTop, EMCallSurfaceView surfaceView,
      TextView tvNameHer, TextView tvNameMy, Chronometer tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAnim = ivAnim;
    this.ivHeadHer = ivHeadHer;
    this.ivHeadMy = ivHeadMy;
    this.ivUncall = ivUncall;
    this.ivWindos = ivWindos;
    this.linBottom = linBottom;
    this.listview = listview;
    this.relBg = relBg;
    this.relTop = relTop;
    this.surfaceView = surfaceView;
    this.tvNameHer = tvNameHer;
    this.tvNameMy = tvNameMy;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityHxCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; parent and attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHxCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The type argument holds only because the layout id passed is R.layout.activity_hx_call.
    return DataBindingUtil.<ActivityHxCallBinding>inflate(inflater, R.layout.activity_hx_call, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHxCallBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and without attaching, so the caller must add the returned
    // root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHxCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityHxCallBinding>inflate(inflater, R.layout.activity_hx_call, null, false, component);
  }

  /**
   * For a view that is already inflated, such as an activity's content view; no new views are
   * created.
   */
  public static ActivityHxCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHxCallBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The downcast assumes the view is the root of an activity_hx_call layout, since the binding
    // that comes back is chosen by that layout id.
    return (ActivityHxCallBinding)bind(component, view, R.layout.activity_hx_call);
  }
}

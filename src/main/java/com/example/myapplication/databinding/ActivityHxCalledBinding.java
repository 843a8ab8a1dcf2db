/*
 * Abstract binding for the activity_hx_called layout: it keeps a final reference to each of its 24
 * views with ids and offers the same inflate and bind factories as the other bindings, all routed
 * through DataBindingUtil with R.layout.activity_hx_called. It holds the ids of activity_hx_call
 * and, in addition, a second group whose ids end in 2, plus ivCall and relTopCall. Code written
 * against ActivityHxCallBinding can't take this type, because the two are separate subclasses of
 * ViewDataBinding. ActivityHxCalledBindingImpl finds the views and fills the fields through the
 * protected constructor.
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

public abstract class ActivityHxCalledBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivCalled2;

  @NonNull
  public final ImageView ivHeadHer;

  @NonNull
  public final ImageView ivHeadMy;

  @NonNull
  public final ImageView ivUncall;

  @NonNull
  public final ImageView ivUncall2;

  @NonNull
  public final ImageView ivWindos;

  @NonNull
  public final ImageView ivWindos2;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final LinearLayout linBottom2;

  @NonNull
  public final ListView listview;

  @NonNull
  public final RelativeLayout relBg;

  @NonNull
  public final RelativeLayout relCalled2;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final RelativeLayout relTop2;

  @NonNull
  public final RelativeLayout relTopCall;

  /**
   * The one view here that is not a plain framework widget; it is an EMCallSurfaceView from the
   * com.hyphenate.media package.
   */
  @NonNull
  public final EMCallSurfaceView surfaceView;

  @NonNull
  public final TextView tvNameCalled2;

  @NonNull
  public final TextView tvNameHer;

  @NonNull
  public final TextView tvNameMy;

  @NonNull
  public final Chronometer tvTime;

  @NonNull
  public final Chronometer tvTime2;

  @NonNull
  public final TextView tvUncall2;

  /**
   * 24 view parameters, ordered alphabetically like the fields. Many share a type, among them nine
   * ImageViews and five RelativeLayouts, so a caller that passes them in the wrong order still
   * compiles but puts views in the wrong fields.
   */
  protected ActivityHxCalledBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAnim, ImageView ivCall, ImageView ivCalled2,
      ImageView ivHeadHer, ImageView ivHeadMy, ImageView ivUncall, ImageView ivUncall2,
      ImageView ivWindos, ImageView ivWindos2, LinearLayout linBottom, LinearLayout linBottom2,
      ListView listview, RelativeLayout relBg, RelativeLayout relCalled2, RelativeLayout relTop,
      RelativeLayout relTop2, RelativeLayout relTopCall, EMCallSurfaceView surfaceView,
      TextView tvNameCalled2, TextView tvNameHer, TextView tvNameMy, Chronometer tvTime,
      Chronometer tvTime2, TextView tvUncall2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAnim = ivAnim;
    this.ivCall = ivCall;
    this.ivCalled2 = ivCalled2;
    this.ivHeadHer = ivHeadHer;
    this.ivHeadMy = ivHeadMy;
    this.ivUncall = ivUncall;
    this.ivUncall2 = ivUncall2;
    this.ivWindos = ivWindos;
    this.ivWindos2 = ivWindos2;
    this.linBottom = linBottom;
    this.linBottom2 = linBottom2;
    this.listview = listview;
    this.relBg = relBg;
    this.relCalled2 = relCalled2;
    this.relTop = relTop;
    this.relTop2 = relTop2;
    this.relTopCall = relTopCall;
    this.surfaceView = surfaceView;
    this.tvNameCalled2 = tvNameCalled2;
    this.tvNameHer = tvNameHer;
    this.tvNameMy = tvNameMy;
    this.tvTime = tvTime;
    this.tvTime2 = tvTime2;
    this.tvUncall2 = tvUncall2;
  }

  @NonNull
  public static ActivityHxCalledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default DataBindingComponent; parent and attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHxCalledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The type argument holds only because the layout id is R.layout.activity_hx_called.
    return DataBindingUtil.<ActivityHxCalledBinding>inflate(inflater, R.layout.activity_hx_called, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHxCalledBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHxCalledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, layout parameters on the root element are not applied until the view is
    // added somewhere.
    return DataBindingUtil.<ActivityHxCalledBinding>inflate(inflater, R.layout.activity_hx_called, null, false, component);
  }

  public static ActivityHxCalledBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHxCalledBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view is the root of activity_hx_called; a view from another layout
    // yields a binding of another type.
    return (ActivityHxCalledBinding)bind(component, view, R.layout.activity_hx_called);
  }
}

/*
 * Holds typed, final references to the thirteen id-bearing views of the view_qingsu_head layout,
 * among them a TagListView, six numbered TextViews and a ViewFlipper. Callers get it by inflating
 * that layout or by binding an existing tree from it. Overloads without a DataBindingComponent
 * supply DataBindingUtil's default and delegate, so each path ends in a library call keyed by
 * R.layout.view_qingsu_head.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.example.myapplication.R;
import com.garbetec.views.tagGroup.TagListView;

public abstract class ViewQingsuHeadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final RelativeLayout relSure;

  @NonNull
  public final TagListView taglist;

  @NonNull
  public final TextView tvLj;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final TextView tvNum4;

  @NonNull
  public final TextView tvNum5;

  @NonNull
  public final TextView tvNum6;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewFlipper viewFlipperMain;

  /**
   * Set once by the subclass, which must pass the views in this parameter order. tvNum1 to tvNum6
   * are six separate fields, so a caller that wants to loop over them must gather them itself.
   */
  protected ViewQingsuHeadBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView iv, RelativeLayout relSure, TagListView taglist, TextView tvLj,
      TextView tvNum1, TextView tvNum2, TextView tvNum3, TextView tvNum4, TextView tvNum5,
      TextView tvNum6, TextView tvPrice, TextView tvTime, ViewFlipper viewFlipperMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.relSure = relSure;
    this.taglist = taglist;
    this.tvLj = tvLj;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvNum4 = tvNum4;
    this.tvNum5 = tvNum5;
    this.tvNum6 = tvNum6;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.viewFlipperMain = viewFlipperMain;
  }

  @NonNull
  public static ViewQingsuHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewQingsuHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The implicit cast is valid only because the layout passed is R.layout.view_qingsu_head. With
    // a null root, or attachToRoot false, the result is detached.
    return DataBindingUtil.inflate(inflater, R.layout.view_qingsu_head, root, attachToRoot, component);
  }

  @NonNull
  public static ViewQingsuHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewQingsuHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The parent is null and attachToRoot is false, so the root's layout_ attributes are not
    // applied and the caller must add the returned root to a container.
    return DataBindingUtil.inflate(inflater, R.layout.view_qingsu_head, null, false, component);
  }

  public static ViewQingsuHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewQingsuHeadBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of a tree inflated from view_qingsu_head. The layout id is how the
    // library picks the binding class.
    return (ViewQingsuHeadBinding)bind(component, view, R.layout.view_qingsu_head);
  }
}

/*
 * Gives typed, non-null access to eleven views of the activity_my_home_pager layout: back,
 * background and header images, a linear container, a list, a top area, a swipe container, an
 * editable content field and three labels. Static factories inflate the layout, with or without a
 * parent, or bind a view that already holds it. Each overload without a component fills in
 * DataBindingUtil's default and forwards, so every path reaches DataBindingUtil with
 * activity_my_home_pager.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.myapplication.R;
import com.garbetec.views.CustomSwipeView;

/**
 * The tvContent field is an EditText despite its prefix, so callers can read and change its text.
 */
public abstract class ActivityMyHomePagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout linList;

  @NonNull
  public final ListView listview;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final CustomSwipeView swipe;

  @NonNull
  public final EditText tvContent;

  @NonNull
  public final TextView tvGuanzhu;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields are assigned in parameter order, and four TextView and EditText arguments sit side by
   * side, so the subclass must pass views in exactly this order. A mismatched order still compiles
   * but binds the wrong views.
   */
  protected ActivityMyHomePagerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivBg, ImageView ivHead,
      LinearLayout linList, ListView listview, RelativeLayout relTop, CustomSwipeView swipe,
      EditText tvContent, TextView tvGuanzhu, TextView tvNum, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivHead = ivHead;
    this.linList = linList;
    this.listview = listview;
    this.relTop = relTop;
    this.swipe = swipe;
    this.tvContent = tvContent;
    this.tvGuanzhu = tvGuanzhu;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  /**
   * When attachToRoot is false, root only provides layout params and the returned root view is not
   * added to it.
   */
  @NonNull
  public static ActivityMyHomePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyHomePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The implicit cast depends on activity_my_home_pager resolving to a subclass of this class.
    return DataBindingUtil.inflate(inflater, R.layout.activity_my_home_pager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyHomePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent, the root view is inflated with no parent layout params and stays detached.
   */
  @NonNull
  public static ActivityMyHomePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_my_home_pager, null, false, component);
  }

  public static ActivityMyHomePagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This wraps an existing view instead of inflating. The view should belong to an
   * activity_my_home_pager hierarchy, since the ViewDataBinding result is cast to this type.
   */
  public static ActivityMyHomePagerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityMyHomePagerBinding)bind(component, view, com.example.myapplication.R.layout.activity_my_home_pager);
  }
}

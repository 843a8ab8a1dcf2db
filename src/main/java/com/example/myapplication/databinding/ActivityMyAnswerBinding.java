/*
 * Holds typed, non-null references to thirteen views of the activity_my_answer layout: a title
 * bar, a swipe container, question labels, a link area, a header with an image, name and type, an
 * expandable text for the user's own content, a time label and a NoScrollListView. Static
 * factories inflate that layout or bind a view that already holds it, and each reaches
 * DataBindingUtil with this layout id. A concrete subclass finds the views and passes them to the
 * protected constructor in its parameter order.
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

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.example.myapplication.R;
import com.garbetec.views.CustomSwipeView;
import com.garbetec.views.NoScrollListView;
import com.garbetec.views.TitleBar;

/**
 * The listview field is typed NoScrollListView, not ListView, so the subclass must cast the
 * matching view to that type.
 */
public abstract class ActivityMyAnswerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final NoScrollListView listview;

  @NonNull
  public final RelativeLayout relGoAsk;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final CustomSwipeView swipe;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ExpandableTextView tvContentMy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * The argument order must match the order in which the subclass passes its looked-up views, or a
   * view lands in the wrong field. Several arguments share the TextView type, so a swap still
   * compiles.
   */
  protected ActivityMyAnswerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHead, NoScrollListView listview, RelativeLayout relGoAsk,
      RelativeLayout relTop, CustomSwipeView swipe, TitleBar titleBar, TextView tvContent,
      ExpandableTextView tvContentMy, TextView tvName, TextView tvNum, TextView tvTime,
      TextView tvTitle, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.listview = listview;
    this.relGoAsk = relGoAsk;
    this.relTop = relTop;
    this.swipe = swipe;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.tvContentMy = tvContentMy;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @NonNull
  public static ActivityMyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is returned without an explicit cast, which holds only while activity_my_answer
   * maps to a subclass of this class.
   */
  @NonNull
  public static ActivityMyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_my_answer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and no attachment, the caller must add the returned root view to a parent
    // before it is shown.
    return DataBindingUtil.inflate(inflater, R.layout.activity_my_answer, null, false, component);
  }

  public static ActivityMyAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This binds an existing view instead of inflating one. The ViewDataBinding result is cast to
   * this type, so the view must be the root of an activity_my_answer hierarchy.
   */
  public static ActivityMyAnswerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityMyAnswerBinding)bind(component, view, com.example.myapplication.R.layout.activity_my_answer);
  }
}

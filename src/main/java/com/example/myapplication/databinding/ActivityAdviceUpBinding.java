/*
 * Declares typed references to the id-bearing views of the activity_advice_up layout, each set
 * once through the constructor by a subclass that has already found them in the view tree. The
 * static inflate overloads build the views from that layout and return the matching binding. The
 * bind overloads wrap a tree that was inflated elsewhere. Callers read the public fields directly
 * instead of searching the tree. Nothing here holds model data or watches for changes.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.myapplication.R;
import com.garbetec.views.NoScrollGridView;
import com.garbetec.views.TitleBar;

public abstract class ActivityAdviceUpBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb1;

  @NonNull
  public final CheckBox cb2;

  @NonNull
  public final CheckBox cb3;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final EditText edContent;

  /**
   * Typed as TextView, unlike the other et fields, so callers get no EditText-only methods on it.
   */
  @NonNull
  public final TextView etBirthday;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final NoScrollGridView gridview;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTys;

  @NonNull
  public final TextView tvXy;

  /**
   * Parameters follow the fields' alphabetical order, not the order of the views in the layout, so
   * a subclass must put each view in the matching position. _localFieldCount tells the base class
   * how many observable fields to track.
   */
  protected ActivityAdviceUpBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CheckBox cb1, CheckBox cb2, CheckBox cb3, CheckBox cbCheck,
      EditText edContent, TextView etBirthday, EditText etCode, EditText etName, EditText etPhone,
      NoScrollGridView gridview, ImageView ivHead, ImageView ivSex, LinearLayout linBottom,
      LinearLayout linTop, TitleBar titleBar, TextView tvDay, TextView tvName, TextView tvPay,
      TextView tvPhone, TextView tvPrice, TextView tvSendCode, TextView tvTime, TextView tvType,
      TextView tvTys, TextView tvXy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.cb3 = cb3;
    this.cbCheck = cbCheck;
    this.edContent = edContent;
    this.etBirthday = etBirthday;
    this.etCode = etCode;
    this.etName = etName;
    this.etPhone = etPhone;
    this.gridview = gridview;
    this.ivHead = ivHead;
    this.ivSex = ivSex;
    this.linBottom = linBottom;
    this.linTop = linTop;
    this.titleBar = titleBar;
    this.tvDay = tvDay;
    this.tvName = tvName;
    this.tvPay = tvPay;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvSendCode = tvSendCode;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvTys = tvTys;
    this.tvXy = tvXy;
  }

  @NonNull
  public static ActivityAdviceUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever default component DataBindingUtil currently holds, which may be null. When
    // root is given and attachToRoot is false, LayoutInflater uses root only for the new view's
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAdviceUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_advice_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdviceUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with no parent, so the result is detached and carries no
    // parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAdviceUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the returned root is not added anywhere; the
    // caller must place it, for example with setContentView.
    return DataBindingUtil.inflate(inflater, R.layout.activity_advice_up, null, false, component);
  }

  public static ActivityAdviceUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAdviceUpBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Hands the layout id to the library, which builds the concrete binding for
    // activity_advice_up; the cast relies on that id mapping to this class.
    return (ActivityAdviceUpBinding)bind(component, view, R.layout.activity_advice_up);
  }
}

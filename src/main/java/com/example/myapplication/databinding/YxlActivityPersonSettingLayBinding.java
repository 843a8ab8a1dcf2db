/*
 * Holds typed, final references to the fifteen id-bearing views of the
 * yxl_activity_person_setting_lay layout: nine LinearLayouts, one ImageView and five TextViews.
 * The inflate overloads create the layout, and bind wraps a tree that was already inflated from
 * it. Overloads without a DataBindingComponent supply DataBindingUtil's default before delegating,
 * so each path ends in a library call keyed by R.layout.yxl_activity_person_setting_lay. The
 * fields are set once in the constructor and never change afterwards.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.myapplication.R;

public abstract class YxlActivityPersonSettingLayBinding extends ViewDataBinding {
  /**
   * Each field name is the camel-case form of the view's id in the layout. Renaming an id in the
   * layout therefore renames the field and breaks every caller that uses it.
   */
  @NonNull
  public final ImageView activityPersonSettingHeadImg;

  @NonNull
  public final LinearLayout activityPersonSettingHeadImgLay;

  @NonNull
  public final LinearLayout activityPersonSettingNickLay;

  @NonNull
  public final LinearLayout activityPersonSettingPhoneLay;

  @NonNull
  public final TextView activityPersonSettingPhoneTv;

  @NonNull
  public final LinearLayout activityPersonSettingPushMessageLay;

  @NonNull
  public final LinearLayout activityPersonSettingReconmentLay;

  @NonNull
  public final LinearLayout activityPersonSettingRemarkLay;

  @NonNull
  public final LinearLayout activityPersonSettingYinsiLay;

  @NonNull
  public final LinearLayout linVersion;

  @NonNull
  public final LinearLayout linWxBind;

  @NonNull
  public final TextView personSettingNickTv;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWx;

  /**
   * Parameters must arrive in this order. Nine of them are LinearLayout and five are TextView, so
   * a misordered pair of the same type compiles but binds the wrong view.
   */
  protected YxlActivityPersonSettingLayBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView activityPersonSettingHeadImg,
      LinearLayout activityPersonSettingHeadImgLay, LinearLayout activityPersonSettingNickLay,
      LinearLayout activityPersonSettingPhoneLay, TextView activityPersonSettingPhoneTv,
      LinearLayout activityPersonSettingPushMessageLay,
      LinearLayout activityPersonSettingReconmentLay, LinearLayout activityPersonSettingRemarkLay,
      LinearLayout activityPersonSettingYinsiLay, LinearLayout linVersion, LinearLayout linWxBind,
      TextView personSettingNickTv, TextView tvLogout, TextView tvVersion, TextView tvWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityPersonSettingHeadImg = activityPersonSettingHeadImg;
    this.activityPersonSettingHeadImgLay = activityPersonSettingHeadImgLay;
    this.activityPersonSettingNickLay = activityPersonSettingNickLay;
    this.activityPersonSettingPhoneLay = activityPersonSettingPhoneLay;
    this.activityPersonSettingPhoneTv = activityPersonSettingPhoneTv;
    this.activityPersonSettingPushMessageLay = activityPersonSettingPushMessageLay;
    this.activityPersonSettingReconmentLay = activityPersonSettingReconmentLay;
    this.activityPersonSettingRemarkLay = activityPersonSettingRemarkLay;
    this.activityPersonSettingYinsiLay = activityPersonSettingYinsiLay;
    this.linVersion = linVersion;
    this.linWxBind = linWxBind;
    this.personSettingNickTv = personSettingNickTv;
    this.tvLogout = tvLogout;
    this.tvVersion = tvVersion;
    this.tvWx = tvWx;
  }

  @NonNull
  public static YxlActivityPersonSettingLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YxlActivityPersonSettingLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The implicit cast is sound only because the layout passed is
    // R.layout.yxl_activity_person_setting_lay. The view is attached only when a root is given and
    // attachToRoot is true.
    return DataBindingUtil.inflate(inflater, R.layout.yxl_activity_person_setting_lay, root, attachToRoot, component);
  }

  @NonNull
  public static YxlActivityPersonSettingLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Applies the same default fill-in, for the overload without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YxlActivityPersonSettingLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false leaves the root's layout_ attributes unapplied. The
    // caller must add the returned root view to a container itself.
    return DataBindingUtil.inflate(inflater, R.layout.yxl_activity_person_setting_lay, null, false, component);
  }

  /**
   * Uses the default component, like the inflate overloads that take none.
   */
  public static YxlActivityPersonSettingLayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YxlActivityPersonSettingLayBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of a tree inflated from yxl_activity_person_setting_lay, since the
    // layout id passed here picks the binding class.
    return (YxlActivityPersonSettingLayBinding)bind(component, view, R.layout.yxl_activity_person_setting_lay);
  }
}

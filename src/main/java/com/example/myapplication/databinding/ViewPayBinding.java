/*
 * Holds typed, final references to the sixteen id-bearing views of the view_pay layout, so callers
 * reach them without findViewById. The inflate overloads create that layout fresh, and bind wraps
 * a view tree that was already inflated from it. Overloads without a DataBindingComponent fill in
 * DataBindingUtil's default one and delegate. Each inflate path returns the concrete binding that
 * DataBindingUtil builds for R.layout.view_pay; ViewPayBindingImpl below is that class, and its
 * constructor fills these fields.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.myapplication.R;
import com.garbetec.views.CircularProgress;

public abstract class ViewPayBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbWechat;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout linContent;

  @NonNull
  public final LinearLayout linPrice;

  @NonNull
  public final CircularProgress loading;

  @NonNull
  public final RelativeLayout relAlipay;

  @NonNull
  public final RelativeLayout relInfo;

  @NonNull
  public final RelativeLayout relWechat;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSurepay;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only subclasses call this, and they must pass the views in the exact parameter order below.
   * Each view becomes a final field, so the references cannot change after construction.
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected ViewPayBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAlipay, CheckBox cbWechat, ImageView iv1, ImageView iv2, ImageView ivClose,
      ImageView ivHead, RelativeLayout linContent, LinearLayout linPrice, CircularProgress loading,
      RelativeLayout relAlipay, RelativeLayout relInfo, RelativeLayout relWechat,
      TextView tvContent, TextView tvMoney, TextView tvSurepay, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAlipay = cbAlipay;
    this.cbWechat = cbWechat;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.linContent = linContent;
    this.linPrice = linPrice;
    this.loading = loading;
    this.relAlipay = relAlipay;
    this.relInfo = relInfo;
    this.relWechat = relWechat;
    this.tvContent = tvContent;
    this.tvMoney = tvMoney;
    this.tvSurepay = tvSurepay;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the app-wide default component, which may be
    // null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The implicit cast holds because the layout passed is always R.layout.view_pay. If root is
    // null, or attachToRoot is false, the new view is returned detached.
    return DataBindingUtil.inflate(inflater, R.layout.view_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Applies the same default-component delegation as above, for the overload that has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, LayoutInflater ignores the root element's layout_
    // attributes, and the caller must add the returned root view to a container itself.
    return DataBindingUtil.inflate(inflater, R.layout.view_pay, null, false, component);
  }

  public static ViewPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a tree inflated from view_pay. The layout id passed here lets the
   * library pick the matching binding class.
   */
  public static ViewPayBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ViewPayBinding)bind(component, view, R.layout.view_pay);
  }
}

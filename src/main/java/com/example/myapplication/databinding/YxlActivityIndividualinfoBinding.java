/*
 * Holds typed, final references to the eight id-bearing views of the yxl_activity_individualinfo
 * layout, including a TitleBar. The inflate overloads create that layout, and bind wraps a tree
 * already inflated from it. Overloads without a DataBindingComponent fill in DataBindingUtil's
 * default and delegate, so each path reaches the library with
 * R.layout.yxl_activity_individualinfo.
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

import com.example.myapplication.R;
import com.garbetec.views.TitleBar;

public abstract class YxlActivityIndividualinfoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvContext;

  /**
   * Despite its tv prefix, this field is typed ImageView, so TextView methods such as setText are
   * not available on it.
   */
  @NonNull
  public final ImageView tvHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only a subclass calls this, supplying the views in parameter order. Swapping two arguments of
   * the same type, such as tvName and tvNum, would compile and silently bind the wrong views.
   */
  protected YxlActivityIndividualinfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout relTop, TitleBar titleBar, TextView tvContext,
      ImageView tvHead, TextView tvName, TextView tvNum, TextView tvTag, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relTop = relTop;
    this.titleBar = titleBar;
    this.tvContext = tvContext;
    this.tvHead = tvHead;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static YxlActivityIndividualinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YxlActivityIndividualinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The implicit cast holds because the layout is fixed to R.layout.yxl_activity_individualinfo.
    // The view is detached when root is null or attachToRoot is false.
    return DataBindingUtil.inflate(inflater, R.layout.yxl_activity_individualinfo, root, attachToRoot, component);
  }

  @NonNull
  public static YxlActivityIndividualinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YxlActivityIndividualinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the root's layout_ attributes are ignored and the
    // caller must attach the returned view.
    return DataBindingUtil.inflate(inflater, R.layout.yxl_activity_individualinfo, null, false, component);
  }

  public static YxlActivityIndividualinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YxlActivityIndividualinfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of a tree inflated from yxl_activity_individualinfo.
    return (YxlActivityIndividualinfoBinding)bind(component, view, R.layout.yxl_activity_individualinfo);
  }
}

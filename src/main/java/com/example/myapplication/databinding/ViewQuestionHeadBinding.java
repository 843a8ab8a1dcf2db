/*
 * Gives typed access to the four id-bearing views of the view_question_head layout: a
 * RelativeLayout and three TextViews. The inflate overloads create the layout, bind wraps an
 * existing tree from it, and overloads without a component pass DataBindingUtil's default before
 * delegating.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.myapplication.R;

public abstract class ViewQuestionHeadBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relGoAsk;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only by a subclass, with the views in this order. _localFieldCount is handed to the
   * base class to size its tracking of observed fields.
   */
  protected ViewQuestionHeadBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout relGoAsk, TextView tvContent, TextView tvNum,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relGoAsk = relGoAsk;
    this.tvContent = tvContent;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewQuestionHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewQuestionHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The implicit cast relies on the layout being R.layout.view_question_head. The view is
    // detached unless a root is given with attachToRoot true.
    return DataBindingUtil.inflate(inflater, R.layout.view_question_head, root, attachToRoot, component);
  }

  @NonNull
  public static ViewQuestionHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewQuestionHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and attachToRoot false, the root's layout_ attributes are dropped and
    // attaching the view is left to the caller.
    return DataBindingUtil.inflate(inflater, R.layout.view_question_head, null, false, component);
  }

  public static ViewQuestionHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewQuestionHeadBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view has to be the root of an inflated view_question_head tree.
    return (ViewQuestionHeadBinding)bind(component, view, R.layout.view_question_head);
  }
}

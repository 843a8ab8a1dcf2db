/*
 * Abstract binding for activity_hx_chat, a layout with a single id-bearing view: a FrameLayout
 * named container. Static inflate and bind factories route through DataBindingUtil with
 * R.layout.activity_hx_chat, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.FrameLayout;

import com.example.myapplication.R;

public abstract class ActivityHxChatBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * The one view argument must be the layout's container FrameLayout; _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  protected ActivityHxChatBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ActivityHxChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHxChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The type argument holds only because the layout id is R.layout.activity_hx_chat.
    return DataBindingUtil.<ActivityHxChatBinding>inflate(inflater, R.layout.activity_hx_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHxChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHxChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityHxChatBinding>inflate(inflater, R.layout.activity_hx_chat, null, false, component);
  }

  public static ActivityHxChatBinding bind(@NonNull View view) {
    // Wraps an existing view rather than inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHxChatBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view is the root of activity_hx_chat.
    return (ActivityHxChatBinding)bind(component, view, R.layout.activity_hx_chat);
  }
}

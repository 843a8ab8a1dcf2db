/*
 * Binds the activity_personal_phone layout, exposing a Button as btnSure and a TextView as
 * tvPhone, both final. Every factory method ends with this layout id: inflate builds a new tree
 * through DataBindingUtil, bind wraps one that exists, and the shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() before delegating.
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
import android.widget.Button;
import android.widget.TextView;

import com.example.myapplication.R;

public abstract class ActivityPersonalPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSure;

  @NonNull
  public final TextView tvPhone;

  /**
   * Both views are stored as final references, so code holding the binding reads them directly
   * without searching the tree by id.
   */
  protected ActivityPersonalPhoneBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnSure, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static ActivityPersonalPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPersonalPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_personal_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root, LayoutInflater builds no layout parameters for the top element from its
   * layout_ attributes, because there is no parent to build them for; the caller attaches
   * binding.getRoot() later.
   */
  @NonNull
  public static ActivityPersonalPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_personal_phone, null, false, component);
  }

  public static ActivityPersonalPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base ViewDataBinding returned for this layout id down to this class.
   */
  public static ActivityPersonalPhoneBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityPersonalPhoneBinding)bind(component, view, R.layout.activity_personal_phone);
  }
}

/*
 * Gives typed access to the one EditText in the activity_person_niciname_setting_lay layout
 * through a data-binding object. The field is final and set by the constructor. The static inflate
 * and bind overloads all route to DataBindingUtil or ViewDataBinding with this layout id, and
 * substitute the default binding component whenever the caller omits one.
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

import com.example.myapplication.R;

public abstract class ActivityPersonNicinameSettingLayBinding extends ViewDataBinding {
  @NonNull
  public final EditText personNickNameSettingEdit;

  protected ActivityPersonNicinameSettingLayBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, EditText personNickNameSettingEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personNickNameSettingEdit = personNickNameSettingEdit;
  }

  /**
   * Delegates to the four-argument overload, so a change to the layout id there also changes this
   * path.
   */
  @NonNull
  public static ActivityPersonNicinameSettingLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPersonNicinameSettingLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_person_niciname_setting_lay, root, attachToRoot, component);
  }

  /**
   * Shortcut for inflating without a parent: forwards the default component to the two-argument
   * overload, which passes null and false.
   */
  @NonNull
  public static ActivityPersonNicinameSettingLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPersonNicinameSettingLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_person_niciname_setting_lay, null, false, component);
  }

  /**
   * Wraps a view tree that already exists rather than inflating a new one, using the default
   * component.
   */
  public static ActivityPersonNicinameSettingLayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPersonNicinameSettingLayBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityPersonNicinameSettingLayBinding)bind(component, view, R.layout.activity_person_niciname_setting_lay);
  }
}

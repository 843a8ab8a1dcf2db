/*
 * Holds typed references to the five id-bearing views of the activity_answer layout: an input
 * field, an image and three text views. Factory methods either inflate that layout or wrap an
 * already inflated tree. Each overload without a component delegates to one that takes a
 * DataBindingComponent, passing the library default. Every inflate path ends in DataBindingUtil
 * with R.layout.activity_answer.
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
import android.widget.TextView;

import com.example.myapplication.R;

public abstract class ActivityAnswerBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvPut;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in the fields' alphabetical order; a subclass passing them in another order would
   * cross-wire the fields.
   */
  protected ActivityAnswerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etInput, ImageView iv, TextView tvClose, TextView tvPut,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.iv = iv;
    this.tvClose = tvClose;
    this.tvPut = tvPut;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes the library's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_answer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attachment, so the returned root is detached and has no parent-derived
    // layout params.
    return DataBindingUtil.inflate(inflater, R.layout.activity_answer, null, false, component);
  }

  public static ActivityAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAnswerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast depends on the library returning the binding class registered for activity_answer.
    return (ActivityAnswerBinding)bind(component, view, R.layout.activity_answer);
  }
}

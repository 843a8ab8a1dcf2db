/*
 * Abstract binding for the activity_more_answer layout, holding final references to its eight
 * views with ids, among them a CustomSwipeView, a TitleBar and a ListView. Static factories
 * inflate the layout or wrap an existing root view through DataBindingUtil with
 * R.layout.activity_more_answer, and overloads without a component use the default one. A subclass
 * supplies the views through the protected constructor, after which the fields can be used
 * directly.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.myapplication.R;
import com.garbetec.views.CustomSwipeView;
import com.garbetec.views.TitleBar;

public abstract class ActivityMoreAnswerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ListView listview;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final CustomSwipeView swipe;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvType;

  /**
   * View parameters follow the alphabetical order of the fields. tvName, tvSure and tvType are all
   * TextViews, so swapping them compiles but binds the wrong views.
   */
  protected ActivityMoreAnswerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHead, ListView listview, RelativeLayout relTop,
      CustomSwipeView swipe, TitleBar titleBar, TextView tvName, TextView tvSure,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.listview = listview;
    this.relTop = relTop;
    this.swipe = swipe;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvSure = tvSure;
    this.tvType = tvType;
  }

  @NonNull
  public static ActivityMoreAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default DataBindingComponent; parent and attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMoreAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The type argument holds only because the layout id is R.layout.activity_more_answer.
    return DataBindingUtil.<ActivityMoreAnswerBinding>inflate(inflater, R.layout.activity_more_answer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMoreAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMoreAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Without a parent, layout parameters on the root element only take effect once the view is
    // added somewhere.
    return DataBindingUtil.<ActivityMoreAnswerBinding>inflate(inflater, R.layout.activity_more_answer, null, false, component);
  }

  public static ActivityMoreAnswerBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, for example the content view an activity has set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMoreAnswerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view is the root of activity_more_answer; a root from another layout
    // gives a binding of another type.
    return (ActivityMoreAnswerBinding)bind(component, view, R.layout.activity_more_answer);
  }
}

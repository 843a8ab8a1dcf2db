/*
 * Gives typed access to the activity_home_main views: a NoScrollViewPager, a bottom menu bar
 * holding five tabs, and the ivKefu image. Each tab is a LinearLayout with its own image and text
 * view, so code that highlights a tab touches three fields. The static inflate overloads create
 * the layout and return its binding, and bind wraps a tree inflated elsewhere. All overloads
 * without a component pass DataBindingUtil's default one. No data is bound or observed; the class
 * only carries view references set once in the constructor.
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
import com.garbetec.views.NoScrollViewPager;

public abstract class ActivityHomeMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivKefu;

  @NonNull
  public final LinearLayout mainLayBottomMenu;

  /**
   * Tab fields come in threes sharing a prefix: tabMenuAdvise is the container, tabMenuAdviseImg
   * its icon and tabMenuAdviseTv its label. The Ask, FirstPage, Person and Qinsu tabs follow the
   * same pattern.
   */
  @NonNull
  public final LinearLayout tabMenuAdvise;

  @NonNull
  public final ImageView tabMenuAdviseImg;

  @NonNull
  public final TextView tabMenuAdviseTv;

  @NonNull
  public final LinearLayout tabMenuAsk;

  @NonNull
  public final ImageView tabMenuAskImg;

  @NonNull
  public final TextView tabMenuAskTv;

  @NonNull
  public final LinearLayout tabMenuFirstPage;

  @NonNull
  public final ImageView tabMenuFirstPageImg;

  @NonNull
  public final TextView tabMenuFirstPageTv;

  @NonNull
  public final LinearLayout tabMenuPerson;

  @NonNull
  public final ImageView tabMenuPersonImg;

  @NonNull
  public final TextView tabMenuPersonTv;

  @NonNull
  public final LinearLayout tabMenuQinsu;

  @NonNull
  public final ImageView tabMenuQinsuImg;

  @NonNull
  public final TextView tabMenuQinsuTv;

  /**
   * The pager whose pages the bottom tabs stand for; it is the custom NoScrollViewPager, not the
   * platform ViewPager.
   */
  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * Parameters follow alphabetical field order, so the pager comes last even though it is first in
   * the layout; a subclass must match this order exactly.
   */
  protected ActivityHomeMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivKefu, LinearLayout mainLayBottomMenu,
      LinearLayout tabMenuAdvise, ImageView tabMenuAdviseImg, TextView tabMenuAdviseTv,
      LinearLayout tabMenuAsk, ImageView tabMenuAskImg, TextView tabMenuAskTv,
      LinearLayout tabMenuFirstPage, ImageView tabMenuFirstPageImg, TextView tabMenuFirstPageTv,
      LinearLayout tabMenuPerson, ImageView tabMenuPersonImg, TextView tabMenuPersonTv,
      LinearLayout tabMenuQinsu, ImageView tabMenuQinsuImg, TextView tabMenuQinsuTv,
      NoScrollViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivKefu = ivKefu;
    this.mainLayBottomMenu = mainLayBottomMenu;
    this.tabMenuAdvise = tabMenuAdvise;
    this.tabMenuAdviseImg = tabMenuAdviseImg;
    this.tabMenuAdviseTv = tabMenuAdviseTv;
    this.tabMenuAsk = tabMenuAsk;
    this.tabMenuAskImg = tabMenuAskImg;
    this.tabMenuAskTv = tabMenuAskTv;
    this.tabMenuFirstPage = tabMenuFirstPage;
    this.tabMenuFirstPageImg = tabMenuFirstPageImg;
    this.tabMenuFirstPageTv = tabMenuFirstPageTv;
    this.tabMenuPerson = tabMenuPerson;
    this.tabMenuPersonImg = tabMenuPersonImg;
    this.tabMenuPersonTv = tabMenuPersonTv;
    this.tabMenuQinsu = tabMenuQinsu;
    this.tabMenuQinsuImg = tabMenuQinsuImg;
    this.tabMenuQinsuTv = tabMenuQinsuTv;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the library's default component, which may be null. A non-null root with attachToRoot
    // false only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_home_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The returned root has no parent; the caller must attach it, for example through
    // setContentView.
    return DataBindingUtil.inflate(inflater, R.layout.activity_home_main, null, false, component);
  }

  public static ActivityHomeMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHomeMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast relies on the library mapping activity_home_main to this binding's concrete class.
    return (ActivityHomeMainBinding)bind(component, view, R.layout.activity_home_main);
  }
}

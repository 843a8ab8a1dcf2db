/*
 * Binds the activity_qinsu_details layout and exposes its views as final fields. Besides standard
 * image, text and layout widgets, the fields use ExpandableTextView, TagListView, StarBar,
 * MyScrollView, CustomSwipeView and two list view types. The constructor receives every view as a
 * parameter and assigns each to its field once. Static inflate overloads build the tree from the
 * layout id through DataBindingUtil, static bind overloads wrap an existing tree, and overloads
 * lacking a component forward the default one; since the class is abstract, these factories hand
 * back a concrete subclass.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.example.myapplication.R;
import com.garbetec.views.CustomSwipeView;
import com.garbetec.views.HorizontalListView;
import com.garbetec.views.MyScrollView;
import com.garbetec.views.NoScrollListView;
import com.garbetec.views.StarBar;
import com.garbetec.views.tagGroup.TagListView;

public abstract class ActivityQinsuDetailsBinding extends ViewDataBinding {
  /**
   * The fields run in alphabetical order of name, the same order in which the constructor takes
   * its parameters.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivMoreLinyu;

  @NonNull
  public final ImageView ivShare;

  /**
   * Fields prefixed lin are LinearLayout, and those prefixed rel or rl, along with the tabRel
   * fields, are RelativeLayout; the prefix is the only hint of type in each name.
   */
  @NonNull
  public final LinearLayout linAnli;

  @NonNull
  public final LinearLayout linCard;

  @NonNull
  public final LinearLayout linGood;

  @NonNull
  public final LinearLayout linInfo;

  @NonNull
  public final LinearLayout linPj;

  @NonNull
  public final LinearLayout linQuestion;

  @NonNull
  public final LinearLayout linTab;

  @NonNull
  public final LinearLayout linTitle;

  @NonNull
  public final LinearLayout linTop;

  /**
   * Declared as HorizontalListView from com.garbetec.views, so calls on it go through that class
   * rather than a standard Android list.
   */
  @NonNull
  public final HorizontalListView listH;

  /**
   * Both listview fields are NoScrollListView, a separate type from listH.
   */
  @NonNull
  public final NoScrollListView listviewReceiveBgInfo;

  @NonNull
  public final NoScrollListView listviewTeachBgInfo;

  @NonNull
  public final RelativeLayout relGroup1;

  @NonNull
  public final RelativeLayout relGroup2;

  @NonNull
  public final RelativeLayout relMake;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final RelativeLayout rlAnli;

  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final RelativeLayout rlQuestions;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RelativeLayout rlUserComment;

  /**
   * Named srcoll as spelled; it is the only field typed as a scroll container.
   */
  @NonNull
  public final MyScrollView srcoll;

  /**
   * starbar and starbarPj are both StarBar, so they are told apart only by name.
   */
  @NonNull
  public final StarBar starbar;

  @NonNull
  public final StarBar starbarPj;

  @NonNull
  public final CustomSwipeView swipe;

  /**
   * The tabIv, tabRel and tabTv fields each come in three, numbered 1 to 3; fields with the same
   * number share a suffix, but nothing in this class links them.
   */
  @NonNull
  public final ImageView tabIv1;

  @NonNull
  public final ImageView tabIv2;

  @NonNull
  public final ImageView tabIv3;

  @NonNull
  public final RelativeLayout tabRel1;

  @NonNull
  public final RelativeLayout tabRel2;

  @NonNull
  public final RelativeLayout tabRel3;

  @NonNull
  public final TextView tabTv1;

  @NonNull
  public final TextView tabTv2;

  @NonNull
  public final TextView tabTv3;

  /**
   * taglist, taglist2 and tvTag are all TagListView from the tagGroup subpackage; tvTag is not a
   * TextView despite its prefix.
   */
  @NonNull
  public final TagListView taglist;

  @NonNull
  public final TagListView taglist2;

  /**
   * tvAnli and tvProfileInfo are the two fields declared as ExpandableTextView; every other tv
   * field except tvTag is a TextView.
   */
  @NonNull
  public final ExpandableTextView tvAnli;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvCommentBgInfo;

  @NonNull
  public final TextView tvCommentMore;

  @NonNull
  public final TextView tvCommentName;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvGood1;

  @NonNull
  public final TextView tvGood2;

  @NonNull
  public final TextView tvGood3;

  @NonNull
  public final TextView tvKysj;

  @NonNull
  public final TextView tvMake;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final ExpandableTextView tvProfileInfo;

  @NonNull
  public final TextView tvQuestions;

  @NonNull
  public final TextView tvQuestionsMore;

  @NonNull
  public final TextView tvQuestionsName;

  @NonNull
  public final TextView tvQuestionsTime;

  @NonNull
  public final TextView tvSayInfo;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStyleInfo;

  @NonNull
  public final TagListView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYear;

  /**
   * The field named view is unrelated to the parameter of the same name in the static bind
   * methods, which cannot read instance fields.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewTop;

  /**
   * Parameters follow the alphabetical order of the fields, and each is assigned to the field of
   * the same name. Many neighbours share a type, so swapping two of them, for example tabTv1 and
   * tabTv2 or starbar and starbarPj, still compiles but leaves each field pointing at the other
   * view. A caller must therefore pass them strictly by position.
   */
  protected ActivityQinsuDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ImageView ivBg, ImageView ivBg2,
      ImageView ivMoreLinyu, ImageView ivShare, LinearLayout linAnli, LinearLayout linCard,
      LinearLayout linGood, LinearLayout linInfo, LinearLayout linPj, LinearLayout linQuestion,
      LinearLayout linTab, LinearLayout linTitle, LinearLayout linTop, HorizontalListView listH,
      NoScrollListView listviewReceiveBgInfo, NoScrollListView listviewTeachBgInfo,
      RelativeLayout relGroup1, RelativeLayout relGroup2, RelativeLayout relMake,
      RelativeLayout relTop, RelativeLayout rlAnli, RelativeLayout rlProfile,
      RelativeLayout rlQuestions, RelativeLayout rlTime, RelativeLayout rlUserComment,
      MyScrollView srcoll, StarBar starbar, StarBar starbarPj, CustomSwipeView swipe,
      ImageView tabIv1, ImageView tabIv2, ImageView tabIv3, RelativeLayout tabRel1,
      RelativeLayout tabRel2, RelativeLayout tabRel3, TextView tabTv1, TextView tabTv2,
      TextView tabTv3, TagListView taglist, TagListView taglist2, ExpandableTextView tvAnli,
      TextView tvAnswer, TextView tvCommentBgInfo, TextView tvCommentMore, TextView tvCommentName,
      TextView tvCommentTime, TextView tvFans, TextView tvFollow, TextView tvGood1,
      TextView tvGood2, TextView tvGood3, TextView tvKysj, TextView tvMake, TextView tvName,
      TextView tvNumber, TextView tvPosition, ExpandableTextView tvProfileInfo,
      TextView tvQuestions, TextView tvQuestionsMore, TextView tvQuestionsName,
      TextView tvQuestionsTime, TextView tvSayInfo, TextView tvScore, TextView tvStyleInfo,
      TagListView tvTag, TextView tvTime, TextView tvTitle, TextView tvYear, View view,
      View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.ivBg = ivBg;
    this.ivBg2 = ivBg2;
    this.ivMoreLinyu = ivMoreLinyu;
    this.ivShare = ivShare;
    this.linAnli = linAnli;
    this.linCard = linCard;
    this.linGood = linGood;
    this.linInfo = linInfo;
    this.linPj = linPj;
    this.linQuestion = linQuestion;
    this.linTab = linTab;
    this.linTitle = linTitle;
    this.linTop = linTop;
    this.listH = listH;
    this.listviewReceiveBgInfo = listviewReceiveBgInfo;
    this.listviewTeachBgInfo = listviewTeachBgInfo;
    this.relGroup1 = relGroup1;
    this.relGroup2 = relGroup2;
    this.relMake = relMake;
    this.relTop = relTop;
    this.rlAnli = rlAnli;
    this.rlProfile = rlProfile;
    this.rlQuestions = rlQuestions;
    this.rlTime = rlTime;
    this.rlUserComment = rlUserComment;
    this.srcoll = srcoll;
    this.starbar = starbar;
    this.starbarPj = starbarPj;
    this.swipe = swipe;
    this.tabIv1 = tabIv1;
    this.tabIv2 = tabIv2;
    this.tabIv3 = tabIv3;
    this.tabRel1 = tabRel1;
    this.tabRel2 = tabRel2;
    this.tabRel3 = tabRel3;
    this.tabTv1 = tabTv1;
    this.tabTv2 = tabTv2;
    this.tabTv3 = tabTv3;
    this.taglist = taglist;
    this.taglist2 = taglist2;
    this.tvAnli = tvAnli;
    this.tvAnswer = tvAnswer;
    this.tvCommentBgInfo = tvCommentBgInfo;
    this.tvCommentMore = tvCommentMore;
    this.tvCommentName = tvCommentName;
    this.tvCommentTime = tvCommentTime;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvGood1 = tvGood1;
    this.tvGood2 = tvGood2;
    this.tvGood3 = tvGood3;
    this.tvKysj = tvKysj;
    this.tvMake = tvMake;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPosition = tvPosition;
    this.tvProfileInfo = tvProfileInfo;
    this.tvQuestions = tvQuestions;
    this.tvQuestionsMore = tvQuestionsMore;
    this.tvQuestionsName = tvQuestionsName;
    this.tvQuestionsTime = tvQuestionsTime;
    this.tvSayInfo = tvSayInfo;
    this.tvScore = tvScore;
    this.tvStyleInfo = tvStyleInfo;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvYear = tvYear;
    this.view = view;
    this.viewTop = viewTop;
  }

  /**
   * Forwards the default component, so this behaves like the four-argument form called with
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static ActivityQinsuDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQinsuDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // Inflating builds the whole layout in one pass. The implicit cast throws ClassCastException if
    // this layout id resolves to a binding of another type.
    return DataBindingUtil.inflate(inflater, R.layout.activity_qinsu_details, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment: forwards the default component to the two-argument overload
   * below.
   */
  @NonNull
  public static ActivityQinsuDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null root with attachToRoot false leaves the tree detached and gives the top element no
   * layout parameters, so the caller adds binding.getRoot() to a parent itself.
   */
  @NonNull
  public static ActivityQinsuDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_qinsu_details, null, false, component);
  }

  /**
   * Wraps an existing view with the default component instead of inflating.
   */
  public static ActivityQinsuDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout id to ViewDataBinding's static bind, which returns the base type; the
   * explicit cast narrows it to this class, and the view passed in is reused rather than rebuilt.
   */
  public static ActivityQinsuDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityQinsuDetailsBinding)bind(component, view, R.layout.activity_qinsu_details);
  }
}

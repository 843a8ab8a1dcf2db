/*
 * Maps Android layout resource ids and layout tag strings to binding objects for 58 layouts of the
 * app. Two static tables drive it. INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a dense
 * internal number from 1 to 58. InnerLayoutIdLookup turns a tag string such as
 * "layout/dialog_money_0" back into the R.layout id. getDataBinder resolves the internal number,
 * picks one of two switch methods by dividing it into blocks of 50, and builds the matching
 * binding only when the root view's tag equals the expected string. Other requests return null or
 * throw, and collectDependencies adds the library's base adapter mapper alongside this one.
 */
package com.example.myapplication;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.example.myapplication.databinding.ActivityAdviceBindingImpl;
import com.example.myapplication.databinding.ActivityAdviceDetailsBindingImpl;
import com.example.myapplication.databinding.ActivityAdviceOrderItemBindingImpl;
import com.example.myapplication.databinding.ActivityAdviceSuccessBindingImpl;
import com.example.myapplication.databinding.ActivityAdviceUpBindingImpl;
import com.example.myapplication.databinding.ActivityAnswerBindingImpl;
import com.example.myapplication.databinding.ActivityHomeMainBindingImpl;
import com.example.myapplication.databinding.ActivityHxCallBindingImpl;
import com.example.myapplication.databinding.ActivityHxCalledBindingImpl;
import com.example.myapplication.databinding.ActivityHxChatBindingImpl;
import com.example.myapplication.databinding.ActivityMessageBindingImpl;
import com.example.myapplication.databinding.ActivityMoreAnswerBindingImpl;
import com.example.myapplication.databinding.ActivityMoreEvaluateBindingImpl;
import com.example.myapplication.databinding.ActivityMsgListBindingImpl;
import com.example.myapplication.databinding.ActivityMyAnswerBindingImpl;
import com.example.myapplication.databinding.ActivityMyHomePagerBindingImpl;
import com.example.myapplication.databinding.ActivityMyQinsuOrderBindingImpl;
import com.example.myapplication.databinding.ActivityMyTestBindingImpl;
import com.example.myapplication.databinding.ActivityOrderAdviceBindingImpl;
import com.example.myapplication.databinding.ActivityOrderQinsuBindingImpl;
import com.example.myapplication.databinding.ActivityPersonNicinameSettingLayBindingImpl;
import com.example.myapplication.databinding.ActivityPersonalPhoneBindingImpl;
import com.example.myapplication.databinding.ActivityQinsuDetailsBindingImpl;
import com.example.myapplication.databinding.ActivityQinsuOrderDetailsBindingImpl;
import com.example.myapplication.databinding.ActivityQuestionAndAnswerBindingImpl;
import com.example.myapplication.databinding.ActivityQuestionBindingImpl;
import com.example.myapplication.databinding.ActivityQuestionDetailsBindingImpl;
import com.example.myapplication.databinding.ActivityQuestionFastListBindingImpl;
import com.example.myapplication.databinding.ActivityQuestionRcommendBindingImpl;
import com.example.myapplication.databinding.ActivityQuestionRecommendBindingImpl;
import com.example.myapplication.databinding.ActivitySearchBindingImpl;
import com.example.myapplication.databinding.ActivitySearchDetailsBindingImpl;
import com.example.myapplication.databinding.ActivityWebviewBindingImpl;
import com.example.myapplication.databinding.AdapterAdviceListBindingImpl;
import com.example.myapplication.databinding.AdapterQingsuListBindingImpl;
import com.example.myapplication.databinding.DialogAdviceBindingImpl;
import com.example.myapplication.databinding.DialogEvaluateBindingImpl;
import com.example.myapplication.databinding.DialogLinyuBindingImpl;
import com.example.myapplication.databinding.DialogMoneyBindingImpl;
import com.example.myapplication.databinding.DialogTimeBindingImpl;
import com.example.myapplication.databinding.DialogTypeBindingImpl;
import com.example.myapplication.databinding.FragmentAdviceBindingImpl;
import com.example.myapplication.databinding.FragmentMsgHxBindingImpl;
import com.example.myapplication.databinding.FragmentMsgServiceBindingImpl;
import com.example.myapplication.databinding.FragmentOrderListBindingImpl;
import com.example.myapplication.databinding.FragmentPersonLayoutBindingImpl;
import com.example.myapplication.databinding.FragmentQinsuBindingImpl;
import com.example.myapplication.databinding.FragmentSrceenBindingImpl;
import com.example.myapplication.databinding.ViewFastHeadBindingImpl;
import com.example.myapplication.databinding.ViewPayBindingImpl;
import com.example.myapplication.databinding.ViewQingsuHeadBindingImpl;
import com.example.myapplication.databinding.ViewQuestionHeadBindingImpl;
import com.example.myapplication.databinding.YxlActivityIndividualinfoBindingImpl;
import com.example.myapplication.databinding.YxlActivityPersonSettingLayBindingImpl;
import com.example.myapplication.databinding.YxlActivityPersonalCommonLayBindingImpl;
import com.example.myapplication.databinding.YxlFragmentMainLayoutBindingImpl;
import com.example.myapplication.databinding.YxlFragmentQuestionHotBindingImpl;
import com.example.myapplication.databinding.YxlFragmentQuestionMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless apart from static lookup tables that are filled once when the class and its nested
 * classes load. Instances can be created freely, and every instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 and run without gaps up to 58. Zero is what SparseIntArray.get
   * returns for an absent key, so getDataBinder can treat any result above 0 as a known layout.
   * Keeping the numbers contiguous also lets (id - 1) / 50 pick the right switch method. A new
   * layout must take the next free number and get a case in the method whose block covers it.
   */
  private static final int LAYOUT_ACTIVITYADVICE = 1;

  private static final int LAYOUT_ACTIVITYADVICEDETAILS = 2;

  private static final int LAYOUT_ACTIVITYADVICEORDERITEM = 3;

  private static final int LAYOUT_ACTIVITYADVICESUCCESS = 4;

  private static final int LAYOUT_ACTIVITYADVICEUP = 5;

  private static final int LAYOUT_ACTIVITYANSWER = 6;

  private static final int LAYOUT_ACTIVITYHOMEMAIN = 7;

  private static final int LAYOUT_ACTIVITYHXCALL = 8;

  private static final int LAYOUT_ACTIVITYHXCALLED = 9;

  private static final int LAYOUT_ACTIVITYHXCHAT = 10;

  private static final int LAYOUT_ACTIVITYMESSAGE = 11;

  private static final int LAYOUT_ACTIVITYMOREANSWER = 12;

  private static final int LAYOUT_ACTIVITYMOREEVALUATE = 13;

  private static final int LAYOUT_ACTIVITYMSGLIST = 14;

  private static final int LAYOUT_ACTIVITYMYANSWER = 15;

  private static final int LAYOUT_ACTIVITYMYHOMEPAGER = 16;

  private static final int LAYOUT_ACTIVITYMYQINSUORDER = 17;

  private static final int LAYOUT_ACTIVITYMYTEST = 18;

  private static final int LAYOUT_ACTIVITYORDERADVICE = 19;

  private static final int LAYOUT_ACTIVITYORDERQINSU = 20;

  private static final int LAYOUT_ACTIVITYPERSONNICINAMESETTINGLAY = 21;

  private static final int LAYOUT_ACTIVITYPERSONALPHONE = 22;

  private static final int LAYOUT_ACTIVITYQINSUDETAILS = 23;

  private static final int LAYOUT_ACTIVITYQINSUORDERDETAILS = 24;

  private static final int LAYOUT_ACTIVITYQUESTION = 25;

  private static final int LAYOUT_ACTIVITYQUESTIONANDANSWER = 26;

  private static final int LAYOUT_ACTIVITYQUESTIONDETAILS = 27;

  private static final int LAYOUT_ACTIVITYQUESTIONFASTLIST = 28;

  /**
   * This entry and the next one are separate layouts with separate resource ids, internal numbers,
   * tags and binding classes. Neither one stands in for the other.
   */
  private static final int LAYOUT_ACTIVITYQUESTIONRCOMMEND = 29;

  /**
   * Has its own internal number of 30, so a lookup on R.layout.activity_question_recommend never
   * lands on the case for number 29.
   */
  private static final int LAYOUT_ACTIVITYQUESTIONRECOMMEND = 30;

  private static final int LAYOUT_ACTIVITYSEARCH = 31;

  private static final int LAYOUT_ACTIVITYSEARCHDETAILS = 32;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 33;

  private static final int LAYOUT_ADAPTERADVICELIST = 34;

  private static final int LAYOUT_ADAPTERQINGSULIST = 35;

  private static final int LAYOUT_DIALOGADVICE = 36;

  private static final int LAYOUT_DIALOGEVALUATE = 37;

  private static final int LAYOUT_DIALOGLINYU = 38;

  private static final int LAYOUT_DIALOGMONEY = 39;

  private static final int LAYOUT_DIALOGTIME = 40;

  /**
   * Numbers 36 to 41 cover the dialog layouts. Like every entry, each one has a case in
   * internalGetViewDataBinding0 because it is 50 or below.
   */
  private static final int LAYOUT_DIALOGTYPE = 41;

  private static final int LAYOUT_FRAGMENTADVICE = 42;

  private static final int LAYOUT_FRAGMENTMSGHX = 43;

  private static final int LAYOUT_FRAGMENTMSGSERVICE = 44;

  private static final int LAYOUT_FRAGMENTORDERLIST = 45;

  private static final int LAYOUT_FRAGMENTPERSONLAYOUT = 46;

  private static final int LAYOUT_FRAGMENTQINSU = 47;

  private static final int LAYOUT_FRAGMENTSRCEEN = 48;

  private static final int LAYOUT_VIEWFASTHEAD = 49;

  /**
   * Number 50 is the last one handled by internalGetViewDataBinding0, since (50 - 1) / 50 = 0.
   * Number 51, the next one, moves to the second method because (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_VIEWPAY = 50;

  private static final int LAYOUT_VIEWQINGSUHEAD = 51;

  private static final int LAYOUT_VIEWQUESTIONHEAD = 52;

  private static final int LAYOUT_YXLACTIVITYINDIVIDUALINFO = 53;

  private static final int LAYOUT_YXLACTIVITYPERSONSETTINGLAY = 54;

  private static final int LAYOUT_YXLACTIVITYPERSONALCOMMONLAY = 55;

  private static final int LAYOUT_YXLFRAGMENTMAINLAYOUT = 56;

  private static final int LAYOUT_YXLFRAGMENTQUESTIONHOT = 57;

  /**
   * Highest internal number, 58. It falls in block 1, because (58 - 1) / 50 = 1. A value of 101 or
   * more would need a third block, and getDataBinder's switch has no case for it.
   */
  private static final int LAYOUT_YXLFRAGMENTQUESTIONMAIN = 58;

  /**
   * Keyed by R.layout id, holding the internal number from the constants above. The initial
   * capacity of 58 matches the number of put calls in the static block, so filling it needs no
   * growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(58);

  static {
    // Filled once during class initialisation, before any method can read the table. Each R.layout
    // id appears once, so no entry is overwritten. A layout left out of this block is unknown to
    // getDataBinder, which then returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advice, LAYOUT_ACTIVITYADVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advice_details, LAYOUT_ACTIVITYADVICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advice_order_item, LAYOUT_ACTIVITYADVICEORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advice_success, LAYOUT_ACTIVITYADVICESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advice_up, LAYOUT_ACTIVITYADVICEUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer, LAYOUT_ACTIVITYANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_main, LAYOUT_ACTIVITYHOMEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hx_call, LAYOUT_ACTIVITYHXCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hx_called, LAYOUT_ACTIVITYHXCALLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hx_chat, LAYOUT_ACTIVITYHXCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_answer, LAYOUT_ACTIVITYMOREANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_evaluate, LAYOUT_ACTIVITYMOREEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg_list, LAYOUT_ACTIVITYMSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_answer, LAYOUT_ACTIVITYMYANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_home_pager, LAYOUT_ACTIVITYMYHOMEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_qinsu_order, LAYOUT_ACTIVITYMYQINSUORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_test, LAYOUT_ACTIVITYMYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_advice, LAYOUT_ACTIVITYORDERADVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_qinsu, LAYOUT_ACTIVITYORDERQINSU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_niciname_setting_lay, LAYOUT_ACTIVITYPERSONNICINAMESETTINGLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_phone, LAYOUT_ACTIVITYPERSONALPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qinsu_details, LAYOUT_ACTIVITYQINSUDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qinsu_order_details, LAYOUT_ACTIVITYQINSUORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question, LAYOUT_ACTIVITYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_and_answer, LAYOUT_ACTIVITYQUESTIONANDANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_details, LAYOUT_ACTIVITYQUESTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_fast_list, LAYOUT_ACTIVITYQUESTIONFASTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_rcommend, LAYOUT_ACTIVITYQUESTIONRCOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_recommend, LAYOUT_ACTIVITYQUESTIONRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_details, LAYOUT_ACTIVITYSEARCHDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_advice_list, LAYOUT_ADAPTERADVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_qingsu_list, LAYOUT_ADAPTERQINGSULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_advice, LAYOUT_DIALOGADVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_evaluate, LAYOUT_DIALOGEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_linyu, LAYOUT_DIALOGLINYU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_money, LAYOUT_DIALOGMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time, LAYOUT_DIALOGTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_type, LAYOUT_DIALOGTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_advice, LAYOUT_FRAGMENTADVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_msg_hx, LAYOUT_FRAGMENTMSGHX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_msg_service, LAYOUT_FRAGMENTMSGSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_person_layout, LAYOUT_FRAGMENTPERSONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qinsu, LAYOUT_FRAGMENTQINSU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_srceen, LAYOUT_FRAGMENTSRCEEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_fast_head, LAYOUT_VIEWFASTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pay, LAYOUT_VIEWPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_qingsu_head, LAYOUT_VIEWQINGSUHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_question_head, LAYOUT_VIEWQUESTIONHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yxl_activity_individualinfo, LAYOUT_YXLACTIVITYINDIVIDUALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yxl_activity_person_setting_lay, LAYOUT_YXLACTIVITYPERSONSETTINGLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yxl_activity_personal_common_lay, LAYOUT_YXLACTIVITYPERSONALCOMMONLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yxl_fragment_main_layout, LAYOUT_YXLFRAGMENTMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yxl_fragment_question_hot, LAYOUT_YXLFRAGMENTQUESTIONHOT);
    // Last mapping. The static block and the constants list the same 58 layouts in the same order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yxl_fragment_question_main, LAYOUT_YXLFRAGMENTQUESTIONMAIN);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. For each number it first checks that the
   * view's tag is exactly the expected "layout/<name>_0" string. On a match it constructs that
   * layout's BindingImpl with the given component and view. On a mismatch it throws
   * IllegalArgumentException that quotes the received tag. A number with no case here falls
   * through to return null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch is over the internal number, not the R.layout id, so the cases stay small and
    // contiguous.
    switch(internalId) {
      case  LAYOUT_ACTIVITYADVICE: {
        // Calling equals on the string literal keeps the check from throwing even if tag were
        // null. getDataBinder rejects a null tag before this point anyway. A tag of another type,
        // or another layout's tag, fails the comparison.
        if ("layout/activity_advice_0".equals(tag)) {
          // A new binding is created on every call. Nothing is cached, so two calls for the same
          // view give two separate objects.
          return new ActivityAdviceBindingImpl(component, view);
        }
        // Reached when the layout id is known but the view's tag names some other layout or
        // variant. Including the received tag in the message shows which tag was actually found.
        throw new IllegalArgumentException("The tag for activity_advice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADVICEDETAILS: {
        if ("layout/activity_advice_details_0".equals(tag)) {
          return new ActivityAdviceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_advice_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADVICEORDERITEM: {
        if ("layout/activity_advice_order_item_0".equals(tag)) {
          return new ActivityAdviceOrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_advice_order_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADVICESUCCESS: {
        if ("layout/activity_advice_success_0".equals(tag)) {
          return new ActivityAdviceSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_advice_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADVICEUP: {
        if ("layout/activity_advice_up_0".equals(tag)) {
          return new ActivityAdviceUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_advice_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYANSWER: {
        if ("layout/activity_answer_0".equals(tag)) {
          return new ActivityAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_answer is invalid. Received: " + tag);
      }
      // Every case follows the same three steps: compare the tag, construct the binding, or throw.
      // A new layout in this block must follow the same pattern, with its own exact tag string.
      case  LAYOUT_ACTIVITYHOMEMAIN: {
        if ("layout/activity_home_main_0".equals(tag)) {
          return new ActivityHomeMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHXCALL: {
        if ("layout/activity_hx_call_0".equals(tag)) {
          return new ActivityHxCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hx_call is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHXCALLED: {
        if ("layout/activity_hx_called_0".equals(tag)) {
          return new ActivityHxCalledBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hx_called is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHXCHAT: {
        if ("layout/activity_hx_chat_0".equals(tag)) {
          return new ActivityHxChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hx_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGE: {
        if ("layout/activity_message_0".equals(tag)) {
          return new ActivityMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOREANSWER: {
        if ("layout/activity_more_answer_0".equals(tag)) {
          return new ActivityMoreAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOREEVALUATE: {
        if ("layout/activity_more_evaluate_0".equals(tag)) {
          return new ActivityMoreEvaluateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_evaluate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMSGLIST: {
        if ("layout/activity_msg_list_0".equals(tag)) {
          return new ActivityMsgListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_msg_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYANSWER: {
        if ("layout/activity_my_answer_0".equals(tag)) {
          return new ActivityMyAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYHOMEPAGER: {
        if ("layout/activity_my_home_pager_0".equals(tag)) {
          return new ActivityMyHomePagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_home_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYQINSUORDER: {
        if ("layout/activity_my_qinsu_order_0".equals(tag)) {
          return new ActivityMyQinsuOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_qinsu_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYTEST: {
        if ("layout/activity_my_test_0".equals(tag)) {
          return new ActivityMyTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERADVICE: {
        if ("layout/activity_order_advice_0".equals(tag)) {
          return new ActivityOrderAdviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_advice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERQINSU: {
        if ("layout/activity_order_qinsu_0".equals(tag)) {
          return new ActivityOrderQinsuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_qinsu is invalid. Received: " + tag);
      }
      // Tag strings must match the layout file names character for character. Here
      // "layout/activity_person_niciname_setting_lay_0" is compared exactly as written, and the
      // resource name uses the same spelling.
      case  LAYOUT_ACTIVITYPERSONNICINAMESETTINGLAY: {
        if ("layout/activity_person_niciname_setting_lay_0".equals(tag)) {
          return new ActivityPersonNicinameSettingLayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_person_niciname_setting_lay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALPHONE: {
        if ("layout/activity_personal_phone_0".equals(tag)) {
          return new ActivityPersonalPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQINSUDETAILS: {
        if ("layout/activity_qinsu_details_0".equals(tag)) {
          return new ActivityQinsuDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qinsu_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQINSUORDERDETAILS: {
        if ("layout/activity_qinsu_order_details_0".equals(tag)) {
          return new ActivityQinsuOrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qinsu_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTION: {
        if ("layout/activity_question_0".equals(tag)) {
          return new ActivityQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTIONANDANSWER: {
        if ("layout/activity_question_and_answer_0".equals(tag)) {
          return new ActivityQuestionAndAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_question_and_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTIONDETAILS: {
        if ("layout/activity_question_details_0".equals(tag)) {
          return new ActivityQuestionDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_question_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTIONFASTLIST: {
        if ("layout/activity_question_fast_list_0".equals(tag)) {
          return new ActivityQuestionFastListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_question_fast_list is invalid. Received: " + tag);
      }
      // Internal number 29 accepts only "layout/activity_question_rcommend_0". The neighbouring
      // case accepts only the "recommend" tag, so a view inflated from one layout cannot be bound
      // as the other.
      case  LAYOUT_ACTIVITYQUESTIONRCOMMEND: {
        if ("layout/activity_question_rcommend_0".equals(tag)) {
          return new ActivityQuestionRcommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_question_rcommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTIONRECOMMEND: {
        if ("layout/activity_question_recommend_0".equals(tag)) {
          return new ActivityQuestionRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_question_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHDETAILS: {
        if ("layout/activity_search_details_0".equals(tag)) {
          return new ActivitySearchDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      // Number 34 begins the adapter layouts. The binding is built the same way as for activities,
      // from the component and the root view alone.
      case  LAYOUT_ADAPTERADVICELIST: {
        if ("layout/adapter_advice_list_0".equals(tag)) {
          return new AdapterAdviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_advice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERQINGSULIST: {
        if ("layout/adapter_qingsu_list_0".equals(tag)) {
          return new AdapterQingsuListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_qingsu_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADVICE: {
        if ("layout/dialog_advice_0".equals(tag)) {
          return new DialogAdviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_advice is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEVALUATE: {
        if ("layout/dialog_evaluate_0".equals(tag)) {
          return new DialogEvaluateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_evaluate is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLINYU: {
        if ("layout/dialog_linyu_0".equals(tag)) {
          return new DialogLinyuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_linyu is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMONEY: {
        if ("layout/dialog_money_0".equals(tag)) {
          return new DialogMoneyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_money is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTIME: {
        if ("layout/dialog_time_0".equals(tag)) {
          return new DialogTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_time is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTYPE: {
        if ("layout/dialog_type_0".equals(tag)) {
          return new DialogTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADVICE: {
        if ("layout/fragment_advice_0".equals(tag)) {
          return new FragmentAdviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_advice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMSGHX: {
        if ("layout/fragment_msg_hx_0".equals(tag)) {
          return new FragmentMsgHxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_msg_hx is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMSGSERVICE: {
        if ("layout/fragment_msg_service_0".equals(tag)) {
          return new FragmentMsgServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_msg_service is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERLIST: {
        if ("layout/fragment_order_list_0".equals(tag)) {
          return new FragmentOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONLAYOUT: {
        if ("layout/fragment_person_layout_0".equals(tag)) {
          return new FragmentPersonLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_person_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQINSU: {
        if ("layout/fragment_qinsu_0".equals(tag)) {
          return new FragmentQinsuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qinsu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSRCEEN: {
        if ("layout/fragment_srceen_0".equals(tag)) {
          return new FragmentSrceenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_srceen is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFASTHEAD: {
        if ("layout/view_fast_head_0".equals(tag)) {
          return new ViewFastHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fast_head is invalid. Received: " + tag);
      }
      // Number 50, the final case of this method. Anything above 50 has no case here and returns
      // null.
      case  LAYOUT_VIEWPAY: {
        if ("layout/view_pay_0".equals(tag)) {
          return new ViewPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pay is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case in this method. getDataBinder routes numbers 1 to 50
    // here, so through that path this line runs only if a case were missing.
    return null;
  }

  /**
   * Second block, for internal numbers 51 to 58, with the same tag check and the same exception
   * per layout as the first method. Numbers outside 51 to 58 return null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First entry of the second block. getDataBinder sends number 51 here because (51 - 1) / 50
      // = 1.
      case  LAYOUT_VIEWQINGSUHEAD: {
        if ("layout/view_qingsu_head_0".equals(tag)) {
          return new ViewQingsuHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_qingsu_head is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWQUESTIONHEAD: {
        if ("layout/view_question_head_0".equals(tag)) {
          return new ViewQuestionHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_question_head is invalid. Received: " + tag);
      }
      case  LAYOUT_YXLACTIVITYINDIVIDUALINFO: {
        if ("layout/yxl_activity_individualinfo_0".equals(tag)) {
          return new YxlActivityIndividualinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for yxl_activity_individualinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_YXLACTIVITYPERSONSETTINGLAY: {
        if ("layout/yxl_activity_person_setting_lay_0".equals(tag)) {
          return new YxlActivityPersonSettingLayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for yxl_activity_person_setting_lay is invalid. Received: " + tag);
      }
      case  LAYOUT_YXLACTIVITYPERSONALCOMMONLAY: {
        if ("layout/yxl_activity_personal_common_lay_0".equals(tag)) {
          return new YxlActivityPersonalCommonLayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for yxl_activity_personal_common_lay is invalid. Received: " + tag);
      }
      case  LAYOUT_YXLFRAGMENTMAINLAYOUT: {
        if ("layout/yxl_fragment_main_layout_0".equals(tag)) {
          return new YxlFragmentMainLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for yxl_fragment_main_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_YXLFRAGMENTQUESTIONHOT: {
        if ("layout/yxl_fragment_question_hot_0".equals(tag)) {
          return new YxlFragmentQuestionHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for yxl_fragment_question_hot is invalid. Received: " + tag);
      }
      // Number 58, the highest one. It still maps to block 1, because (58 - 1) / 50 = 1.
      case  LAYOUT_YXLFRAGMENTQUESTIONMAIN: {
        if ("layout/yxl_fragment_question_main_0".equals(tag)) {
          return new YxlFragmentQuestionMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for yxl_fragment_question_main is invalid. Received: " + tag);
      }
    }
    // Unmatched numbers, including any from 1 to 50 passed here by mistake, give null rather than
    // an exception.
    return null;
  }

  /**
   * Single-root entry point. It turns the R.layout id into an internal number, insists that the
   * view has a tag, and hands off to the switch method covering that number. An unknown layout id
   * returns null without reading the tag, so a layout unknown to this mapper can still be answered
   * by another mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Absent keys return 0. For example, a layout id not put in the static block gives 0, and the
    // method goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only numbers 1 to 58 pass this test, because 0 means unknown.
    if(localizedLayoutId > 0) {
      // The tag is what tells which layout and variant the view was inflated from. It must exist
      // before any case can compare it.
      final Object tag = view.getTag();
      // A null tag on a known layout throws RuntimeException, not IllegalArgumentException. A
      // caller handling only the latter would miss this case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Lookups are split into methods of 50 layouts each
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: number 1 gives (1 - 1) / 50 = 0 and goes to the first method. Number 50
      // gives 49 / 50 = 0, also the first method. Number 51 gives 50 / 50 = 1, and number 58 gives
      // 57 / 50 = 1, both the second method. No other method index arises from numbers 1 to 58.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids, and for any method index without a case, which numbers 1 to
    // 58 never produce.
    return null;
  }

  /**
   * Overload for layouts whose root is several views. A null or empty array returns null. An
   * unknown id returns null. A known id whose first view has no tag throws RuntimeException. A
   * known id with a tagged first view meets a switch with no cases, so that call also returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guarding the array first stops views[0] from throwing on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Tags on the other views in the array are never checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so every known layout falls through to the final return
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id. A null tag returns 0 before the map is
   * touched. A tag missing from the map also returns 0, so 0 always means no match.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup here is the first use of that nested class, which is when its
    // static table gets filled.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only when the value is non-null. For example, "layout/view_pay_0" yields
    // R.layout.view_pay, while "layout/view_pay_1" yields 0 because only the "_0" variants are
    // stored.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. Only id 0 is stored, mapped
   * to "_all". Any other id returns null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult next to this one. The result always holds exactly one new
   * instance of the base adapters mapper from the data binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance is created on each call. This method keeps no reference to it afterwards.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding-variable names keyed by numeric id. As a nested class it is initialised only
   * when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 2, though the static block stores a single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is the only entry, named "_all". Every other id is absent.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse table from tag string to R.layout id, read only by getLayoutId. Its tags are the same
   * strings the switch methods compare against. So for a view tagged "layout/dialog_time_0",
   * getLayoutId gives R.layout.dialog_time, which INTERNAL_LAYOUT_ID_LOOKUP maps to 40, and case
   * 40 then accepts that same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 58, one slot per layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(58);

    static {
      // Each key is "layout/" plus the resource name plus "_0", and each value is that layout's
      // R.layout id. Every key appears once, so no put overwrites another, and every layout in the
      // internal table has exactly one tag here.
      sKeys.put("layout/activity_advice_0", com.example.myapplication.R.layout.activity_advice);
      sKeys.put("layout/activity_advice_details_0", com.example.myapplication.R.layout.activity_advice_details);
      sKeys.put("layout/activity_advice_order_item_0", com.example.myapplication.R.layout.activity_advice_order_item);
      sKeys.put("layout/activity_advice_success_0", com.example.myapplication.R.layout.activity_advice_success);
      sKeys.put("layout/activity_advice_up_0", com.example.myapplication.R.layout.activity_advice_up);
      sKeys.put("layout/activity_answer_0", com.example.myapplication.R.layout.activity_answer);
      sKeys.put("layout/activity_home_main_0", com.example.myapplication.R.layout.activity_home_main);
      sKeys.put("layout/activity_hx_call_0", com.example.myapplication.R.layout.activity_hx_call);
      sKeys.put("layout/activity_hx_called_0", com.example.myapplication.R.layout.activity_hx_called);
      sKeys.put("layout/activity_hx_chat_0", com.example.myapplication.R.layout.activity_hx_chat);
      sKeys.put("layout/activity_message_0", com.example.myapplication.R.layout.activity_message);
      sKeys.put("layout/activity_more_answer_0", com.example.myapplication.R.layout.activity_more_answer);
      sKeys.put("layout/activity_more_evaluate_0", com.example.myapplication.R.layout.activity_more_evaluate);
      sKeys.put("layout/activity_msg_list_0", com.example.myapplication.R.layout.activity_msg_list);
      sKeys.put("layout/activity_my_answer_0", com.example.myapplication.R.layout.activity_my_answer);
      sKeys.put("layout/activity_my_home_pager_0", com.example.myapplication.R.layout.activity_my_home_pager);
      sKeys.put("layout/activity_my_qinsu_order_0", com.example.myapplication.R.layout.activity_my_qinsu_order);
      sKeys.put("layout/activity_my_test_0", com.example.myapplication.R.layout.activity_my_test);
      sKeys.put("layout/activity_order_advice_0", com.example.myapplication.R.layout.activity_order_advice);
      sKeys.put("layout/activity_order_qinsu_0", com.example.myapplication.R.layout.activity_order_qinsu);
      sKeys.put("layout/activity_person_niciname_setting_lay_0", com.example.myapplication.R.layout.activity_person_niciname_setting_lay);
      sKeys.put("layout/activity_personal_phone_0", com.example.myapplication.R.layout.activity_personal_phone);
      sKeys.put("layout/activity_qinsu_details_0", com.example.myapplication.R.layout.activity_qinsu_details);
      sKeys.put("layout/activity_qinsu_order_details_0", com.example.myapplication.R.layout.activity_qinsu_order_details);
      sKeys.put("layout/activity_question_0", com.example.myapplication.R.layout.activity_question);
      sKeys.put("layout/activity_question_and_answer_0", com.example.myapplication.R.layout.activity_question_and_answer);
      sKeys.put("layout/activity_question_details_0", com.example.myapplication.R.layout.activity_question_details);
      sKeys.put("layout/activity_question_fast_list_0", com.example.myapplication.R.layout.activity_question_fast_list);
      sKeys.put("layout/activity_question_rcommend_0", com.example.myapplication.R.layout.activity_question_rcommend);
      sKeys.put("layout/activity_question_recommend_0", com.example.myapplication.R.layout.activity_question_recommend);
      sKeys.put("layout/activity_search_0", com.example.myapplication.R.layout.activity_search);
      sKeys.put("layout/activity_search_details_0", com.example.myapplication.R.layout.activity_search_details);
      sKeys.put("layout/activity_webview_0", com.example.myapplication.R.layout.activity_webview);
      sKeys.put("layout/adapter_advice_list_0", com.example.myapplication.R.layout.adapter_advice_list);
      sKeys.put("layout/adapter_qingsu_list_0", com.example.myapplication.R.layout.adapter_qingsu_list);
      sKeys.put("layout/dialog_advice_0", com.example.myapplication.R.layout.dialog_advice);
      sKeys.put("layout/dialog_evaluate_0", com.example.myapplication.R.layout.dialog_evaluate);
      sKeys.put("layout/dialog_linyu_0", com.example.myapplication.R.layout.dialog_linyu);
      sKeys.put("layout/dialog_money_0", com.example.myapplication.R.layout.dialog_money);
      sKeys.put("layout/dialog_time_0", com.example.myapplication.R.layout.dialog_time);
      sKeys.put("layout/dialog_type_0", com.example.myapplication.R.layout.dialog_type);
      sKeys.put("layout/fragment_advice_0", com.example.myapplication.R.layout.fragment_advice);
      sKeys.put("layout/fragment_msg_hx_0", com.example.myapplication.R.layout.fragment_msg_hx);
      sKeys.put("layout/fragment_msg_service_0", com.example.myapplication.R.layout.fragment_msg_service);
      sKeys.put("layout/fragment_order_list_0", com.example.myapplication.R.layout.fragment_order_list);
      sKeys.put("layout/fragment_person_layout_0", com.example.myapplication.R.layout.fragment_person_layout);
      sKeys.put("layout/fragment_qinsu_0", com.example.myapplication.R.layout.fragment_qinsu);
      sKeys.put("layout/fragment_srceen_0", com.example.myapplication.R.layout.fragment_srceen);
      sKeys.put("layout/view_fast_head_0", com.example.myapplication.R.layout.view_fast_head);
      sKeys.put("layout/view_pay_0", com.example.myapplication.R.layout.view_pay);
      sKeys.put("layout/view_qingsu_head_0", com.example.myapplication.R.layout.view_qingsu_head);
      sKeys.put("layout/view_question_head_0", com.example.myapplication.R.layout.view_question_head);
      sKeys.put("layout/yxl_activity_individualinfo_0", com.example.myapplication.R.layout.yxl_activity_individualinfo);
      sKeys.put("layout/yxl_activity_person_setting_lay_0", com.example.myapplication.R.layout.yxl_activity_person_setting_lay);
      sKeys.put("layout/yxl_activity_personal_common_lay_0", com.example.myapplication.R.layout.yxl_activity_personal_common_lay);
      sKeys.put("layout/yxl_fragment_main_layout_0", com.example.myapplication.R.layout.yxl_fragment_main_layout);
      sKeys.put("layout/yxl_fragment_question_hot_0", com.example.myapplication.R.layout.yxl_fragment_question_hot);
      sKeys.put("layout/yxl_fragment_question_main_0", com.example.myapplication.R.layout.yxl_fragment_question_main);
    }
  }
}

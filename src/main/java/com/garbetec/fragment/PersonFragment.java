/*
 * Shows the current user's profile screen: avatar, nickname, fan and follow counts, and a menu of
 * entries that open other screens. onCreateView binds the layout, wires the click handlers and
 * fills the views from getUserInfo(). Each onResume then asks the server for fresh profile data,
 * copies chosen fields into the user object, saves it with LocalCache and redraws. Most menu
 * entries pass through BaseTools.isLogin before starting an activity. Two main-thread EventBus
 * subscribers redraw the views when user info changes and switch the message icon by read state.
 */
package com.garbetec.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.myapplication.databinding.FragmentPersonLayoutBinding;
import com.google.gson.Gson;
import com.hyphenate.easeui.EaseUI;
import com.garbetec.R;
import com.garbetec.activity.HxChatActivity;
import com.garbetec.activity.LoginActivity;
import com.garbetec.activity.MessageActivity;
import com.garbetec.activity.MyHomePageActivity;
import com.garbetec.activity.MyQuestionAndAnswer;
import com.garbetec.activity.MyTestActivity;
import com.garbetec.activity.OrderAdviceActivity;
import com.garbetec.activity.OrderQinsuActivity;
import com.garbetec.activity.PersonalCourseActivity;
import com.garbetec.activity.PersonalSettingActivity;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.EventBusMsgType;
import com.garbetec.entity.MsgRedEntity;
import com.garbetec.entity.UserInfo;
import com.garbetec.storage.cache.LocalCache;
import com.garbetec.utils.BaseTools;
import com.garbetec.utils.MyUserProvider;
import com.garbetec.utils.UntilLog;
import com.garbetec.utils.base.UntilGlide;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilToast;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Assigned in onCreateView; every view update and listener in this class goes through it.
     */
    FragmentPersonLayoutBinding mBinding;

    private boolean mIsCreated = false;

    /**
     * Latest profile parsed in onResume; it stays null until the first successful response, which
     * the customer-service entry checks for.
     */
    UserInfo info;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's host attaches the returned view; bind then
        // wraps the already inflated view.
        View rootView = inflater.inflate(R.layout.fragment_person_layout, container, false);
        mBinding = DataBindingUtil.bind(rootView);
        // Both setup steps need mBinding, so they run only after bind.
        initView();
        initData();
        mIsCreated = true;
        return rootView;
    }

    /**
     * Runs each time the fragment comes back to the foreground, so the profile is re-fetched on
     * every return, not just once.
     */
    @Override
    public void onResume() {
        super.onResume();
        Map<String, String> map = new HashMap<>();
        // Viewer and owner are both the current user's id, so the request asks for the user's own
        // profile.
        map.put("viewerUserId", BaseApplicaiton.getApplication().getUserInfo().getUserId());
        map.put("ownerUserId", BaseApplicaiton.getApplication().getUserInfo().getUserId());
        UntilHttp.HttpRequest(mContext, ConstanUrl.getConstomerInfo, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                // Only selected fields are copied onto the object from getUserInfo(), so any other
                // fields on it, such as the token, keep their values.
                info = new Gson().fromJson(data, UserInfo.class);
                UserInfo userInfo = getUserInfo();
                userInfo.setUsername(info.getUsername());
                userInfo.setNickName(info.getNickName());
                // String concatenation turns a null head image into the text "null", which is why
                // the avatar check below tests info's own value rather than this copy.
                userInfo.setHeadImage(info.getHeadImage() + "");
                userInfo.setMobile(info.getMobile());
                userInfo.setFansCount(info.getFansCount());
                userInfo.setFollowCount(info.getFollowCount());
                userInfo.setUnionid(info.getUnionid());
                // Saved before the views are updated, so the stored copy already holds the new
                // counts and names.
                LocalCache.saveUserInfo(mContext, userInfo);
                // A non-empty image value is loaded as a circular remote avatar; otherwise the
                // bundled head placeholder is shown.
                if (info.getHeadImage() != null && !info.getHeadImage().toString().isEmpty()) {
                    UntilGlide.loadCircleImage(mContext,
                            userInfo.getHeadImage(),
                            mBinding.fragmentPersonMyHeadImg);
                } else {
                    UntilGlide.loadCircleImage(mContext,
                            R.mipmap.head,
                            mBinding.fragmentPersonMyHeadImg);
                }

                // Labels here are built by concatenation, for example a fan count of 12 gives "粉丝
                // 12", whereas initData formats the same views from string resources.
                mBinding.fragmentPersonTvFansCount.setText(
                        "粉丝 " + userInfo.getFansCount());
                mBinding.fragmentPersonTvFollowCount.setText(
                        "关注 " + userInfo.getFollowCount());
                // This path shows the username, while initData shows the nickname in the same
                // view.
                mBinding.fragmentPersonTvNick.setText(
                        userInfo.getUsername());
                //设置用户属性提供者
                EaseUI.getInstance().setUserProfileProvider(MyUserProvider.getInstance());
            }

            @Override
            public void onError(String msg, String response) {
                // Failures are only logged; the views keep whatever initData last put in them.
                UntilLog.E(msg);
            }
        });
    }

    /**
     * The new-message icon gets its own listener that needs no login check; every other view here
     * is routed to onClick.
     */
    private void initView() {
        mBinding.fragmentPersonNewMessageImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseTools.startActivity(mContext, MessageActivity.class);
            }
        });
        // Nick
        mBinding.fragmentPersonTvNick.setOnClickListener(this);

        // My Advise
        mBinding.fragmentPersonMyAdviseLay.setOnClickListener(this);

        // My Ask
        mBinding.fragmentPersonMyAskLay.setOnClickListener(this);

        // My Course
        mBinding.fragmentPersonMyCourseLay.setOnClickListener(this);

        // My Kefu
        mBinding.fragmentPersonMyKefuLay.setOnClickListener(this);

        // My Order
        mBinding.fragmentPersonMyOrderLay.setOnClickListener(this);

        // My Qinsu
        mBinding.fragmentPersonMyQinsuLay.setOnClickListener(this);

        // My Setting
        mBinding.fragmentPersonMySettingLay.setOnClickListener(this);

        // My Test
        mBinding.fragmentPersonMyTestLay.setOnClickListener(this);

        // My Img
        mBinding.fragmentPersonMyHeadImg.setOnClickListener(this);
    }

    /**
     * Called from onCreateView and again on the refresh-user-info event, so it must work whether
     * or not a user is present.
     */
    private void initData() {
        UserInfo userInfo = getUserInfo();

        // Counts default to "0" so a logged-out screen still shows formatted labels.
        String fansString = String.format(
                mContext.getString(R.string.person_info_fans_str),
                "0");
        String favorString = String.format(
                mContext.getString(R.string.person_info_favor_str),
                "0");

        // A non-empty user id counts as logged in here, while the settings and nickname handlers
        // test the token instead.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
            fansString = String.format(
                    mContext.getString(R.string.person_info_fans_str),
                    String.valueOf(userInfo.getFansCount()));
            favorString = String.format(
                    mContext.getString(R.string.person_info_favor_str),
                    String.valueOf(userInfo.getFollowCount()));
            mBinding.fragmentPersonTvNick.setText(userInfo.getNickName());
        } else {
            // The logged-out branch resets the avatar and turns the nickname view into a login
            // prompt.
            mBinding.fragmentPersonMyHeadImg.setImageResource(R.mipmap.head);
            mBinding.fragmentPersonTvNick.setText(
                    getString(R.string.person_fragment_person_click_login));

        }
        mBinding.fragmentPersonTvFansCount.setText(fansString);
        mBinding.fragmentPersonTvFollowCount.setText(favorString);
        // The listener captures the userInfo read at the start of this call; each later initData
        // replaces it with one holding the newer object.
        mBinding.tvMyInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The home page opens only when BaseTools.isLogin returns true, and it receives
                // the user id as the "id" extra.
                if (BaseTools.isLogin(mContext, true)) {
                    BaseTools.startActivity(getActivity(), MyHomePageActivity.class, "id",
                            userInfo.getUserId());
                }

            }
        });

    }

    @Override
    public void onClick(View v) {
        // Views are told apart by resource id; ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.fragment_person_tv_nick:
                handleNickName();
                break;
            case R.id.fragment_person_my_advise_lay:
                if (BaseTools.isLogin(mContext, true)) {
                    BaseTools.startActivity(getActivity(), OrderAdviceActivity.class);
                }
                break;
            case R.id.fragment_person_my_ask_lay:
                if (BaseTools.isLogin(mContext, true)) {
                    BaseTools.startActivity(getActivity(), MyQuestionAndAnswer.class);
                }
                break;
            case R.id.fragment_person_my_head_img:
                if (BaseTools.isLogin(mContext, true)) {
                    BaseTools.startActivity(getActivity()
                            , MyHomePageActivity.class
                            , "id", getUserInfo().getUserId());
                }
                break;
            case R.id.fragment_person_my_course_lay:
                if (BaseTools.isLogin(mContext, true)) {
                    BaseTools.startActivity(getActivity(), PersonalCourseActivity.class);
                }
                break;
            case R.id.fragment_person_my_kefu_lay:
                if (BaseTools.isLogin(mContext, true)) {
                    // info is null before any successful response, and customerService can be
                    // absent from it; in either case a toast is shown and nothing opens.
                    if(info == null || info.getCustomerService()==null){
                        UntilToast.ShowToast("暂无客服信息");
                        return;
                    }
                    // The chat screen receives the service account's nickname, head image and user
                    // id as extras.
                    Intent intent = new Intent(mContext, HxChatActivity.class);
                    intent.putExtra("name", info.getCustomerService().getNickname());
                    intent.putExtra("head",info.getCustomerService().getHeadImage());
                    intent.putExtra("id",info.getCustomerService().getUserId());
                    mContext.startActivity(intent);
                }
                break;
            case R.id.fragment_person_my_order_lay:
                // This entry only runs the login check and starts no screen of its own.
                BaseTools.isLogin(mContext, true);
                break;
            case R.id.fragment_person_my_qinsu_lay:
                if (BaseTools.isLogin(mContext, true)) {
                    BaseTools.startActivity(getActivity(), OrderQinsuActivity.class);
                }
                break;
            case R.id.fragment_person_my_setting_lay:
                // Without a user or token the login screen opens directly instead of going through
                // BaseTools.isLogin.
                UserInfo userInfo = getUserInfo();
                if (userInfo == null || TextUtils.isEmpty(userInfo.getUserToken())) {
                    BaseTools.startActivity(getActivity(), LoginActivity.class);
                } else {
                    BaseTools.startActivity(getActivity(), PersonalSettingActivity.class);
                }
                break;
            case R.id.fragment_person_my_test_lay:
                if (BaseTools.isLogin(mContext, true)) {
                    BaseTools.startActivity(getActivity(), MyTestActivity.class);
                }
                break;
        }
    }

    /**
     * Opens login only when there is no user or token; for a logged-in user a tap on the nickname
     * does nothing.
     */
    private void handleNickName() {
        UserInfo userInfo = getUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.getUserToken())) {
            BaseTools.startActivity(mContext, LoginActivity.class);
        }
    }

    /**
     * Both subscribers share one name; EventBus picks between them by the posted object's type.
     * Only the refresh-user-info code triggers a redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventStatus(EventBusMsgType msgType) {
        if (msgType.getCode() == EventBusMsgType.REFESH_USER_INFO.getCode()) {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventStatus(MsgRedEntity msgRedEntity) {
        // A read state shows the plain message icon; an unread state shows the red one.
        if (msgRedEntity.isRead()) {
            mBinding.fragmentPersonNewMessageImg.setImageResource(R.mipmap.xiaoxi);
        } else {
            mBinding.fragmentPersonNewMessageImg.setImageResource(R.mipmap.xiaoxi_red);
        }
    }

}

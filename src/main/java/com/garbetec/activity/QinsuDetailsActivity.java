/*
 * The first load starts at once from setView, through a pull-to-refresh, and calls
 * getConsultantInfo. setInfo then fills the page from the dataBean field, which the click handlers
 * it installs read later. A scroll listener moves the tab strip between two parents, highlights a
 * section tab by scroll position and fades the title bar in. The talk button goes through
 * checkAndStartCall. It either shows DialogPay, and after "支付成功" asks again, or opens
 * HxCallActivity with the conference details. Sharing first waits for storage permission through
 * PermissionGen.
 */
package com.garbetec.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.example.myapplication.databinding.ActivityQinsuDetailsBinding;
import com.example.myapplication.databinding.DialogLinyuBinding;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.umeng.socialize.UMShareAPI;
import com.garbetec.R;
import com.garbetec.adapter.GoodListAdapter;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.CreatOrderEntity;
import com.garbetec.entity.PayEntity;
import com.garbetec.entity.QinsuDetailsEntity;
import com.garbetec.entity.ShareInfoEntity;
import com.garbetec.utils.BaseTools;
import com.garbetec.utils.UntilLog;
import com.garbetec.utils.base.UntilGlide;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilScreen;
import com.garbetec.utils.base.UntilToast;
import com.garbetec.views.DialogPay;
import com.garbetec.views.DialogShare;
import com.garbetec.views.MyScrollView;
import com.garbetec.views.tagGroup.Tag;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;

/**
 * Profile of a confide counsellor (倾诉师), extra "id" = the counsellor's userId, loaded from
 * confide/getConsultantInfo. Same page as the consultation profile without the appointment
 * parts: header, follow, share, three section tabs, areas, background, first evaluation and
 * answer, case. The bottom action calls the counsellor now (confide/confideApplyOrderNo: pay if
 * needed, then the call screen).
 */
public class QinsuDetailsActivity extends BaseActivity implements MyScrollView.ScrollViewListener {

    private ActivityQinsuDetailsBinding binding;
    private Dialog goodDialog;
    private DialogLinyuBinding dialoglinyuBinding;
    /**
     * Null until the first response. Every handler that reads it is installed in setInfo, which
     * runs only after dataBean is set.
     */
    private QinsuDetailsEntity.DataBean dataBean;
    private static final int SHARE = 11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_qinsu_details);
        // The dialog is built before setView, because setView's area handlers show goodDialog and
        // setGood, reached through the load, fills dialoglinyuBinding.
        setGoodDialog();
        setView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI so the share SDK can complete its flows after
        // returning from another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void setView() {
        // The header image runs under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // LAYOUT_FULLSCREEN lets the content draw behind the status bar. LAYOUT_STABLE keeps
            // the insets fixed while the bars change.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        binding.srcoll.setScrollViewListener(this);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.linGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodDialog.show();
            }
        });
        binding.ivMoreLinyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodDialog.show();
            }
        });
        // A confide is a call now, so the appointment time block is not used.
        binding.rlTime.setVisibility(View.GONE);
        binding.listH.setVisibility(View.GONE);
        binding.tvMake.setText("立即倾诉");
        // There is only one record to show, so only pull-down refresh is used.
        binding.swipe.setEnableLoadmore(false);
        binding.swipe.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                setData();
            }
        });
        // startRefresh triggers onRefresh, which calls setData, so this is also the first load.
        binding.swipe.startRefresh();
        // The spacer matches the status bar. The top bar is the status bar plus 50dp. Both header
        // images are squares as wide as the screen: on a 1080 px wide screen they are 1080 px
        // tall.
        UntilScreen.setHight(binding.view, UntilScreen.getStatusHeight());
        UntilScreen.setHight(binding.viewTop, UntilScreen.getStatusHeight() + UntilScreen.dip2px(50));
        UntilScreen.setHight(binding.ivBg, UntilScreen.getScreenWidth());
        UntilScreen.setHight(binding.ivBg2, UntilScreen.getScreenWidth());
    }

    private void setData() {
        Map<String, String> map = new HashMap<>();
        // The counsellor comes from the extras and the viewer from the app's logged-in user, so
        // the server can report whether that viewer follows this counsellor.
        map.put("consultantUserId", getIntent().getStringExtra("id"));
        map.put("viewerUserId", BaseApplicaiton.getApplication().getUserInfo().getUserId());
        UntilHttp.HttpRequest(mContext, ConstanUrl.getConsultantInfo, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                binding.swipe.finishRefreshing();
                // The whole response is parsed here, not the data argument.
                QinsuDetailsEntity entity = new Gson().fromJson(response, QinsuDetailsEntity.class);
                dataBean = entity.getData();
                binding.tvTitle.setText(dataBean.getName() + "倾诉师");
                setInfo();
            }

            @Override
            public void onError(String msg, String response) {
                binding.swipe.finishRefreshing();
                UntilLog.E(msg);
            }
        });
    }

    private void setInfo() {
        // setInfo runs after every load. setOnClickListener replaces the previous listener, so
        // handlers do not pile up.
        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!BaseTools.isLogin(mContext, true)) {
                    return;
                }
                // Not 8: the pay dialog opened from this screen asks with 8, which would share as well.
                PermissionGen.with(mContext).addRequestCode(SHARE)
                        .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request();
            }
        });
        binding.tabRel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTabIndex(1);
                // Scrolls to the bottom of the header less 40dp, which is the same offset the
                // sticky-tab test in onScrollChanged uses.
                binding.srcoll.smoothScrollTo(0, binding.linTop.getHeight() - UntilScreen.dip2px(40));
            }
        });
        binding.tabRel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTabIndex(2);
                // The target is 1.1 times the scroll view height, inside the 1.0 to 1.2 band that
                // onScrollChanged maps to tab 2. For a height of 1600 it scrolls to 1760, and the
                // band is 1600 to 1920.
                binding.srcoll.smoothScrollTo(0, (int) (binding.srcoll.getHeight() * 1.1f));
            }
        });
        binding.tabRel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTabIndex(3);
                // 1.21 times the height is just past the 1.2 threshold, so the highlight stays on
                // tab 3. For a height of 1600 the target is 1936, and 1936 is at least 1920.
                binding.srcoll.smoothScrollTo(0, (int) (binding.srcoll.getHeight() * 1.21f));
            }
        });
        binding.tvCommentMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseTools.startActivity(mContext, MoreEvaluateActivity.class, counsellorBundle());
            }
        });
        binding.tvQuestionsMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseTools.startActivity(mContext, MoreAnswerActivity.class, counsellorBundle());
            }
        });
        binding.tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!BaseTools.isLogin(mContext, true)) {
                    return;
                }
                guanZhu();
            }
        });
        binding.tvMake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!BaseTools.isLogin(mContext, true)) {
                    return;
                }
                checkAndStartCall();
            }
        });

        UntilGlide.loadImage(mContext, dataBean.getHeadImage(), binding.ivBg);
        // An isFocused value of 1 means the viewer already follows. guanZhu reads the same flag to
        // choose unfollow or follow.
        binding.tvFollow.setText(dataBean.getIsFocused() == 1 ? "已关注" : "关注");
        binding.tvName.setText(dataBean.getName());
        // The score is halved for the stars, and the cast happens before dividing so odd values
        // keep their half: 9 becomes 4.5, not 4.
        binding.starbar.setStarMark((float) dataBean.getEvaluateValue() / 2);
        binding.tvScore.setText((float) dataBean.getEvaluateValue() / 2 + "分");
        binding.starbar.seIsTouch(false);
        binding.taglist.initStyle(R.layout.view_tag, R.drawable.bg_guige_qingsu);
        // Tags are cleared first because setInfo runs again after each refresh or follow, and the
        // old tags would stay otherwise.
        binding.taglist.clearAllTag();
        if (dataBean.getConnectTypeList() != null) {
            for (int i = 0; i < dataBean.getConnectTypeList().size(); i++) {
                Tag tag = new Tag();
                tag.setStatus(2);
                tag.setTitle(dataBean.getConnectTypeList().get(i).getConnectTypeStr());
                binding.taglist.addTag(tag);
            }
        }
        binding.taglist2.initStyle(R.layout.view_tag, R.drawable.bg_guige_qingsu);
        binding.taglist2.clearAllTag();
        if (dataBean.getConsultantQuotationList() != null) {
            for (int i = 0; i < dataBean.getConsultantQuotationList().size(); i++) {
                QinsuDetailsEntity.DataBean.ConsultantQuotationListBean quotation = dataBean.getConsultantQuotationList().get(i);
                Tag tag = new Tag();
                tag.setStatus(2);
                // Each price label is the contact type, then "￥", the real price, "/" and the
                // minutes, followed by 分钟.
                tag.setTitle(quotation.getContactTypeStr() + "￥" + quotation.getRealPriceValue() + "/" + quotation.getTimeValue() + "分钟");
                binding.taglist2.addTag(tag);
            }
        }
        setGood();
        binding.tvTag.initStyle(R.layout.view_tag, R.drawable.bg_guige_qingsu);
        binding.tvTag.clearAllTag();
        if (dataBean.getTagList() != null) {
            for (int i = 0; i < dataBean.getTagList().size(); i++) {
                Tag tag = new Tag();
                tag.setStatus(6);
                tag.setTitle(dataBean.getTagList().get(i).getName());
                binding.tvTag.addTag(tag);
            }
        }
        if (dataBean.getConsultantCredentialsList() != null && dataBean.getConsultantCredentialsList().size() > 0) {
            // Only the first credential is shown as the position. If there is none, the view keeps
            // its earlier text.
            binding.tvPosition.setText(dataBean.getConsultantCredentialsList().get(0).getCredentialsCategoryStr());
        }
        binding.tvProfileInfo.setText("" + dataBean.getIntroduce());
        binding.tvSayInfo.setText(dataBean.getMessages());
        binding.tvStyleInfo.setText(dataBean.getConsultStyle());
        binding.tvYear.setText(dataBean.getHoldingTime() + "年");
        // A null count shows as "0人" rather than "null人".
        binding.tvNumber.setText(dataBean.getConsultantNum() == null ? "0人" : dataBean.getConsultantNum() + "人");
        binding.tvFans.setText("粉丝数" + dataBean.getFollowersNum());
        setBackground();
        setEvaluate();
        setAnswer();
        // Only the first case is shown. "暂无案例" covers both a null list and an empty one.
        if (dataBean.getConsultantPersonalCaseList() == null || dataBean.getConsultantPersonalCaseList().size() == 0) {
            binding.tvAnli.setText("暂无案例");
        } else {
            binding.tvAnli.setText(dataBean.getConsultantPersonalCaseList().get(0).getPersonalCase());
        }
    }

    /**
     * Extras of the "more evaluations" and "more answers" screens.
     */
    private Bundle counsellorBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("id", getIntent().getStringExtra("id"));
        bundle.putString("img", dataBean.getHeadImage());
        bundle.putString("name", dataBean.getName());
        // "type" is put only when a credential exists, so the receiving screen may find it
        // missing.
        if (dataBean.getConsultantCredentialsList() != null && dataBean.getConsultantCredentialsList().size() > 0) {
            bundle.putString("type", dataBean.getConsultantCredentialsList().get(0).getCredentialsCategoryStr());
        }
        return bundle;
    }

    /**
     * The first three areas on the page; all of them in the areas dialog.
     */
    private void setGood() {
        TextView[] goods = {binding.tvGood1, binding.tvGood2, binding.tvGood3};
        // A null list counts as size 0, which hides all three views. Example: with 2 areas,
        // tvGood1 and tvGood2 are shown and tvGood3 is gone.
        int size = dataBean.getTag2LevelList() == null ? 0 : dataBean.getTag2LevelList().size();
        for (int i = 0; i < goods.length; i++) {
            if (i < size) {
                goods[i].setVisibility(View.VISIBLE);
                goods[i].setText(dataBean.getTag2LevelList().get(i).getName());
            } else {
                goods[i].setVisibility(View.GONE);
            }
        }
        // The page shows at most three areas, while the dialog's list adapter is given the whole
        // list.
        dialoglinyuBinding.listview.setAdapter(new GoodListAdapter(mContext, dataBean.getTag2LevelList()));
    }

    private void setBackground() {
        List<Map<String, String>> eduList = new ArrayList<>();
        for (QinsuDetailsEntity.DataBean.ConsultantEducationListBean ce : dataBean.getConsultantEducationList()) {
            Map<String, String> map = new HashMap<>();
            // Each education row is a single string: the start and end dates on one line, then the
            // institution, major and education level, shown through SimpleAdapter in R.id.tv.
            map.put("info", ce.getStartTimeStr() + " - " + ce.getEndTimeStr() + "\n" + ce.getMechanismName() + " " + ce.getMajorName() + " " + ce.getEducation());
            eduList.add(map);
        }
        binding.listviewTeachBgInfo.setAdapter(new SimpleAdapter(mContext, eduList, R.layout.adapter_info, new String[]{"info"}, new int[]{R.id.tv}));
        List<Map<String, String>> trainList = new ArrayList<>();
        for (QinsuDetailsEntity.DataBean.ConsultantTrainingBackgroundListBean ct : dataBean.getConsultantTrainingBackgroundList()) {
            Map<String, String> map = new HashMap<>();
            // Missing training dates become empty strings, giving for example " - 2019 ..."
            // instead of "null - 2019 ...".
            String start = ct.getTrainingStartTimeStr() == null ? "" : ct.getTrainingStartTimeStr();
            String end = ct.getTrainingEndTimeStr() == null ? "" : ct.getTrainingEndTimeStr();
            map.put("info", start + " - " + end + " " + ct.getCertificateName());
            trainList.add(map);
        }
        binding.listviewReceiveBgInfo.setAdapter(new SimpleAdapter(mContext, trainList, R.layout.adapter_info, new String[]{"info"}, new int[]{R.id.tv}));
    }

    /**
     * Only the first evaluation is shown, with a link to all of them.
     */
    private void setEvaluate() {
        binding.starbarPj.seIsTouch(false);
        // With no evaluations only the name label keeps text, and the other views are hidden.
        if (dataBean.getConsultantEvaluateList() == null || dataBean.getConsultantEvaluateList().size() == 0) {
            binding.tvCommentName.setText("暂无评价");
            binding.tvCommentMore.setVisibility(View.GONE);
            binding.tvCommentTime.setVisibility(View.GONE);
            binding.tvCommentBgInfo.setVisibility(View.GONE);
            binding.starbarPj.setVisibility(View.GONE);
            return;
        }
        // The views are shown again because an earlier load may have hidden them.
        binding.tvCommentMore.setVisibility(View.VISIBLE);
        binding.tvCommentTime.setVisibility(View.VISIBLE);
        binding.tvCommentBgInfo.setVisibility(View.VISIBLE);
        binding.starbarPj.setVisibility(View.VISIBLE);
        QinsuDetailsEntity.DataBean.ConsultantEvaluateListBean ce = dataBean.getConsultantEvaluateList().get(0);
        // An anonymous value of 1 replaces the user's name with "匿名用户". The same rule is applied
        // to answers below.
        if (ce.getAnonymous() == 1) {
            binding.tvCommentName.setText("匿名用户");
        } else {
            binding.tvCommentName.setText(ce.getUser().getName());
        }
        binding.tvCommentTime.setText(ce.getCreateTimeStr());
        binding.tvCommentBgInfo.setText(ce.getEvaluate());
        binding.starbarPj.setStarMark((float) ce.getEvaluateValue() / 2);
        binding.tvCommentMore.setText("查看全部" + dataBean.getConsultantEvaluateNum() + "条评价>");
    }

    /**
     * Only the first answer is shown, with a link to all of them.
     */
    private void setAnswer() {
        if (dataBean.getQaAnswerList() == null || dataBean.getQaAnswerList().size() == 0) {
            binding.tvQuestionsName.setText("暂无回答");
            binding.tvQuestions.setVisibility(View.GONE);
            binding.tvAnswer.setVisibility(View.GONE);
            binding.tvQuestionsMore.setVisibility(View.GONE);
            binding.tvQuestionsTime.setVisibility(View.GONE);
            return;
        }
        QinsuDetailsEntity.DataBean.QaAnswerListBean qa = dataBean.getQaAnswerList().get(0);
        // As in setEvaluate, visibility is restored here in case a previous load found no answers.
        binding.tvQuestions.setVisibility(View.VISIBLE);
        binding.tvAnswer.setVisibility(View.VISIBLE);
        binding.tvQuestionsMore.setVisibility(View.VISIBLE);
        binding.tvQuestionsTime.setVisibility(View.VISIBLE);
        if (qa.getAnonymous() == 1) {
            binding.tvQuestionsName.setText("匿名用户");
        } else {
            binding.tvQuestionsName.setText(qa.getUser().getName());
        }
        binding.tvQuestions.setText("问：" + qa.getQaQuestion().getSubject());
        binding.tvQuestionsTime.setText(qa.getCreateTimeStr());
        binding.tvAnswer.setText("答：" + qa.getAnswer());
        binding.tvQuestionsMore.setText("查看全部" + dataBean.getQaAnswerNum() + "条提问>");
    }

    /**
     * Asks for a talk order with this counsellor. statusMapping "1" means it must be paid first:
     * after a successful payment the request is made again. Otherwise the conference is ready and
     * the call screen opens.
     */
    private void checkAndStartCall() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("consultantUserId", getIntent().getStringExtra("id"));
        // The same businessType value is sent again with putPayStatus.
        map.put("businessType", "2");
        UntilHttp.HttpRequest(mContext, ConstanUrl.confideApplyOrderNo, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                dismissLoading();
                final CreatOrderEntity entity = new Gson().fromJson(response, CreatOrderEntity.class);
                // "1" takes the payment path. Any other mapping, including null, goes straight to
                // the call screen.
                if ("1".equals(entity.getData().getStatusMapping())) {
                    PayEntity payEntity = new PayEntity();
                    payEntity.setTitle(dataBean.getName());
                    payEntity.setImg(dataBean.getHeadImage());
                    payEntity.setContent("语音倾诉服务");
                    // The dialog gets the server's order number and fee, plus the display summary
                    // built above.
                    final DialogPay dialogPay = new DialogPay(mContext, entity.getData().getOrderNo(), entity.getData().getFee(), 2, payEntity);
                    dialogPay.setOnPayReturn(new DialogPay.OnPayReturn() {
                        @Override
                        public void onResponse(String msg) {
                            UntilToast.ShowToast(msg);
                            // Only the exact message "支付成功" counts as paid. On that message the
                            // order is requested again, which reaches the call branch once the
                            // server stops answering "1".
                            if (msg.equals("支付成功")) {
                                // The string "QINSU" is posted on the default EventBus for any
                                // subscriber listening for it.
                                EventBus.getDefault().post("QINSU");
                                checkAndStartCall();
                                // The payment outcome is reported with status "1" for success and
                                // "0" for anything else, under the same order number.
                                putPayStatus("1", entity.getData().getOrderNo());
                            } else {
                                putPayStatus("0", entity.getData().getOrderNo());
                            }
                            // The dialog is closed whatever the outcome.
                            dialogPay.dismiss();
                        }
                    }).show();
                } else {
                    Bundle bundle = new Bundle();
                    // The call screen gets the counsellor id ("uid") and the conference id,
                    // password, order number and business type returned by the server.
                    bundle.putString("uid", getIntent().getStringExtra("id"));
                    bundle.putString("mid", entity.getData().getId());
                    bundle.putString("pwd", entity.getData().getPassword());
                    bundle.putString("order", entity.getData().getOrderNo());
                    bundle.putString("type", entity.getData().getBusinessType());
                    BaseTools.startActivity(mContext, HxCallActivity.class, bundle);
                }
            }

            @Override
            public void onError(String msg, String response) {
                dismissLoading();
                UntilToast.ShowToast(msg);
            }
        });
    }

    /**
     * Reports a payment result (fire-and-forget).
     */
    private void putPayStatus(String status, String order) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", order);
        map.put("status", status);
        map.put("businessType", "2");
        // The client time uses the device's default time zone, in the form year-month-day
        // hours:minutes:seconds.
        map.put("clientTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        // Both callbacks are empty, so the report's outcome is ignored.
        UntilHttp.HttpRequest(mContext, ConstanUrl.insertSdkOrderResult, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
            }

            @Override
            public void onError(String msg, String response) {
            }
        });
    }

    private void setTabIndex(int index) {
        TextView[] tvs = {binding.tabTv1, binding.tabTv2, binding.tabTv3};
        ImageView[] ivs = {binding.tabIv1, binding.tabIv2, binding.tabIv3};
        for (int i = 0; i < tvs.length; i++) {
            // index is 1-based: setTabIndex(2) colours tvs[1] and shows ivs[1], and resets the
            // other two.
            boolean on = i == index - 1;
            tvs[i].setTextColor(ContextCompat.getColor(mContext, on ? R.color.textcolor_blue : R.color.textcolor1));
            ivs[i].setVisibility(on ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The tab bar is pinned under the title once its place in the page scrolls past it.
        if (y >= binding.linTop.getHeight() - binding.viewTop.getHeight() - UntilScreen.dip2px(40)) {
            // The strip is moved only when it is under the wrong parent. It is removed before
            // addView because a view that still has a parent cannot be added to another one.
            if (binding.linTab.getParent() != binding.relGroup1) {
                binding.relGroup2.removeView(binding.linTab);
                binding.relGroup1.addView(binding.linTab);
            }
        } else {
            if (binding.linTab.getParent() != binding.relGroup2) {
                binding.relGroup1.removeView(binding.linTab);
                binding.relGroup2.addView(binding.linTab);
            }
        }
        // Same bands as the consultation profile: fractions of the scroll view height.
        if (y >= binding.srcoll.getHeight() * 1.2f) {
            // Example: with a scroll view height of 1600, y of 1920 or more lights tab 3, y from
            // 1600 lights tab 2, and anything lower lights tab 1.
            setTabIndex(3);
        } else if (y >= binding.srcoll.getHeight() * 1.0f) {
            setTabIndex(2);
        } else {
            setTabIndex(1);
        }
        // The fade covers three title-bar heights. With a title height of 150 the distance is 450:
        // y = 225 gives an alpha of 0.5, and any y above 405 passes 0.9, which shows the title and
        // switches to the other icons.
        float distance = binding.linTitle.getHeight() * 3.0f;
        // The guard covers a title bar that has not been laid out yet and still has zero height.
        float alpha = distance > 0 ? y / distance : 0;
        if (alpha > 0.9f) {
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.back.setImageResource(R.mipmap.fanh);
            binding.ivShare.setImageResource(R.mipmap.fx1);
            StatusBarCompat.setStatusBarColor(this, 0, true);
        } else {
            binding.tvTitle.setVisibility(View.GONE);
            binding.back.setImageResource(R.mipmap.fanh1);
            binding.ivShare.setImageResource(R.mipmap.fenx_1);
            StatusBarCompat.setStatusBarColor(this, 0, false);
        }
        binding.viewTop.setAlpha(alpha);
    }

    private void setGoodDialog() {
        // The view is inflated without a parent and bound by hand, because the dialog, not a
        // layout, will host it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_linyu, null);
        dialoglinyuBinding = DataBindingUtil.bind(view);
        goodDialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        goodDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodDialog.dismiss();
            }
        };
        dialoglinyuBinding.ivClose.setOnClickListener(close);
        dialoglinyuBinding.tvSure.setOnClickListener(close);
        Window window = goodDialog.getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The dialog's y is offset by a full screen height, and its height is 75% of the screen:
        // 1440 px on a 1920 px tall screen.
        wl.y = UntilScreen.getScreenHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = (int) (UntilScreen.getScreenHeight() * 0.75f);
        // The changed attributes are pushed to the window so the offset and size take effect.
        goodDialog.onWindowAttributesChanged(wl);
        goodDialog.setCanceledOnTouchOutside(true);
    }

    private void guanZhu() {
        // Both endpoints take the same parameters. On success setData reloads the page, so the
        // button label and fan count come from the server instead of being toggled locally.
        String url = dataBean.getIsFocused() == 1 ? ConstanUrl.unfollow : ConstanUrl.follow;
        Map<String, String> map = new HashMap<>();
        map.put("followersUserId", BaseApplicaiton.getApplication().getUserInfo().getUserId());
        map.put("focusedUserId", getIntent().getStringExtra("id"));
        UntilHttp.HttpRequest(mContext, url, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                setData();
            }

            @Override
            public void onError(String msg, String response) {
                UntilToast.ShowToast(msg);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are passed to PermissionGen so it can call the method annotated for the matching
        // request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = SHARE)
    private void permissionSuccessShare() {
        // The share dialog is built from the share block in the loaded dataBean, with the type set
        // to "2".
        DialogShare.Builder shareDialog = new DialogShare.Builder(mContext);
        ShareInfoEntity shareInfoEntity = new ShareInfoEntity();
        ShareInfoEntity.ResultBean resultBean = new ShareInfoEntity.ResultBean();
        resultBean.setTitle(dataBean.getShare().getSubject());
        resultBean.setContent(dataBean.getShare().getContent());
        resultBean.setQr_url(dataBean.getShare().getUrl());
        resultBean.setImg(dataBean.getShare().getImage());
        resultBean.setType("2");
        shareInfoEntity.setResult(resultBean);
        shareDialog.setShareInfo(shareInfoEntity);
        shareDialog.create().show();
    }
}

/*
 * Shows one consultant's profile, identified by the "id" intent extra, and lets the viewer follow,
 * share, open full reviews and answers, and book a consultation. onCreate binds the page and
 * builds the fields dialog and the booking dialog, and each refresh of the swipe layout calls
 * setData, whose response stores dataBean and runs setInfo to fill the page and both dialogs. Two
 * slot loaders call the same appointment-time endpoint: getTimes fills the inline grid, and
 * getDialogTime fills the booking dialog and records the tapped slot in timeId, timeStart, timeEnd
 * and timeStr. applyOrderNo sends those fields together with the checked contact-type and price
 * tags. Scroll callbacks move the tab bar between two containers, pick the highlighted tab and
 * fade in the title bar.
 */
package com.garbetec.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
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
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import com.example.myapplication.databinding.ActivityAdviceDetailsBinding;
import com.example.myapplication.databinding.DialogAdviceBinding;
import com.example.myapplication.databinding.DialogLinyuBinding;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.umeng.socialize.UMShareAPI;
import com.garbetec.R;
import com.garbetec.adapter.GoodListAdapter;
import com.garbetec.adapter.HTimeAdapter;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.constants.ConstantPermission;
import com.garbetec.entity.QinsuDetailsEntity;
import com.garbetec.entity.ShareInfoEntity;
import com.garbetec.entity.TimeTagEntity;
import com.garbetec.utils.BaseTools;
import com.garbetec.utils.UntilLog;
import com.garbetec.utils.base.UntilDate;
import com.garbetec.utils.base.UntilGlide;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilScreen;
import com.garbetec.utils.base.UntilToast;
import com.garbetec.views.DialogSelectTimeNew;
import com.garbetec.views.DialogShare;
import com.garbetec.views.MyScrollView;
import com.garbetec.views.tagGroup.Tag;
import com.garbetec.views.tagGroup.TagListView;
import com.garbetec.views.tagGroup.TagView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

//咨询师详情
public class AdviceDetailsActivity extends BaseActivity implements MyScrollView.ScrollViewListener {
    /**
     * Binding of the page layout; every main-screen view is reached through it, so it is set first
     * in onCreate, before setView touches any view.
     */
    private ActivityAdviceDetailsBinding binding;
    /**
     * Dialog listing the consultant's fields from tag2LevelList; it is built once in setGoodDialog
     * and opened from linGood and ivMoreLinyu.
     */
    private Dialog goodDialog;
    /**
     * Binding of the fields dialog; setInfo resets its list adapter and its close and confirm
     * listeners on every profile response.
     */
    private DialogLinyuBinding dialoglinyuBinding;
    /**
     * Builder of the most recently opened date picker; setDateDialog replaces it on each open, and
     * both dismiss listeners read getTime from it, so they always see the picker that was last
     * shown.
     */
    private DialogSelectTimeNew.Builder dialogSelectTime;
    /**
     * Profile from the last successful setData response; it stays null until the first response
     * arrives, and every handler installed in setInfo reads it when clicked rather than when
     * installed.
     */
    private QinsuDetailsEntity.DataBean dataBean;
    /**
     * Set by each getDialogTime response: true when any slot dated today has isCanBeAppointment
     * equal to 0; it chooses the text and colour of the dialog's availability label.
     */
    private boolean isCanYuYue;

    /**
     * The two dialog-building calls run here because setInfo, which only runs after a profile
     * response, writes into dialoglinyuBinding and dialogAdviceBinding and needs both to exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_advice_details);
        setView();
        setAdviceDialog();
        setGoodDialog();
    }

    /**
     * Forwards every activity result to UMShareAPI so share flows started from the share dialog
     * receive their results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //对view进行初始化操作
    private void setView() {
        // On KitKat the status bar is only made translucent; from Lollipop on that flag is cleared
        // again and the layout is drawn under a transparent status bar instead, so the header
        // image reaches the top edge. The heights set at the end of setView make room for that
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // Scroll events arrive in onScrollChanged below, which drives the sticky tab bar, the tab
        // highlight and the title fade.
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
        // Load-more is turned off because the page shows one record. Each refresh reloads the
        // profile and also replaces the booking dialog and its binding through setAdviceDialog, so
        // the dialog's listeners and tags exist again only after setInfo runs for the new
        // response.
        binding.swipe.startRefresh();
        binding.swipe.setEnableLoadmore(false);
        binding.swipe.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                setData();
                setAdviceDialog();
            }
        });
        // view is a spacer as tall as the status bar; viewTop covers the status bar plus a 50 dp
        // title bar, converted through dip2px, so its fading background sits behind both.
        UntilScreen.setHight(binding.view, UntilScreen.getStatusHeight());
        UntilScreen.setHight(binding.viewTop, UntilScreen.getStatusHeight() + UntilScreen.dip2px(50));
        // Both background images get a height equal to the screen width, which makes them square.
        UntilScreen.setHight(binding.ivBg, UntilScreen.getScreenWidth());
        UntilScreen.setHight(binding.ivBg2, UntilScreen.getScreenWidth());

    }

    //获取个人信息
    private void setData() {
        // The viewer's user id is sent with the consultant id, so the isFocused flag in the reply
        // describes this viewer. The refresh indicator is finished in both callbacks, so a failed
        // request does not leave it spinning.
        Map<String, String> map = new HashMap<>();
        map.put("consultantUserId", getIntent().getStringExtra("id"));
        map.put("viewerUserId", BaseApplicaiton.getApplication().getUserInfo().getUserId());
        UntilHttp.HttpRequest(mContext, ConstanUrl.getAdviceInfo, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                binding.swipe.finishRefreshing();
                // The whole reply is parsed with Gson, and dataBean is replaced before setInfo
                // runs, so every handler that setInfo installs reads the new record.
                QinsuDetailsEntity entity = new Gson().fromJson(response, QinsuDetailsEntity.class);
                dataBean = entity.getData();
                // The title is the consultant's name followed by a fixed suffix; it stays hidden
                // until onScrollChanged shows it.
                binding.tvTitle.setText(entity.getData().getName() + "心理咨询师");
                setInfo();
            }

            @Override
            public void onError(String msg, String response) {
                binding.swipe.finishRefreshing();
                UntilLog.E(msg);
            }
        });
    }

    //填充个人信息
    String timeId = "";
    /**
     * Binding of the booking dialog; setAdviceDialog replaces it on each refresh, and setInfo and
     * getDialogTime then write into the current instance.
     */
    private DialogAdviceBinding dialogAdviceBinding;
    /**
     * Booking dialog; initDialog sets its size and position, and the make button shows it after
     * reloading its slots.
     */
    private Dialog adviceDialog;
    /**
     * Text of the tapped slot, in the form "workDate start-end"; it is passed on to
     * AdviceUpActivity as "timeStr".
     */
    String timeStr = "";
    /**
     * Work date and period start of the tapped slot, sent as applyStartDateTimeStr; timeEnd below
     * is built the same way from the period end.
     */
    String timeStart = "";
    String timeEnd = "";

    /**
     * Runs after every profile response, so it reassigns listeners instead of adding them and
     * clears each tag list before filling it again. It reads many nested lists from dataBean;
     * several are guarded against null, but the education, training and quotation loops are not.
     */
    private void setInfo() {
        // Sharing requires login, then asks PermissionGen for storage read and write; only when
        // those are granted does PermissionSuccess_STORAGE build and show the share dialog.
        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!BaseTools.isLogin(mContext, true)) {
                    return;
                }
                PermissionGen.with(mContext)
                        .addRequestCode(ConstantPermission.PERMISSIONS_REQUEST_STORAGE)
                        .permissions(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request();
            }
        });
        // Tab clicks scroll to fixed offsets. Tab 1 goes to linTop's height minus 40 dp, and tabs
        // 2 to 5 go to 1.1, 1.21, 1.31 and 1.51 times the scroll view's own height; with a 1000 px
        // scroll view, tab 3 scrolls to 1210. onScrollChanged then sets the highlight again from
        // the new position using its own thresholds.
        binding.tabRel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTabIndex(1);
                binding.srcoll.smoothScrollTo(0, binding.linTop.getHeight() - UntilScreen.dip2px(40));
            }
        });
        binding.tabRel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTabIndex(2);
                binding.srcoll.smoothScrollTo(0, (int) (binding.srcoll.getHeight() * 1.1f));
            }
        });
        binding.tabRel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTabIndex(3);
                binding.srcoll.smoothScrollTo(0, (int) (binding.srcoll.getHeight() * 1.21f));
            }
        });
        binding.tabRel4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTabIndex(4);
                binding.srcoll.smoothScrollTo(0, (int) (binding.srcoll.getHeight() * 1.31f));
            }
        });
        binding.tabRel5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTabIndex(5);
                binding.srcoll.smoothScrollTo(0, (int) (binding.srcoll.getHeight() * 1.51f));
            }
        });
        // Passes the consultant id, head image, name and, when the credentials list is not null,
        // the category of its first entry; the answers link below sends the same bundle to
        // MoreAnswerActivity.
        binding.tvCommentMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", getIntent().getStringExtra("id"));
                bundle.putString("img", dataBean.getHeadImage());
                bundle.putString("name", dataBean.getName());
                if (dataBean.getConsultantCredentialsList() != null) {
                    bundle.putString("type", dataBean.getConsultantCredentialsList().get(0).getCredentialsCategoryStr());
                }
                BaseTools.startActivity(mContext, MoreEvaluateActivity.class, bundle);
            }
        });
        binding.tvQuestionsMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", getIntent().getStringExtra("id"));
                bundle.putString("img", dataBean.getHeadImage());
                bundle.putString("name", dataBean.getName());
                if (dataBean.getConsultantCredentialsList() != null) {
                    bundle.putString("type", dataBean.getConsultantCredentialsList().get(0).getCredentialsCategoryStr());
                }
                BaseTools.startActivity(mContext, MoreAnswerActivity.class, bundle);
            }
        });
        // Following requires login; guanZhu sends a follow or unfollow request depending on the
        // current isFocused value.
        binding.tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!BaseTools.isLogin(mContext, true)) {
                    return;
                }
                guanZhu();
            }
        });
        // The head image also serves as the large square page background.
        UntilGlide.loadImage(mContext, dataBean.getHeadImage(), binding.ivBg);

        // isFocused == 1 shows the followed label; any other value shows the follow label, and
        // guanZhu uses the same test to choose between follow and unfollow.
        if (dataBean.getIsFocused() == 1) {
            binding.tvFollow.setText("已关注");
        } else {
            binding.tvFollow.setText("关注");
        }
        binding.tvService.setText(dataBean.getIndividualCaseCumulativeDuration() + "小时");
        binding.tvName.setText(dataBean.getName());
        // evaluateValue is halved for both the star bar and the score text, so 9 gives 4.5 stars
        // and "4.5分"; the star bar is made untouchable so it only displays.
        binding.starbar.setStarMark((float) dataBean.getEvaluateValue() / 2);
        binding.tvScore.setText((float) dataBean.getEvaluateValue() / 2 + "分");
        binding.starbar.seIsTouch(false);
        // One status-2 tag per contact type; a null list leaves whatever tags the view already
        // held.
        if (dataBean.getConnectTypeList() != null) {
            binding.taglist.initStyle(R.layout.view_tag, R.drawable.bg_guige_qingsu);
            binding.taglist.clearAllTag();
            for (int i = 0; i < dataBean.getConnectTypeList().size(); i++) {
                Tag tag = new Tag();
                tag.setStatus(2);
                tag.setTitle(dataBean.getConnectTypeList().get(i).getConnectTypeStr());
                binding.taglist.addTag(tag);
            }
        }
        // Display-only price tags in the form type￥price/time分钟; for example, price 300 and time
        // 50 read "…￥300/50分钟". The booking dialog builds its own price tags in a different
        // format.
        if (dataBean.getConsultantQuotationList() != null) {
            binding.taglist2.initStyle(R.layout.view_tag, R.drawable.bg_guige_qingsu);
            binding.taglist2.clearAllTag();
            for (int i = 0; i < dataBean.getConsultantQuotationList().size(); i++) {
                Tag tag = new Tag();
                tag.setStatus(2);
                String price = "" + dataBean.getConsultantQuotationList().get(i).getRealPriceValue();
                String time = "" + dataBean.getConsultantQuotationList().get(i).getTimeValue();
                String type = "" + dataBean.getConsultantQuotationList().get(i).getContactTypeStr();
                tag.setTitle(type + "￥" + price + "/" + time + "分钟");
                binding.taglist2.addTag(tag);
            }
        }
        // Shows up to three field names: the first branch shows only tvGood1, and each larger size
        // reveals the next view. With two entries, tvGood1 and tvGood2 show and tvGood3 stays
        // hidden; with none, all three are hidden. A null list leaves the views unchanged.
        if (dataBean.getTag2LevelList() != null) {
            if (dataBean.getTag2LevelList().size() > 0) {
                binding.tvGood1.setText(dataBean.getTag2LevelList().get(0).getName());
                binding.tvGood2.setVisibility(View.GONE);
                binding.tvGood3.setVisibility(View.GONE);
            } else {
                binding.tvGood1.setVisibility(View.GONE);
                binding.tvGood2.setVisibility(View.GONE);
                binding.tvGood3.setVisibility(View.GONE);
            }
            if (dataBean.getTag2LevelList().size() > 1) {
                binding.tvGood2.setVisibility(View.VISIBLE);
                binding.tvGood2.setText(dataBean.getTag2LevelList().get(1).getName());
                binding.tvGood3.setVisibility(View.GONE);
            }
            if (dataBean.getTag2LevelList().size() > 2) {
                binding.tvGood3.setVisibility(View.VISIBLE);
                binding.tvGood3.setText(dataBean.getTag2LevelList().get(2).getName());
            }
        }
        // The fields dialog lists the full tag2LevelList, and both its close and confirm buttons
        // just dismiss it.
        dialoglinyuBinding.listview.setAdapter(new GoodListAdapter(mContext, dataBean.getTag2LevelList()));
        dialoglinyuBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodDialog.dismiss();
            }
        });
        dialoglinyuBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodDialog.dismiss();
            }
        });
        binding.ivMoreLinyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodDialog.show();
            }
        });
        // Personal tags use status 6, unlike the other tag lists; this list is cleared before its
        // style is set.
        if (dataBean.getTagList() != null) {
            binding.tvTag.clearAllTag();
            binding.tvTag.initStyle(R.layout.view_tag, R.drawable.bg_guige_qingsu);
            for (int i = 0; i < dataBean.getTagList().size(); i++) {
                Tag tag = new Tag();
                tag.setStatus(6);
                tag.setTitle(dataBean.getTagList().get(i).getName());
                binding.tvTag.addTag(tag);
            }
        }
        // Only the first credential's category is shown here; the booking dialog and the
        // more-links use the same first entry.
        if (dataBean.getConsultantCredentialsList() != null) {
            binding.tvPosition.setText(dataBean.getConsultantCredentialsList().get(0).getCredentialsCategoryStr());
        }
        binding.tvProfileInfo.setText("" + dataBean.getIntroduce());
        binding.tvSayInfo.setText(dataBean.getMessages());
        binding.tvStyleInfo.setText(dataBean.getConsultStyle());
        binding.tvYear.setText(dataBean.getHoldingTime() + "年");
        // A null consultantNum shows "0人" rather than the text "null人".
        binding.tvNumber.setText(dataBean.getConsultantNum() == null ? "0人" : dataBean.getConsultantNum() + "人");
        binding.tvFans.setText("粉丝数" + dataBean.getFollowersNum());
        // Each education entry becomes one row, "start - end" on the first line and institution,
        // major and degree on the second; SimpleAdapter maps the "info" key into R.id.tv of
        // adapter_info.
        List<Map<String, String>> eduList = new ArrayList<>();
        for (int i = 0; i < dataBean.getConsultantEducationList().size(); i++) {
            Map<String, String> map = new HashMap<>();
            QinsuDetailsEntity.DataBean.ConsultantEducationListBean ce = dataBean.getConsultantEducationList().get(i);
            String info = ce.getStartTimeStr() + " - " + ce.getEndTimeStr() + "\n" + ce.getMechanismName() + " " + ce.getMajorName() + " " + ce.getEducation();
            map.put("info", info);
            eduList.add(map);
        }
        binding.listviewTeachBgInfo.setAdapter(new SimpleAdapter(mContext, eduList, R.layout.adapter_info, new String[]{"info"}, new int[]{R.id.tv}));

        List<Map<String, String>> trainList = new ArrayList<>();
        for (int i = 0; i < dataBean.getConsultantTrainingBackgroundList().size(); i++) {
            Map<String, String> map = new HashMap<>();
            QinsuDetailsEntity.DataBean.ConsultantTrainingBackgroundListBean ct = dataBean.getConsultantTrainingBackgroundList().get(i);
            // The conditional covers the whole concatenation, so a null start time makes the
            // entire row empty. Otherwise a null end time becomes empty text, giving for start
            // "S", end null and certificate "C" the row "S -  C".
            String info = ct.getTrainingStartTimeStr() == null ? "" : ct.getTrainingStartTimeStr() + " - " + (ct.getTrainingEndTimeStr() == null ? "" : ct.getTrainingEndTimeStr()) + " " + ct.getCertificateName();
            map.put("info", info);
            trainList.add(map);
        }
        binding.listviewReceiveBgInfo.setAdapter(new SimpleAdapter(mContext, trainList, R.layout.adapter_info, new String[]{"info"}, new int[]{R.id.tv}));

        // Only the first review is shown. An empty or null list shows a placeholder name and hides
        // the time, text, star bar and more-link; otherwise an anonymous flag of 1 shows a fixed
        // name, the stars show evaluateValue halved, and the more-link states
        // consultantEvaluateNum.
        if (dataBean.getConsultantEvaluateList() == null || dataBean.getConsultantEvaluateList().size() == 0) {
            binding.tvCommentName.setText("暂无评价");
            binding.tvCommentMore.setVisibility(View.GONE);
            binding.tvCommentTime.setVisibility(View.GONE);
            binding.tvCommentBgInfo.setVisibility(View.GONE);
            binding.starbarPj.seIsTouch(false);
            binding.starbarPj.setVisibility(View.GONE);
        } else {
            binding.tvCommentMore.setVisibility(View.VISIBLE);
            binding.tvCommentTime.setVisibility(View.VISIBLE);
            binding.tvCommentBgInfo.setVisibility(View.VISIBLE);
            binding.starbarPj.seIsTouch(false);
            binding.starbarPj.setVisibility(View.VISIBLE);
            QinsuDetailsEntity.DataBean.ConsultantEvaluateListBean ce = dataBean.getConsultantEvaluateList().get(0);
            if (ce.getAnonymous() == 1) {
                binding.tvCommentName.setText("匿名用户");
            } else {
                binding.tvCommentName.setText(ce.getUser().getName());
            }
            binding.tvCommentTime.setText(ce.getCreateTimeStr());
            binding.tvCommentBgInfo.setText(ce.getEvaluate());
            binding.starbarPj.seIsTouch(false);
            binding.starbarPj.setStarMark((float) ce.getEvaluateValue() / 2);
            binding.tvCommentMore.setText("查看全部" + dataBean.getConsultantEvaluateNum() + "条评价>");
        }

        // Only the first answer is shown, and an empty or null list shows a placeholder and hides
        // the other answer views.
        if (dataBean.getQaAnswerList() == null || dataBean.getQaAnswerList().size() == 0) {
            binding.tvQuestionsName.setText("暂无回答");
            binding.tvQuestions.setVisibility(View.GONE);
            binding.tvAnswer.setVisibility(View.GONE);
            binding.tvQuestionsMore.setVisibility(View.GONE);
            binding.tvQuestionsTime.setVisibility(View.GONE);
        } else {
            QinsuDetailsEntity.DataBean.QaAnswerListBean qa = dataBean.getQaAnswerList().get(0);

            binding.tvQuestions.setVisibility(View.VISIBLE);
            binding.tvAnswer.setVisibility(View.VISIBLE);
            binding.tvQuestionsMore.setVisibility(View.VISIBLE);
            binding.tvQuestionsTime.setVisibility(View.VISIBLE);
            // Any exception inside this block is ignored, so the fields after the failing call
            // keep their earlier text; the more-link text below is still set.
            try {
                // anonymous == 1 shows a fixed label instead of the asker's name.
                binding.tvQuestionsName.setText(qa.getAnonymous() == 1 ? "匿名用户" : qa.getUser().getName());
                binding.tvQuestions.setText("问：" + qa.getQaQuestion().getSubject());
                binding.tvQuestionsTime.setText(qa.getCreateTimeStr());
                binding.tvAnswer.setText("答：" + qa.getAnswer());
            } catch (Exception e) {
            }
            binding.tvQuestionsMore.setText("查看全部" + dataBean.getQaAnswerNum() + "条提问>");
        }
        // Only the first personal case is shown, with a placeholder when the list is null or
        // empty.
        if (dataBean.getConsultantPersonalCaseList() == null || dataBean.getConsultantPersonalCaseList().size() == 0) {
            binding.tvAnli.setText("暂无案例");
        } else {
            binding.tvAnli.setText(dataBean.getConsultantPersonalCaseList().get(0).getPersonalCase());
        }
        // The inline date starts at the first appointment date; tapping it opens the picker seeded
        // with the current time, and onStartDismissListener reloads the inline grid when the
        // picker closes.
        binding.tvTime.setText(dataBean.getAppointmentTimeStartStr());
        binding.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                String nowStr = UntilDate.getTimeByFromat(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                setDateDialog(nowStr, onStartDismissListener);
            }
        });
        //下单咨询弹框
        binding.tvMake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!BaseTools.isLogin(mContext, true)) {
                    return;
                }
                // Reloads slots for the dialog's date and the currently checked contact type
                // before the dialog is shown; with no contact type there is none to load.
                if (dialogAdviceBinding.taglist.getCheckedTag() != null) {
                    getDialogTime(dialogTime, dialogAdviceBinding.taglist.getCheckedTag().getId() + "");
                }
                adviceDialog.show();
            }
        });
        // The inline slot grid always uses the first contact type, if there is one.
        if (dataBean.getConnectTypeList() != null && dataBean.getConnectTypeList().size() > 0) {
            getTimes(dataBean.getAppointmentTimeStartStr(), dataBean.getConnectTypeList().get(0).getConnectType() + "");
        }

        // The dialog's tvPrice view receives the first credential's category, not a price.
        if (dataBean.getConsultantCredentialsList() != null) {
            dialogAdviceBinding.tvPrice.setText(dataBean.getConsultantCredentialsList().get(0).getCredentialsCategoryStr());
        }
        dialogAdviceBinding.tvTime.setText(dataBean.getAppointmentTimeStartStr());
        UntilGlide.loadCircleImage(mContext, dataBean.getHeadImage(), dialogAdviceBinding.ivHead);
        dialogAdviceBinding.tvName.setText(dataBean.getName());
        // The booking dialog's contact-type list is restyled and cleared here; the loop below
        // refills it.
        dialogAdviceBinding.taglist.initStyle(R.layout.view_tag, R.drawable.bg_guige_qingsu);
        dialogAdviceBinding.taglist.clearAllTag();
        dialogAdviceBinding.tvSee.setText(dataBean.getSeeNum() + "人查看过TA");
        // sex == 1 picks R.mipmap.xingbienan; any other value picks R.mipmap.xingbienv.
        if (dataBean.getSex() == 1) {
            dialogAdviceBinding.ivSex.setImageResource(R.mipmap.xingbienan);
        } else {
            dialogAdviceBinding.ivSex.setImageResource(R.mipmap.xingbienv);
        }
        // The first contact type is checked with status 4, and the others get status 3. Each tag
        // id holds the connectType code, which getDialogTime sends as connectType and applyOrderNo
        // sends as contactType.
        for (int i = 0; dataBean.getConnectTypeList() != null && i < dataBean.getConnectTypeList().size(); i++) {
            Tag tag = new Tag();
            tag.setStatus(3);
            if (i == 0) {
                tag.setChecked(true);
                tag.setStatus(4);
            }
            tag.setTitle(dataBean.getConnectTypeList().get(i).getConnectTypeStr());
            tag.setId(dataBean.getConnectTypeList().get(i).getConnectType());
            dialogAdviceBinding.taglist.addTag(tag);
        }
        // dialogTime starts at the first appointment date; the dialog's date picker moves it.
        dialogTime = dataBean.getAppointmentTimeStartStr();
        // Picking a contact type checks it and rebuilds the price tags from only the quotations
        // whose contactType equals that tag's id, checking the first match, then reloads the
        // dialog slots for dialogTime and that type.
        dialogAdviceBinding.taglist.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView view, Tag tag) {
                dialogAdviceBinding.taglist.setCheckedTag(view, tag, R.drawable.bg_radiu4_gray, R.drawable.bg_radiu4_blue_light, Color.parseColor("#333333"), Color.parseColor("#44D0EB"));
                dialogAdviceBinding.taglist2.clearAllTag();
                boolean isFirst = true;
                for (int i = 0; i < dataBean.getConsultantQuotationList().size(); i++) {
                    if (dataBean.getConsultantQuotationList().get(i).getContactType() == tag.getId()) {
                        Tag tag2 = new Tag();
                        tag2.setStatus(3);
                        if (isFirst) {
                            tag2.setChecked(true);
                            isFirst = false;
                            tag2.setStatus(4);
                        }
                        // The title format "price元/time分钟" is parsed back by applyOrderNo, which
                        // splits on "/" and strips the units. For example, "300元/50分钟" becomes fee
                        // "300" and length "50", so the format here and there must stay in step.
                        tag2.setTitle(dataBean.getConsultantQuotationList().get(i).getRealPriceValue() + "元/" + dataBean.getConsultantQuotationList().get(i).getTimeValue() + "分钟");
                        // The tag id holds the quotation's contactType, not a quotation id, and
                        // the group holds unitType, which is later sent as applyUnitType.
                        tag2.setId(dataBean.getConsultantQuotationList().get(i).getContactType());
                        tag2.setGroup(dataBean.getConsultantQuotationList().get(i).getUnitType());
                        dialogAdviceBinding.taglist2.addTag(tag2);
                    }
                }
                getDialogTime(dialogTime, dialogAdviceBinding.taglist.getCheckedTag().getId() + "");
            }
        });
        dialogAdviceBinding.taglist2.initStyle(R.layout.view_tag, R.drawable.bg_guige_qingsu);
        dialogAdviceBinding.taglist2.clearAllTag();
        // Before any contact-type click, the price list holds every quotation regardless of
        // contact type, with the first one checked; the click handler above narrows it.
        for (int i = 0; i < dataBean.getConsultantQuotationList().size(); i++) {
            Tag tag = new Tag();
            tag.setStatus(3);
            if (i == 0) {
                tag.setChecked(true);
                tag.setStatus(4);
            }
            tag.setGroup(dataBean.getConsultantQuotationList().get(i).getUnitType());
            tag.setTitle(dataBean.getConsultantQuotationList().get(i).getRealPriceValue() + "元/" + dataBean.getConsultantQuotationList().get(i).getTimeValue() + "分钟");
            tag.setId(dataBean.getConsultantQuotationList().get(i).getContactType());
            dialogAdviceBinding.taglist2.addTag(tag);
        }
        // Price tags are single-choice: setCheckedTag swaps the checked and unchecked background
        // and text colours.
        dialogAdviceBinding.taglist2.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView view, Tag tag) {
                dialogAdviceBinding.taglist2.setCheckedTag(view, tag, R.drawable.bg_radiu4_gray, R.drawable.bg_radiu4_blue_light, Color.parseColor("#333333"), Color.parseColor("#44D0EB"));
            }
        });
        // The dialog's date opens the same picker; onDialogDismissListener then moves dialogTime
        // and reloads the dialog slots.
        dialogAdviceBinding.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                String nowStr = UntilDate.getTimeByFromat(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                setDateDialog(nowStr, onDialogDismissListener);
            }
        });
    }

    //获取小视窗时间
    private void getTimes(String date, String type) {
        // Requests the consultant's slots from the given date with businessType "3" and the given
        // connectType. The reply replaces the inline grid adapter, and errors are ignored, so the
        // grid keeps its previous content.
        Map<String, String> map = new HashMap<>();
        map.put("consultantUserId", getIntent().getStringExtra("id"));
        map.put("startDateStr", date);
        map.put("businessType", "3");
        map.put("connectType", type);
        UntilHttp.HttpRequest(mContext, ConstanUrl.listAppointmentTime, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                TimeTagEntity entity = new Gson().fromJson(response, TimeTagEntity.class);
                binding.listH.setAdapter(new HTimeAdapter(mContext, entity.getData().getList()));
                int count = 0;
                for (int i = 0; i < entity.getData().getList().size(); i++) {
                    if (entity.getData().getList().get(i).getTimeSlotList().size() > count) {
                        count = entity.getData().getList().get(i).getTimeSlotList().size();
                    }
                }
                // The cast requires listH's parent to be a LinearLayout.
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) binding.listH.getLayoutParams();

                // Height fits the tallest day column: each slot takes 55 dp plus 52 dp of fixed
                // space, so a longest day of 4 slots gives 272 dp.
                linearParams.height = UntilScreen.dip2px(count * 55 + 40 + 12);
                binding.listH.setLayoutParams(linearParams);
            }

            @Override
            public void onError(String msg, String response) {

            }
        });
    }

    //选择满意时间之后的回调
    DialogInterface.OnDismissListener onStartDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            // Shows the picked time and reloads the inline grid with it, again using the first
            // contact type.
            binding.tvTime.setText(dialogSelectTime.getTime());
            if (dataBean.getConnectTypeList() != null && dataBean.getConnectTypeList().size() > 0) {
                getTimes(dialogSelectTime.getTime(), dataBean.getConnectTypeList().get(0).getConnectType() + "");
            }
        }
    };

    //选择满意时间之后的回调
    DialogInterface.OnDismissListener onDialogDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            // Moving dialogTime here means later contact-type clicks and the make button also load
            // slots for this date.
            dialogTime = dialogSelectTime.getTime();
            dialogAdviceBinding.tvTime.setText(dialogTime);
            if (dialogAdviceBinding.taglist.getCheckedTag() != null) {
                getDialogTime(dialogTime, dialogAdviceBinding.taglist.getCheckedTag().getId() + "");
            }
        }
    };


    //去下单咨询弹框初始化
    private void setAdviceDialog() {
        // The dialog view is inflated without a parent and bound afterwards. Because this replaces
        // dialogAdviceBinding and adviceDialog, everything setInfo put into the old dialog is gone
        // until setInfo runs again.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_advice, null);
        dialogAdviceBinding = DataBindingUtil.bind(view);
        adviceDialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        adviceDialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialogAdviceBinding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adviceDialog.dismiss();
            }
        });
        initDialog(adviceDialog);
    }

    //领域弹框初始化
    private void setGoodDialog() {
        // Built once from onCreate; unlike the booking dialog, refreshes reuse it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_linyu, null);
        dialoglinyuBinding = DataBindingUtil.bind(view);
        goodDialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        goodDialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialoglinyuBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodDialog.dismiss();
            }
        });
        initDialog(goodDialog);
    }

    //时间listview
    private void getDialogTime(String date, String type) {
        // timeId is cleared before each load, so a slot picked for an earlier date or contact type
        // cannot be submitted; tvSure rejects an empty timeId with a toast.
        timeId = "";
        Map<String, String> map = new HashMap<>();
        map.put("consultantUserId", getIntent().getStringExtra("id"));
        map.put("startDateStr", date);
        map.put("businessType", "3");
        map.put("connectType", type);
        UntilHttp.HttpRequest(mContext, ConstanUrl.listAppointmentTime, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                TimeTagEntity entity = new Gson().fromJson(response, TimeTagEntity.class);
                HTimeAdapter hTimeAdapter = new HTimeAdapter(mContext, entity.getData().getList());
                // Today's date in yyyy-MM-dd is compared with each day's workDateStr, so only
                // slots dated today affect the availability label.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String nowStr = format.format(new Date());
                isCanYuYue = false;
                for (int i = 0; i < entity.getData().getList().size(); i++) {
                    for (int j = 0; j < entity.getData().getList().get(i).getTimeSlotList().size(); j++) {
                        if (nowStr.equals(entity.getData().getList().get(i).getWorkDateStr())
                                && entity.getData().getList().get(i).getTimeSlotList().get(j).getIsCanBeAppointment() == 0) {
                            isCanYuYue = true;
                        }
                    }
                }
                if (isCanYuYue) {
                    dialogAdviceBinding.tvIs.setText("今日可预约");
                    dialogAdviceBinding.tvIs.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor_blue));
                } else {
                    dialogAdviceBinding.tvIs.setText("今日不可预约");
                    dialogAdviceBinding.tvIs.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor3));
                }
                hTimeAdapter.setOnCheck(new HTimeAdapter.OnCheck() {
                    @Override
                    public void chekc(int position, int slotPosition) {

                        // A tap unchecks every slot on every day and then checks only the tapped
                        // one, which keeps a single selection across the whole grid.
                        for (int i = 0; i < entity.getData().getList().size(); i++) {
                            for (int j = 0; j < entity.getData().getList().get(i).getTimeSlotList().size(); j++) {
                                entity.getData().getList().get(i).getTimeSlotList().get(j).setCheck(false);
                            }
                        }
                        entity.getData().getList().get(position).getTimeSlotList().get(slotPosition).setCheck(true);
                        // For work date D and period 09:00 to 10:00, this records the slot id and
                        // builds timeStr "D 09:00-10:00", timeStart "D 09:00" and timeEnd "D
                        // 10:00".
                        timeId = "" + entity.getData().getList().get(position).getTimeSlotList().get(slotPosition).getId();
                        timeStr = entity.getData().getList().get(position).getWorkDateStr() + " " + entity.getData().getList().get(position).getTimeSlotList().get(slotPosition).getPeriodStartTimeStr() + "-" + entity.getData().getList().get(position).getTimeSlotList().get(slotPosition).getPeriodEndTimeStr();
                        timeStart = entity.getData().getList().get(position).getWorkDateStr() + " " + entity.getData().getList().get(position).getTimeSlotList().get(slotPosition).getPeriodStartTimeStr();
                        timeEnd = entity.getData().getList().get(position).getWorkDateStr() + " " + entity.getData().getList().get(position).getTimeSlotList().get(slotPosition).getPeriodEndTimeStr();
                        UntilLog.E(timeId);
                        hTimeAdapter.notifyDataSetChanged();
                    }
                });
                dialogAdviceBinding.listH.setAdapter(hTimeAdapter);
                int count = 0;
                for (int i = 0; i < entity.getData().getList().size(); i++) {
                    if (entity.getData().getList().get(i).getTimeSlotList().size() > count) {
                        count = entity.getData().getList().get(i).getTimeSlotList().size();
                    }
                }
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) dialogAdviceBinding.listH.getLayoutParams();
                // Same height rule as the inline grid: 55 dp per slot of the longest day plus 52
                // dp.
                linearParams.height = UntilScreen.dip2px(count * 55 + 40 + 12);
                dialogAdviceBinding.listH.setLayoutParams(linearParams);
                // The confirm listener is replaced on every reply and only submits when a slot was
                // tapped since the last load cleared timeId.
                dialogAdviceBinding.tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (timeId.isEmpty()) {
                            UntilToast.ShowToast("请选择咨询时间段");
                            return;
                        }
                        applyOrderNo();
                    }
                });
            }

            @Override
            public void onError(String msg, String response) {

            }
        });
    }

    //申请预约
    private String dialogTime;

    /**
     * Sends the order built from the checked price tag, the checked contact-type tag and the
     * recorded slot. The loading indicator is dismissed in both callbacks. On success the dialog
     * closes and AdviceUpActivity opens with the profile serialized as JSON and the chosen values.
     */
    private void applyOrderNo() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("consultantUserId", getIntent().getStringExtra("id"));
        // The fee is the part of the price title before "/" with "元" removed, so a title of
        // "300元/50分钟" sends "300".
        map.put("fee", dialogAdviceBinding.taglist2.getCheckedTag().getTitle().split("/")[0].replace("元", ""));
        map.put("businessId", "1");
        map.put("businessType", "3");
        map.put("applyStartDateTimeStr", timeStart);
        // The length is the part after "/" with "分钟" removed, giving "50" for the same title.
        map.put("applyTimeLength", dialogAdviceBinding.taglist2.getCheckedTag().getTitle().split("/")[1].replace("分钟", ""));
        map.put("applyEndDateTimeStr", timeEnd);
        map.put("applyUnitType", "" + dialogAdviceBinding.taglist2.getCheckedTag().getGroup());
        // clientTimeStr is the device's current time, formatted as yyyy-MM-dd HH:mm:ss.
        map.put("clientTimeStr", UntilDate.getTimeByFromat(Calendar.getInstance().getTime(), "yyyy-MM-dd HH:mm:ss"));
        map.put("consultantQuotationWorkingId", timeId);
        map.put("contactType", "" + dialogAdviceBinding.taglist.getCheckedTag().getId());
        UntilHttp.HttpRequest(mContext, ConstanUrl.applyOrderNo, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                dismissLoading();
                adviceDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("adviceId", getIntent().getStringExtra("id"));
                // The whole profile goes along as JSON under "info", so the next page does not
                // need to fetch it again.
                bundle.putString("info", new Gson().toJson(dataBean));
                bundle.putString("type", dialogAdviceBinding.taglist.getCheckedTag().getId() + "");
                bundle.putString("typeStr", dialogAdviceBinding.taglist.getCheckedTag().getTitle());
                // Unlike applyTimeLength, "time" keeps the unit, so it carries "50分钟".
                bundle.putString("time", dialogAdviceBinding.taglist2.getCheckedTag().getTitle().split("/")[1]);
                // The price tag's id is the quotation's contactType, so "priceId" carries that
                // contact-type code.
                bundle.putString("priceId", dialogAdviceBinding.taglist2.getCheckedTag().getId() + "");
                bundle.putString("timeId", timeId);
                bundle.putString("timeStr", timeStr);
                // orderNo and price come from the "order" object inside data; if parsing fails,
                // both keys are left out of the bundle, a log line is written, and the next page
                // still opens.
                try {
                    JSONObject babyJSON = new JSONObject(data);
                    JSONObject obj = babyJSON.getJSONObject("order");
                    bundle.putString("orderNo", obj.getString("orderNo"));
                    bundle.putString("price", obj.getString("fee"));
                } catch (Exception e) {
                    UntilLog.E("获取订单号失败");
                }
                BaseTools.startActivity(mContext, AdviceUpActivity.class, bundle);
            }

            @Override
            public void onError(String msg, String response) {
                dismissLoading();
                UntilToast.ShowToast(msg);
            }
        });
    }

    //设置选中的tab触发切换
    private void setTabIndex(int index) {
        // Colours the chosen tab blue and shows its indicator, while the other four get textcolor1
        // and hidden indicators; an index outside 1 to 5 changes nothing.
        if (index == 1) {
            binding.tabTv1.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor_blue));
            binding.tabIv1.setVisibility(View.VISIBLE);
            binding.tabTv2.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor1));
            binding.tabIv2.setVisibility(View.GONE);
            binding.tabTv3.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor1));
            binding.tabIv3.setVisibility(View.GONE);
            binding.tabTv4.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor1));
            binding.tabIv4.setVisibility(View.GONE);
            binding.tabTv5.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor1));
            binding.tabIv5.setVisibility(View.GONE);
        }
        if (index == 2) {
            binding.tabTv1.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor1));
            binding.tabIv1.setVisibility(View.GONE);
            binding.tabTv2.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor_blue));
            binding.tabIv2.setVisibility(View.VISIBLE);
            binding.tabTv3.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor1));
            binding.tabIv3.setVisibility(View.GONE);
            binding.tabTv4.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor1));
            binding.tabIv4.setVisibility(View.GONE);
            binding.tabTv5.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor1));
            binding.tabIv5.setVisibility(View.GONE);
        }
        if (index == 3) {
            binding.tabTv1.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor1));
            binding.tabIv1.setVisibility(View.GONE);
            binding.tabTv2.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor1));
            binding.tabIv2.setVisibility(View.GONE);
            binding.tabTv3.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor_blue));
            binding.tabIv3.setVisibility(View.VISIBLE);
            binding.tabTv4.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor1));
            binding.tabIv4.setVisibility(View.GONE);
            binding.tabTv5.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor1));
            binding.tabIv5.setVisibility(View.GONE);
        }
        if (index == 4) {
            binding.tabTv1.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor1));
            binding.tabIv1.setVisibility(View.GONE);
            binding.tabTv2.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor1));
            binding.tabIv2.setVisibility(View.GONE);
            binding.tabTv3.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor1));
            binding.tabIv3.setVisibility(View.GONE);
            binding.tabTv4.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor_blue));
            binding.tabIv4.setVisibility(View.VISIBLE);
            binding.tabTv5.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor1));
            binding.tabIv5.setVisibility(View.GONE);
        }
        if (index == 5) {
            binding.tabTv1.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor1));
            binding.tabIv1.setVisibility(View.GONE);
            binding.tabTv2.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor1));
            binding.tabIv2.setVisibility(View.GONE);
            binding.tabTv3.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor1));
            binding.tabIv3.setVisibility(View.GONE);
            binding.tabTv4.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor1));
            binding.tabIv4.setVisibility(View.GONE);
            binding.tabTv5.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor_blue));
            binding.tabIv5.setVisibility(View.VISIBLE);
        }
    }

    //滚动监听
    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Logs the sticky threshold base and the current scroll position on every scroll event.
        UntilLog.E(binding.linTop.getHeight() - binding.viewTop.getHeight());
        UntilLog.E(y);
        // Once y reaches linTop's height minus viewTop's height minus 40 dp, linTab moves into
        // relGroup1, and otherwise back into relGroup2. The parent checks keep it from being
        // removed and added again while it is already in place.
        if (y >= binding.linTop.getHeight() - binding.viewTop.getHeight() - UntilScreen.dip2px(40)) {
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
        // Tabs follow multiples of the scroll view's height: above 1.5 gives tab 5, from 1.2 gives
        // tab 3, from 1.0 gives tab 2, and anything lower gives tab 1. With a 1000 px scroll view,
        // y = 1300 highlights tab 3.
        if (y > binding.srcoll.getHeight() * 1.5f) {
            setTabIndex(5);
        } else if (y >= binding.srcoll.getHeight() * 1.2f) {
            setTabIndex(3);
        } else if (y >= binding.srcoll.getHeight() * 1.0f) {
            setTabIndex(2);
        } else {
            setTabIndex(1);
        }

        // Fade ratio is y divided by three title-bar heights; with a 150 px title bar, y = 225
        // gives 0.5.
        float distance = binding.linTitle.getHeight() * 3.0f;
        float defultAlpha = y / distance;
        // Past 0.9, which is y above 405 px in that example, the title shows, the back and share
        // icons switch to their solid-bar versions, and StatusBarCompat is called with its flag
        // set to true.
        if (defultAlpha > 0.9f) {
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
        // viewTop's alpha is set to the raw ratio, so the bar behind the title fades in as the
        // page scrolls.
        binding.viewTop.setAlpha(defultAlpha);
    }

    private void initDialog(Dialog dialog) {
        // Shared setup for both bottom dialogs: an enter and exit animation, a hidden keyboard
        // with resize, and closing on a touch outside.
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The y offset is the display height, the width fills the screen and the height is 75 % of
        // the screen height, so a 2000 px screen gives a 1500 px dialog; onWindowAttributesChanged
        // applies these values.
        wl.y = mContext.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.FILL_PARENT;
        wl.height = (int) (UntilScreen.getScreenHeight() * 0.75f);
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
    }

    //去选择时间弹框
    public void setDateDialog(String nowStr, DialogInterface.OnDismissListener onDismissListener) {
        // A new builder each time, seeded with nowStr and with isHous(false). The listener passed
        // in decides whether the inline grid or the booking dialog reacts to the picked time.
        dialogSelectTime = new DialogSelectTimeNew.Builder(mContext).setTime(nowStr).isHous(false).setOnDismissListener(onDismissListener);
        dialogSelectTime.create();
        dialogSelectTime.show();
    }

    //关注用户
    private void guanZhu() {
        String url;
        // isFocused == 1 sends unfollow, and any other value sends follow; on success setData
        // reloads the profile, so the follow label and fan count come from the server's new state.
        if (dataBean.getIsFocused() == 1) {
            url = ConstanUrl.unfollow;
        } else {
            url = ConstanUrl.follow;
        }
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
        // PermissionGen routes the result to the method annotated with the matching request code,
        // here PermissionSuccess_STORAGE.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * The storage request code ties this to the request made by the share button.
     */
    @PermissionSuccess(requestCode = ConstantPermission.PERMISSIONS_REQUEST_STORAGE)
    private void PermissionSuccess_STORAGE() {
        // Share content comes from dataBean's share block: subject as the title, content, url as
        // qr_url and image, with type "2".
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventStatus(String event) {
        // When an EventBus post delivers the string "ADVICE" on the main thread, this page closes.
        if (event.equals("ADVICE")) {
            finish();
        }
    }
}

/*
 * Shows a user's profile page: a header loaded by one request and a paged list of that user's
 * answers loaded by another. The "id" extra is compared with the logged-in user's id. On their own
 * page the follow button is hidden and the intro field is enabled, and onDestroy uploads its text.
 * On another user's page the button toggles following through guanZhu, based on the isFocused flag
 * in the loaded profile. The refresh listener, setData and the adapter share offset and
 * answerList: refresh resets both, and each response appends a page and advances the offset.
 */
package com.garbetec.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.example.myapplication.databinding.ActivityMyHomePagerBinding;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.garbetec.R;
import com.garbetec.adapter.MyHomePagerAdapter;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.MyAnswerEntity;
import com.garbetec.entity.UserInfo;
import com.garbetec.utils.BaseTools;
import com.garbetec.utils.UntilLog;
import com.garbetec.utils.base.UntilGlide;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyHomePageActivity extends BaseActivity {
    private MyHomePagerAdapter answerAdapter;
    private ActivityMyHomePagerBinding binding;
    /**
     * Footer view marking the end of the list. It is added when the server reports the last page
     * and removed again on refresh.
     */
    private View footView;
    /**
     * Paging cursor sent with each list request. It is "0" for the first page and is then replaced
     * by the offset the server returns.
     */
    private String offset = "0";
    /**
     * Backing list shared with answerAdapter. It is changed in place and the adapter is then
     * notified.
     */
    private List<MyAnswerEntity.DataBean.ListBean> answerList = new ArrayList<>();
    /**
     * Profile of the page owner. It stays null until the profile request succeeds, and guanZhu and
     * onDestroy both read it.
     */
    UserInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_my_home_pager);
        setView();
    }

    private void setView() {
        // transparent status bar with content drawn beneath it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Map<String, String> map = new HashMap<>();
        // Viewer and owner ids are both sent so the server can report isFocused for this viewer.
        map.put("viewerUserId", BaseApplicaiton.getApplication().getUserInfo().getUserId());
        map.put("ownerUserId", getIntent().getStringExtra("id"));
        UntilHttp.HttpRequest(mContext, ConstanUrl.getConstomerInfo, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                // The profile is parsed from the data argument, while setData parses the full
                // response string.
                info = new Gson().fromJson(data, UserInfo.class);
                binding.tvTitle.setText(info.getUsername());
                // A null or empty head image falls back to the bundled R.mipmap.head.
                if (info.getHeadImage() != null && !info.getHeadImage().toString().isEmpty()) {
                    UntilGlide.loadCircleImage(mContext, info.getHeadImage(), binding.ivHead);
                } else {
                    UntilGlide.loadCircleImage(mContext, R.mipmap.head, binding.ivHead);
                }
                binding.tvContent.setText(info.getBriefIntroduction());
                if (info.getIsFocused() == 1) {
                    binding.tvGuanzhu.setText("已关注");
                } else {
                    binding.tvGuanzhu.setText("关注");
                }
                // The follow click listener is only attached once info is loaded, so this path
                // never calls guanZhu with a null info.
                binding.tvGuanzhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        guanZhu();
                    }
                });
            }

            @Override
            public void onError(String msg, String response) {
                UntilLog.E(msg);
            }
        });
        // This is the own-page check. If the "id" extra is missing, equals returns false and the
        // page is treated as another user's.
        if (BaseApplicaiton.getApplication().getUserInfo().getUserId().equals(getIntent().getStringExtra("id"))) {
            binding.tvGuanzhu.setVisibility(View.GONE);
            binding.tvContent.setEnabled(true);
            binding.tvNum.setText("我的回答");
        } else {
            binding.tvGuanzhu.setVisibility(View.VISIBLE);
            binding.tvContent.setEnabled(false);
            binding.tvNum.setText("TA回答");
        }
        footView = View.inflate(mContext, R.layout.layout_footview, null);
        // No direct setData call is made here. The only callers of setData are the refresh and
        // load-more callbacks below.
        binding.swipe.startRefresh();
        binding.swipe.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh resets all paging state before loading: it empties the list, resets
                // offset to "0", re-enables load-more and drops the end footer.
                answerList.clear();
                answerAdapter.notifyDataSetChanged();
                offset = "0";
                binding.swipe.setEnableLoadmore(true);
                binding.listview.removeFooterView(footView);
                setData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more requests the page at the current offset, and the results are appended.
                setData();
            }
        });
        answerAdapter = new MyHomePagerAdapter(mContext, answerList);
        binding.listview.setAdapter(answerAdapter);
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Once the footer is added, tapping it gives a position equal to answerList.size()
                // (for example 10 with 10 answers). get then throws, the exception is swallowed,
                // and the tap does nothing.
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "" + answerList.get(position).getSubject());
                    bundle.putString("id", "" + answerList.get(position).getQaQuestionId());
                    BaseTools.startActivity(mContext, QuestionFastlistActivity.class, bundle);
                } catch (Exception e) {

                }
            }
        });
    }

    // 关注
    private void guanZhu() {
        String url;
        // The endpoint is chosen from the current state: isFocused 1 calls unfollow, and any other
        // value calls follow.
        if (info.getIsFocused()==1) {
            url=ConstanUrl.unfollow;
        } else {
            url=ConstanUrl.follow;
        }
        Map<String, String> map = new HashMap<>();
        map.put("followersUserId", BaseApplicaiton.getApplication().getUserInfo().getUserId());
        map.put("focusedUserId", getIntent().getStringExtra("id"));
        UntilHttp.HttpRequest(mContext, url, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                // The local flag and the button text flip only after the server accepts the
                // change. On error only a toast is shown and the state is left as it was.
                if (info.getIsFocused() == 1) {
                    info.setIsFocused(0);
                    binding.tvGuanzhu.setText("关注");
                } else {
                    info.setIsFocused(1);
                    binding.tvGuanzhu.setText("已关注");
                }
            }

            @Override
            public void onError(String msg, String response) {
                UntilToast.ShowToast(msg);
            }
        });

    }

    private void setData() {
        Map<String, String> map = new HashMap<>();
        map.put("offset", offset);
        map.put("ownerUserId", getIntent().getStringExtra("id"));
        UntilHttp.HttpRequest(mContext, ConstanUrl.listQaAnswer, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                // Both indicators are finished because the same callback serves refresh and
                // load-more.
                binding.swipe.finishLoadmore();
                binding.swipe.finishRefreshing();
                MyAnswerEntity entity = new Gson().fromJson(response, MyAnswerEntity.class);
                answerList.addAll(entity.getData().getList());
                answerAdapter.notifyDataSetChanged();
                // The offset returned by the server is stored as text for the next request. For
                // example, a value of 20 becomes "20".
                offset = entity.getData().getOffset() + "";
                // end == 1 marks the last page: load-more is disabled and the footer is shown.
                if (entity.getData().getEnd() == 1) {
                    binding.swipe.setEnableLoadmore(false);
                    binding.listview.addFooterView(footView);
                }
            }

            @Override
            public void onError(String msg, String response) {
                binding.swipe.finishLoadmore();
                binding.swipe.finishRefreshing();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The intro is only uploaded when the profile has loaded and the field is enabled, which
        // happens only on the user's own page.
        if (info == null || !binding.tvContent.isEnabled()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The intro text is trimmed before it is sent.
        map.put("briefIntroduction", binding.tvContent.getText().toString().trim());
        UntilHttp.HttpRequest(mContext, ConstanUrl.updateInfo, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                finish();
            }

            @Override
            public void onError(String msg, String response) {
            }
        });
    }
}

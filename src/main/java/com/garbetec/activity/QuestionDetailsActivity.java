/*
 * Shows one question with its answers in a header-plus-list screen, loading pages of answers from
 * the listAnswerForQuestion endpoint. setInit fills the header from the launching intent's extras,
 * wires both reply buttons and the refresh layout, and starts a refresh whose handler clears the
 * list and calls setData. Each setData response overwrites the header with server text, appends
 * the answers, stores the next offset in the offset field, and on the last page turns off
 * load-more and shows a footer. The parsed response is kept in entity so the share button,
 * installed only after a response, can fill the share dialog once storage permission is granted.
 */
package com.garbetec.activity;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.example.myapplication.databinding.ActivityQuestionDetailsBinding;
import com.example.myapplication.databinding.ViewQuestionHeadBinding;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.umeng.socialize.UMShareAPI;
import com.garbetec.R;
import com.garbetec.adapter.QuestionDetailsAdapter;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.constants.ConstantPermission;
import com.garbetec.entity.QuestionFastListEntity;
import com.garbetec.entity.ShareInfoEntity;
import com.garbetec.utils.BaseTools;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.views.DialogShare;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionDetailsActivity extends BaseActivity {
    private ActivityQuestionDetailsBinding binding;
    /**
     * Handed to the adapter at construction and afterwards only mutated in place, never
     * reassigned, with notifyDataSetChanged after each change.
     */
    private List<QuestionFastListEntity.DataBean.AnswerListBean> listBeans = new ArrayList<>();
    private QuestionDetailsAdapter adapter;
    /**
     * Paging cursor sent with each request; reset to "0" by a refresh and replaced by the server's
     * returned offset after every response.
     */
    private String offset = "0";
    /**
     * Inflated once so the same instance can be removed on refresh and added again when the last
     * page arrives.
     */
    private View footView;
    private ViewQuestionHeadBinding headBinding;
    /**
     * Latest parsed response, null until the first response; the header and the share handler read
     * it.
     */
    private QuestionFastListEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_question_details);
        setInit();
    }
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwards activity results to the Umeng share SDK so share flows that return through this
    // activity reach its callbacks.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
}

    private void setInit() {
        // The title, id, context and num extras are read straight from getExtras, so the launcher
        // must supply a Bundle; the text set here is replaced by the fixed label on the next line.
        binding.tvTitle.setText(getIntent().getExtras().getString("title"));
        binding.tvTitle.setText("详情");
        binding.tvGoAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reply screen gets the same title and question id this activity was opened
                // with.
                Bundle bundle = new Bundle();
                bundle.putString("title", getIntent().getExtras().getString("title"));
                bundle.putString("id", getIntent().getExtras().getString("id"));
                BaseTools.startActivity(mContext, AnswerActivity.class, bundle);
            }
        });
        footView = View.inflate(mContext, R.layout.layout_footview, null);
        // The first load relies on this refresh reaching the onRefresh handler registered further
        // down; setInit never calls setData itself.
        binding.swipe.startRefresh();
        View view = View.inflate(mContext, R.layout.view_question_head, null);
        // The header shows intent values at once, and onResponse later replaces them with the
        // server's subject, details and answer count.
        headBinding = DataBindingUtil.bind(view);
        headBinding.tvTitle.setText(getIntent().getExtras().getString("title"));
        headBinding.tvContent.setText(getIntent().getExtras().getString("context"));
        headBinding.tvNum.setText("共" + getIntent().getExtras().getString("num") + "条回答");
        headBinding.relGoAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", getIntent().getExtras().getString("title"));
                bundle.putString("id", getIntent().getExtras().getString("id"));
                BaseTools.startActivity(mContext, AnswerActivity.class, bundle);
            }
        });
        // The header is added before setAdapter, the order older ListView versions require.
        binding.listview.addHeaderView(view);

        adapter = new QuestionDetailsAdapter(mContext, listBeans);
        binding.listview.setAdapter(adapter);

        binding.swipe.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Clears the list, resets the cursor to "0", turns load-more back on and removes
                // the end footer before fetching, so a refresh after the last page starts again
                // from the first.
                listBeans.clear();
                adapter.notifyDataSetChanged();
                offset = "0";
                binding.swipe.setEnableLoadmore(true);
                binding.listview.removeFooterView(footView);
                setData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more reuses setData with the offset left by the previous response,
                // appending the next page to the list.
                setData();
            }
        });
    }

    /**
     * Fetches one page for the intent's question id at the current offset and appends it, so
     * callers must clear listBeans and reset offset to start over.
     */
    private void setData() {
        Map<String, String> map = new HashMap<>();
        map.put("questionId", getIntent().getExtras().getString("id"));
        map.put("offset", offset);
        UntilHttp.HttpRequest(mContext, ConstanUrl.listAnswerForQuestion, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                binding.swipe.finishRefreshing();
                entity = new Gson().fromJson(response, QuestionFastListEntity.class);
                binding.swipe.finishLoadmore();
                binding.swipe.finishRefreshing();
                // The header is rewritten from the response on every page, including load-more
                // pages.
                headBinding.tvContent.setText(entity.getData().getDetails());
                headBinding.tvTitle.setText(entity.getData().getSubject());
                headBinding.tvNum.setText("共" + entity.getData().getAnswerNum() + "条回答");
                listBeans.addAll(entity.getData().getAnswerList());
                adapter.notifyDataSetChanged();
                // Stores the server's next offset as text; a response with offset 10 makes the
                // next load-more send "10".
                offset = "" + entity.getData().getOffset();
                // An end flag of 1 marks the last page: load-more is turned off and the footer
                // added, and both are undone by a refresh.
                if (entity.getData().getEnd() == 1) {
                    binding.swipe.setEnableLoadmore(false);
                    binding.listview.addFooterView(footView);
                }
                // The share listener is set only inside a response, so before any data loads a tap
                // on the icon does nothing and entity is filled whenever sharing starts.
                binding.ivShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sharing stops here unless BaseTools.isLogin reports a logged-in user.
                        if (!BaseTools.isLogin(mContext, true)) {
                            return;
                        }
                        // The request code must match the @PermissionSuccess method below, or
                        // the share dialog never opens.
                        PermissionGen.with(mContext).addRequestCode(ConstantPermission.PERMISSIONS_REQUEST_STORAGE).permissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
                    }
                });
            }

            @Override
            public void onError(String msg, String response) {
                binding.swipe.finishRefreshing();
                binding.swipe.finishLoadmore();
            }
        });
    }

    /**
     * Same reset and reload as onRefresh, but called directly without the refresh layout.
     */
    private void refresh() {
        listBeans.clear();
        adapter.notifyDataSetChanged();
        offset = "0";
        binding.swipe.setEnableLoadmore(true);
        binding.listview.removeFooterView(footView);
        setData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen routes the result to the @PermissionSuccess method whose request code
        // matches.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    //读写手机存储返回
    @PermissionSuccess(requestCode = ConstantPermission.PERMISSIONS_REQUEST_STORAGE)
    private void PermissionSuccess_STORAGE() {
        // Copies the share block of the latest response into a ShareInfoEntity for the dialog,
        // with type fixed to "1".
        DialogShare.Builder builder = new DialogShare.Builder(mContext);
        ShareInfoEntity shareInfoEntity = new ShareInfoEntity();
        ShareInfoEntity.ResultBean resultBean = new ShareInfoEntity.ResultBean();
        resultBean.setTitle(entity.getData().getShare().getSubject());
        resultBean.setContent(entity.getData().getShare().getContent());
        resultBean.setQr_url(entity.getData().getShare().getUrl());
        resultBean.setImg(entity.getData().getShare().getImage());
        resultBean.setType("1");
        shareInfoEntity.setResult(resultBean);
        builder.setShareInfo(shareInfoEntity);
        builder.create().show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventStatus(String event) {
        // Only the "ANSWER" event reloads the list from the first page; any other string is
        // ignored.
        if (event.equals("ANSWER")) {
            refresh();
        }
    }

}

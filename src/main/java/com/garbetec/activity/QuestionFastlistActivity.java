/*
 * Shows a question and its answers under a header view, fetching the answer list from
 * listAnswerForQuestion in a single request. onCreate wires the views through setView and then
 * calls setData directly. Every setData sends offset "0", shows a loading indicator, appends the
 * returned answers and rewrites the header with the server's subject, details and creation time.
 * Pull-to-refresh and an "ANSWER" event both clear the list before fetching again. The parsed
 * response is kept in entity for the share button, which is installed only after a response and
 * opens the share dialog once storage permission is granted.
 */
package com.garbetec.activity;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.example.myapplication.databinding.ActivityQuestionFastListBinding;
import com.example.myapplication.databinding.ViewFastHeadBinding;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.umeng.socialize.UMShareAPI;
import com.garbetec.R;
import com.garbetec.adapter.QuestionFastAnswerAdapter;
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

public class QuestionFastlistActivity extends BaseActivity {
    private ActivityQuestionFastListBinding binding;
    private QuestionFastAnswerAdapter answerAdapter;
    /**
     * Handed to the adapter and only mutated in place; it is cleared before each reload because
     * setData appends to it.
     */
    private List<QuestionFastListEntity.DataBean.AnswerListBean> listBeans = new ArrayList<>();
    private ViewFastHeadBinding headBinding;
    /**
     * Latest parsed response, null until the first one arrives; the header and the share handler
     * read it.
     */
    QuestionFastListEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_question_fast_list);
        setView();
        // The first load is started directly here, not through the refresh layout.
        setData();

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share SDK so share flows that return through this
        // activity reach its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    private void setView() {
        // Load-more is turned off here and never turned back on in this class, so the list only
        // ever holds what the offset-0 request returns.
        binding.swipe.setEnableLoadmore(false);
        binding.swipe.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Clears first because setData appends; without this a refresh would show every
                // answer twice.
                listBeans.clear();
                answerAdapter.notifyDataSetChanged();
                setData();
            }


            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                setData();
            }
        });
        // The title, time and id extras are read straight from getExtras; the title set here is
        // replaced by the fixed label on the next line.
        binding.tvTitle.setText(getIntent().getExtras().getString("title"));
        binding.tvTitle.setText("详情");
        binding.tvTime.setText(getIntent().getExtras().getString("time"));
        binding.tvGoAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", getIntent().getExtras().getString("title"));
                bundle.putString("id", getIntent().getExtras().getString("id"));
                BaseTools.startActivity(mContext, AnswerActivity.class, bundle);
            }
        });
        // The header shows the intent's title and time until onResponse replaces them with server
        // values.
        View view = View.inflate(mContext, R.layout.view_fast_head, null);
        headBinding = DataBindingUtil.bind(view);
        headBinding.relGoAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", getIntent().getExtras().getString("title"));
                bundle.putString("id", getIntent().getExtras().getString("id"));
                BaseTools.startActivity(mContext, AnswerActivity.class, bundle);
            }
        });

        headBinding.tvTitle.setText(getIntent().getExtras().getString("title"));
        headBinding.tvTime.setText(getIntent().getExtras().getString("time"));
        answerAdapter = new QuestionFastAnswerAdapter(mContext, listBeans);
        // The header is added before setAdapter, the order older ListView versions require.
        binding.listview.addHeaderView(view);
        binding.listview.setAdapter(answerAdapter);
    }

    /**
     * Always requests offset "0", so each call fetches the same first page and appends it; callers
     * clear listBeans beforehand.
     */
    private void setData() {
        // The loading indicator is dismissed in both callbacks, so it stays up until the request
        // ends either way.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("offset", "0");
        map.put("questionId", getIntent().getExtras().getString("id"));
        UntilHttp.HttpRequest(mContext, ConstanUrl.listAnswerForQuestion, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                binding.swipe.finishRefreshing();
                binding.swipe.finishLoadmore();
                dismissLoading();
                // entity keeps one parse for the header and sharing, and the next line parses the
                // same body again just for its answer list.
                entity = new Gson().fromJson(response, QuestionFastListEntity.class);
                listBeans.addAll(new Gson().fromJson(response, QuestionFastListEntity.class).getData().getAnswerList());
                answerAdapter.notifyDataSetChanged();
                headBinding.tvContent.setText(entity.getData().getDetails());
                headBinding.tvTitle.setText(entity.getData().getSubject());
                // The server's creation time replaces the time extra shown in the header.
                headBinding.tvTime.setText(entity.getData().getCreateTimeStr());
                // The share listener is set only inside a response, so a tap before any data loads
                // does nothing and entity is filled whenever sharing starts.
                binding.ivShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!BaseTools.isLogin(mContext, true)) {
                            return;
                        }
                        // The request code must match the @PermissionSuccess method below.
                        PermissionGen.with(mContext).addRequestCode(ConstantPermission.PERMISSIONS_REQUEST_STORAGE).permissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
                    }
                });
            }

            @Override
            public void onError(String msg, String response) {
                binding.swipe.finishRefreshing();
                binding.swipe.finishLoadmore();
                dismissLoading();
            }
        });
    }

    private void refresh() {
        listBeans.clear();
        answerAdapter.notifyDataSetChanged();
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
        // Only the "ANSWER" event reloads the list; any other string is ignored.
        if (event.equals("ANSWER")) {
            refresh();
        }
    }
}

/*
 * Shows one question together with the current user's answer to it, fetched by the question id and
 * answer id passed as the "id" and "aid" intent extras. onCreate sets up pull-to-refresh and then
 * loads once, and each pull repeats the same single-page request. The response fills the text,
 * avatar and time views, and sets which question screen a tap on the "go ask" row opens.
 */
package com.garbetec.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.example.myapplication.databinding.ActivityMyAnswerBinding;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.garbetec.R;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.ListMyAnswerForQuestionEntity;
import com.garbetec.utils.BaseTools;
import com.garbetec.utils.UntilLog;
import com.garbetec.utils.base.UntilGlide;
import com.garbetec.utils.base.UntilHttp;

import java.util.HashMap;
import java.util.Map;

public class MyAnswerActivity extends BaseActivity {
    private ActivityMyAnswerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is passed as the activity for DataBindingUtil, so the layout's binding is
        // created and attached as this screen's content.
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_my_answer);
        setInit();
        setData();
    }

    private void setInit() {
        // Load-more is switched off because setData always asks for offset 0, so there is only
        // ever one page to show.
        binding.swipe.setEnableLoadmore(false);
        binding.swipe.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                setData();
            }
        });
    }

    private void setData() {
        Map<String, String> map = new HashMap<>();
        // getExtras() is dereferenced directly, so this screen must be started with a bundle that
        // holds "id" and "aid".
        map.put("questionId", getIntent().getExtras().getString("id"));
        map.put("offset", "0");
        map.put("answerId", getIntent().getExtras().getString("aid"));
        UntilHttp.HttpRequest(mContext, ConstanUrl.listMyAnswerForQuestion, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                // The refresh indicator is stopped first, before any parsing or view updates in
                // this callback.
                binding.swipe.finishRefreshing();
                final ListMyAnswerForQuestionEntity entity = new Gson().fromJson(response, ListMyAnswerForQuestionEntity.class);
                binding.tvTitle.setText(entity.getData().getSubject());
                binding.tvContent.setText(entity.getData().getDetails());
                // Time, answer text and avatar all come from element 0 of the answer list, so the
                // response must hold at least one answer.
                binding.tvTime.setText("回答于" + entity.getData().getAnswerList().get(0).getCreateTimeStr());
                binding.tvNum.setText("共" + entity.getData().getAnswerNum() + "条回答");
                binding.tvContentMy.setText(entity.getData().getAnswerList().get(0).getAnswer());
                UntilGlide.loadCircleImage(mContext, entity.getData().getAnswerList().get(0).getUser().getHeadImage(), binding.ivHead);
                // Each refresh installs a new listener that replaces the old one, so the click
                // always reads the latest entity.
                binding.relGoAsk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // modular 1 opens QuestionDetailsActivity and any other value opens
                        // QuestionFastlistActivity, both with the same question id.
                        if (entity.getData().getModular() == 1) {
                            BaseTools.startActivity(mContext, QuestionDetailsActivity.class, "id", "" + getIntent().getExtras().getString("id"));
                        } else {
                            BaseTools.startActivity(mContext, QuestionFastlistActivity.class, "id", "" + getIntent().getExtras().getString("id"));
                        }
                    }
                });
            }

            @Override
            public void onError(String msg, String response) {
                // Errors are only logged, and the views keep whatever they showed before.
                UntilLog.E(msg);
            }
        });
    }

}

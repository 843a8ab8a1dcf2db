/*
 * Lets the user post an answer to a question whose title and id arrive as intent extras. setView
 * shows the title and wires the close and submit buttons. setData rejects blank input, then sends
 * the user id, question id, answer and an anonymous flag of "2". On success it posts "ANSWER" on
 * EventBus and closes; on failure it shows the error and stays open.
 */
package com.garbetec.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.example.myapplication.databinding.ActivityAnswerBinding;
import com.garbetec.R;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilToast;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AnswerActivity extends BaseActivity {
    private ActivityAnswerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_answer);
        setView();
    }

    private void setView() {
        // Assumes the launching intent carries extras with "title" and later "id".
        binding.tvTitle.setText(getIntent().getExtras().getString("title"));
        binding.tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvPut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setData();
            }
        });
    }

    private void setData() {
        // The blank check trims the input, but the answer sent below is the untrimmed text.
        if (binding.etInput.getText().toString().trim().isEmpty()) {
            UntilToast.ShowToast("回答不能为空");
            return;
        }

        showLoading();
        Map<String, String> param = new HashMap<>();
        param.put("userId", BaseApplicaiton.getApplication().getUserInfo().getUserId());
        param.put("qaQuestionId", getIntent().getExtras().getString("id"));
        param.put("answer", binding.etInput.getText().toString());
        // The anonymous flag is always sent as "2".
        param.put("anonymous", "2");
        UntilHttp.HttpRequest(mContext, ConstanUrl.answer, param, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String url, String json) {
                UntilToast.ShowToast("回答发布成功");
                // The event is posted before finish() so that subscribers can react to the new
                // answer.
                EventBus.getDefault().post("ANSWER");
                dismissLoading();
                finish();
            }

            @Override
            public void onError(String err, String json) {
                dismissLoading();
                UntilToast.ShowToast(err);
            }
        });
    }

}

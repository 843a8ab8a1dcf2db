/*
 * Composes a question from a title, a body, an anonymity checkbox and a list of invited
 * consultants. Either invite view opens QuestionRecommendActivity with the current candidate list
 * as JSON, and the selection arrives back as an EventBus list event that rebuilds invitedList.
 * Submitting posts the whole entity as a JSON body, and on success posts the "QUESTION" event and
 * finishes.
 */
package com.garbetec.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.example.myapplication.databinding.ActivityQuestionBinding;
import com.google.gson.Gson;
import com.garbetec.R;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.QuestionPutEntity;
import com.garbetec.entity.QuestionRecommendEntity;
import com.garbetec.utils.BaseTools;
import com.garbetec.utils.UntilLog;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionActivity extends BaseActivity {
    private ActivityQuestionBinding binding;
    private List<QuestionRecommendEntity.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Holds only the checked consultants, as user ids; onGetEventStatus rebuilds it and
     * putQuestion sends it.
     */
    List<QuestionPutEntity.InvitationConsultantListBean> invitedList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_question);
        init();
    }

    private void init() {
        binding.tvYaoqin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the full list back, including each item's isCheck, so earlier picks stay
                // marked when the chooser reopens.
                BaseTools.startActivity(mContext, QuestionRecommendActivity.class, "info", new Gson().toJson(listBeans));
            }
        });
        binding.tvRecommmendNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseTools.startActivity(mContext, QuestionRecommendActivity.class, "info", new Gson().toJson(listBeans));
            }
        });
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter reports the current length against 1000, for example 12 characters
                // shows "12/1000".
                binding.tvInputNum.setText(s.length() + "/1000");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.tvTiwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                putQuestion();
            }
        });
    }

    private void putQuestion() {
        showLoading();
        QuestionPutEntity questionPutEntity = new QuestionPutEntity();
        questionPutEntity.setUserId(BaseApplicaiton.getApplication().getUserInfo().getUserId());
        questionPutEntity.setSubject(binding.etTitle.getText().toString());
        questionPutEntity.setDetails(binding.etInput.getText().toString());
        // Checked means anonymous and is sent as "1", unchecked as "2".
        questionPutEntity.setAnonymous(binding.cbNim.isChecked() ? "1" : "2");
        questionPutEntity.setInvitationConsultantList(invitedList);
        UntilLog.E(JSON.toJSON(questionPutEntity).toString());
        // The body is the entity serialized as a JSON string rather than a parameter map, and the
        // empty subject or body are sent as typed.
        UntilHttp.HttpRequest(mContext, ConstanUrl.askQuestions, JSON.toJSON(questionPutEntity).toString(), new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                dismissLoading();
                UntilToast.ShowToast("提问成功");
                // Posts the plain string "QUESTION" so EventBus subscribers for String can refresh
                // before this screen closes.
                EventBus.getDefault().post("QUESTION");
                finish();
            }

            @Override
            public void onError(String msg, String response) {
                dismissLoading();
                UntilToast.ShowToast(msg);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventStatus(List<QuestionRecommendEntity.DataBean.ListBean> listBeanList) {
        // Keeps the whole list, unchecked items included, so the chooser can be reopened with the
        // same state.
        listBeans = listBeanList;
        // rebuild the invited list from the latest selection
        invitedList.clear();
        for (int i = 0; i < listBeanList.size(); i++) {
            // Only an isCheck of 1 counts as selected; any other value is left out.
            if (listBeanList.get(i).getIsCheck() == 1) {
                QuestionPutEntity.InvitationConsultantListBean listBean = new QuestionPutEntity.InvitationConsultantListBean();
                listBean.setUserId(listBeanList.get(i).getUserId());
                invitedList.add(listBean);
            }
        }
        // For example two checked consultants show "已邀请2人>".
        binding.tvRecommmendNum.setText("已邀请" + invitedList.size() + "人" + ">");
    }
}

/*
 * Lists consultants from listConsultant for the logged-in user and lets each one be checked or
 * unchecked. When the response arrives, the JSON array passed in the "info" extra is matched by
 * name against the fetched list, and entries checked there are marked checked here. onDestroy
 * posts listBeans, with its check flags, on the default EventBus, handing the selection back to
 * whichever subscriber takes a List.
 */
package com.garbetec.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.example.myapplication.databinding.ActivityQuestionRcommendBinding;
import com.google.gson.Gson;
import com.garbetec.R;
import com.garbetec.adapter.QuestionRecommendAdapter;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.QuestionRecommendEntity;
import com.garbetec.utils.UntilLog;
import com.garbetec.utils.base.UntilHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class QuestionRecommendActivity extends BaseActivity {
    private ActivityQuestionRcommendBinding binding;
    private List<QuestionRecommendEntity.DataBean.ListBean> listBeans = new ArrayList<>();
    private QuestionRecommendAdapter adapter;
    /**
     * Selections passed in through the info extra, used only to match names against the fetched
     * list.
     */
    private List<QuestionRecommendEntity.DataBean.ListBean> listCheck = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_question_rcommend);
        // The loading indicator stays up until either callback dismisses it.
        showLoading();
        init();
    }

    private void init() {
        adapter = new QuestionRecommendAdapter(mContext, listBeans);
        adapter.setOnYaoqin(new QuestionRecommendAdapter.onYaoqin() {
            @Override
            public void check(int position) {
                // Flips isCheck: 0 becomes 1, and any other value becomes 0.
                listBeans.get(position).setIsCheck(listBeans.get(position).getIsCheck() == 0 ? 1 : 0);
                adapter.notifyDataSetChanged();
            }

        });
        binding.listview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        Map<String, String> map = new HashMap<>();
        map.put("userId", BaseApplicaiton.getApplication().getUserInfo().getUserId());
        map.put("offset", "0");
        UntilHttp.HttpRequest(mContext, ConstanUrl.listConsultant, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {

                listBeans.addAll(new Gson().fromJson(response, QuestionRecommendEntity.class).getData().getList());
                binding.tvNum.setText(listBeans.size() + "位");
                // info must hold a JSON array of ListBean objects, which fastjson maps into
                // listCheck.
                listCheck.addAll(JSON.parseArray(getIntent().getStringExtra("info"), QuestionRecommendEntity.DataBean.ListBean.class));
                UntilLog.E(getIntent().getStringExtra("info"));
                UntilLog.E(listCheck.size());
                for (int j = 0; j < listCheck.size(); j++) {
                    UntilLog.E(listCheck.get(j).getIsCheck());
                    UntilLog.E(listCheck.get(j).getName());
                }
                // Matches by name, not id: with A, B and C fetched and info holding B checked and
                // C unchecked, only B is set to 1, and every other entry keeps the isCheck the
                // server sent.
                for (int i = 0; i < listBeans.size(); i++) {
                    for (int j = 0; j < listCheck.size(); j++) {
                        if (listBeans.get(i).getName().equals(listCheck.get(j).getName())) {
                            if (listCheck.get(j).getIsCheck() == 1) {
                                UntilLog.E(listCheck.get(j).getName());
                                listBeans.get(i).setIsCheck(1);
                            }
                        }
                    }
                }
                dismissLoading();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg, String response) {
                dismissLoading();
                UntilLog.E(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Posting before super.onDestroy hands back the list with its current check flags,
        // including toggles made on this screen.
        EventBus.getDefault().post(listBeans);
        super.onDestroy();
    }
}

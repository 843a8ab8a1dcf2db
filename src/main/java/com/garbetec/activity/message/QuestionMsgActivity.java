/*
 * Lists new-answer notices for the signed-in user (the title reads "新增回答") with pull-to-refresh
 * and load-more. `setData` posts the current `offset` and type code 4 as JSON to the operate-log
 * endpoint. The decoded rows are appended to `listBeans`, which the adapter reads directly. The
 * server's `offset` and `end` steer the next request or end paging. Tapping a row opens the
 * related question on one of two screens, chosen by the question's `modular` value.
 */
package com.garbetec.activity.message;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.myapplication.databinding.ActivityMsgListBinding;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.garbetec.R;
import com.garbetec.activity.BaseActivity;
import com.garbetec.activity.QuestionDetailsActivity;
import com.garbetec.activity.QuestionFastlistActivity;
import com.garbetec.adapter.MessageQuestionAdapter;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.MsgUpEntity;
import com.garbetec.entity.QuestionMsgEntity;
import com.garbetec.utils.BaseTools;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilToast;

import java.util.ArrayList;
import java.util.List;

public class QuestionMsgActivity extends BaseActivity {
    private ActivityMsgListBinding binding;

    private MessageQuestionAdapter adapter;

    private View footView;
    /**
     * Paging cursor. It is reset to 0 on refresh and afterwards overwritten with the offset each
     * response returns.
     */
    private int offset = 0;

    /**
     * Shared with the adapter by reference, so every change here must be followed by
     * `notifyDataSetChanged`.
     */
    private List<QuestionMsgEntity.DataBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_msg_list);
        setView();
    }

    private void setView() {
        binding.titleBar.setCenterText("新增回答");
        footView = View.inflate(mContext, R.layout.layout_footview, null);
        // The first page is fetched only via `onRefresh`, so this call is what loads data on
        // entry.
        binding.swipe.startRefresh();
        binding.swipe.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Restores the pre-end state before fetching page one. Otherwise load-more would
                // stay disabled, and the footer would be added a second time when the end is
                // reached again.
                listBeans.clear();
                offset = 0;
                binding.swipe.setEnableLoadmore(true);
                binding.listview.removeFooterView(footView);
                setData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Keeps existing rows and uses the stored cursor, so the next page is appended.
                setData();
            }
        });
        adapter = new MessageQuestionAdapter(mContext, listBeans);
        binding.listview.setAdapter(adapter);


        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the footer view has no entry in listBeans
                if (position >= listBeans.size()) {
                    return;
                }
                // Guards rows whose question no longer exists. A toast is shown, and none of the
                // getters below run.
                if (listBeans.get(position).getQaQuestion() == null){
                    UntilToast.ShowToast("提问已被删除");
                    return;
                }
                // A `modular` of 1 opens the detail page by question id, and 2 opens the fast
                // list. Rows with other values are not clickable in effect.
                if (listBeans.get(position).getQaQuestion().getModular() == 1){
                    BaseTools.startActivity(mContext, QuestionDetailsActivity.class, "id", listBeans.get(position).getQaQuestion().getId() + "");
                }
                if (listBeans.get(position).getQaQuestion().getModular() == 2){
                    Bundle bundle = new Bundle();
                    bundle.putString("id", listBeans.get(position).getQaQuestion().getId() + "");
                    // The fast-list path reads the answer text as its title, so it relies on
                    // `getQaAnswer()` being present.
                    bundle.putString("title", listBeans.get(position).getQaAnswer().getAnswer());
                    bundle.putString("time", listBeans.get(position).getCreateTimeStr());
                    BaseTools.startActivity(mContext, QuestionFastlistActivity.class, bundle);
                }
            }
        });
    }


    private void setData() {
        MsgUpEntity entity = new MsgUpEntity();
        entity.setCustomerUserId(BaseApplicaiton.getApplication().getUserInfo().getUserId());
        // The current user id fills both the customer and the consultant field.
        entity.setConsultantUserId(BaseApplicaiton.getApplication().getUserInfo().getUserId());
        entity.setOffset(offset);
        List<Integer> list = new ArrayList<>();
        // Type code 4 narrows the shared operate-log endpoint to this screen's entries.
        // `CommentMsgActivity` asks for 5 and 6 instead.
        list.add(4);
        entity.setTypeList(list);
        UntilHttp.HttpRequest(mContext, ConstanUrl.getOperateLogList, new Gson().toJson(entity),
                new UntilHttp.CallBack() {
                    @Override
                    public void onResponse(String data, String response) {
                        // Stops whichever spinner is running, since both gestures end up here.
                        binding.swipe.finishRefreshing();
                        binding.swipe.finishLoadmore();
                        QuestionMsgEntity entity = new Gson().fromJson(response, QuestionMsgEntity.class);
                        // Appends rather than replaces. The list starts empty after a refresh only
                        // because `onRefresh` cleared it.
                        listBeans.addAll(entity.getData().getList());
                        adapter.notifyDataSetChanged();
                        // For example, if the reply reports offset 20, the next load-more request
                        // carries offset 20.
                        offset = entity.getData().getOffset();
                        // An `end` of 1 means the server has no more rows, so paging stops and the
                        // footer appears.
                        if (entity.getData().getEnd() == 1) {
                            binding.swipe.setEnableLoadmore(false);
                            binding.listview.addFooterView(footView);
                        }
                    }

                    @Override
                    public void onError(String msg, String response) {
                        // Errors only stop the spinners. The unchanged `offset` lets a later pull
                        // repeat the same request.
                        binding.swipe.finishRefreshing();
                        binding.swipe.finishLoadmore();
                    }
                });
    }
}

/*
 * Shows either a list of questions or a list of the current user's answers in one pull-to-refresh
 * list, switched by two tab labels. The type field says which tab is live. Both tabs share the
 * offset cursor, the end-of-list footer and the refresh layout, so every refresh or tab switch
 * first clears that tab's list, resets offset to "0" and removes the footer. setQuestionData and
 * setAnswerData send the offset to the server, append the parsed rows, store the next offset and,
 * when the server marks the end, turn off load-more and add the footer.
 */
package com.garbetec.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;

import com.example.myapplication.databinding.ActivityQuestionAndAnswerBinding;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.garbetec.R;
import com.garbetec.adapter.MyAnswerAdapter;
import com.garbetec.adapter.MyQuestionAdapter;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.MyAnswerEntity;
import com.garbetec.entity.MyQuestionEntity;
import com.garbetec.utils.BaseTools;
import com.garbetec.utils.UntilLog;
import com.garbetec.utils.base.UntilHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyQuestionAndAnswer extends BaseActivity {

    private ActivityQuestionAndAnswerBinding binding;

    /**
     * Paging cursor sent as the "offset" parameter. "0" requests the first page and also marks the
     * first page when the empty state is decided; after each reply it holds the offset the server
     * returned. One value serves both tabs, so each tab switch resets it.
     */
    private String offset = "0";

    private MyQuestionAdapter questionAdapter;
    /**
     * Footer row added under the list once the server reports the last page; a click on it reports
     * a position equal to the list size.
     */
    private View footView;
    /**
     * Backing list for the adapter: refresh and load-more only clear it and append to it in place,
     * so notifyDataSetChanged is enough to show new rows.
     */
    private List<MyQuestionEntity.DataBean.ListBean> questionList = new ArrayList<>();

    private MyAnswerAdapter answerAdapter;
    private List<MyAnswerEntity.DataBean.ListBean> answerList = new ArrayList<>();

    //1为提问，2为回答
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_question_and_answer);
        setInit();
    }

    private void setInit() {
        footView = View.inflate(mContext, R.layout.layout_footview, null);
        // setInit itself calls neither fetch method; setQuestionData and setAnswerData run only
        // from the refresh listener below and from the tab clicks.
        binding.swipe.startRefresh();
        binding.swipe.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull-down restarts the live tab from offset "0": the list is emptied,
                // load-more is turned back on and the end footer is removed before fetching.
                if (type == 1) {
                    questionList.clear();
                    offset = "0";
                    binding.swipe.setEnableLoadmore(true);
                    binding.listview.removeFooterView(footView);
                    setQuestionData();
                } else {
                    answerList.clear();
                    offset = "0";
                    binding.swipe.setEnableLoadmore(true);
                    binding.listview.removeFooterView(footView);
                    setAnswerData();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more reuses the stored offset, so it continues where the last reply ended;
                // it stays off once a reply reports end == 1.
                if (type == 1) {
                    setQuestionData();
                } else {
                    setAnswerData();
                }
            }
        });

        binding.tvNull2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity closes first. In the question tab the link then opens
                // QuestionActivity; in the answer tab it posts the string event "index_6" on the
                // default EventBus.
                finish();

                if (type == 1) {
                    BaseTools.startActivity(mContext, QuestionActivity.class);
                } else {
                    EventBus.getDefault().post("index_6");
                }
            }
        });
        if (type == 1) {
            binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        int questionId = questionList.get(position).getId();
                        BaseTools.startActivity(mContext, QuestionDetailsActivity.class, "id", questionId + "");
                    } catch (Exception e) {
                        UntilLog.E(e.getMessage());
                    }
                }
            });
        } else {
            binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", answerList.get(position).getQaQuestionId() + "");
                        bundle.putString("aid", answerList.get(position).getId() + "");
                        BaseTools.startActivity(mContext, MyAnswerActivity.class, bundle);
                    } catch (Exception e) {
                        UntilLog.E(e.getMessage());
                    }
                }
            });
        }
        binding.tvQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting the question tab resets the shared paging state, builds a new adapter
                // over questionList and loads the first page. Its click handler passes only the
                // id: modular 1 opens the details screen and any other value opens the fast list.
                type = 1;

                binding.tvNull.setText("空空如也，暂无任何提问");
                binding.tvNull2.setText("去提问>");

                binding.tvAnswer.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor1));
                binding.tvQuestion.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor_blue));

                questionList.clear();
                offset = "0";
                binding.swipe.setEnableLoadmore(true);
                binding.listview.removeFooterView(footView);
                questionAdapter = new MyQuestionAdapter(mContext, questionList);
                binding.listview.setAdapter(questionAdapter);
                setQuestionData();
                binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            // A position past the last row, as from the end footer, makes get
                            // throw; the exception is only logged.
                            int questionId = questionList.get(position).getId();
                            BaseTools.startActivity(mContext, questionList.get(position).getModular() == 1 ? QuestionDetailsActivity.class : QuestionFastlistActivity.class, "id", questionId + "");
                        } catch (Exception e) {
                            UntilLog.E(e.getMessage());
                        }
                    }
                });
            }
        });
        binding.tvAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the question tab, for answers. A click passes the question id as
                // "id" and the answer id as "aid".
                type = 2;

                binding.tvNull.setText("空空如也，暂无任何回答");
                binding.tvNull2.setText("去回答>");

                binding.tvAnswer.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor_blue));
                binding.tvQuestion.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor1));

                answerList.clear();
                offset = "0";
                binding.swipe.setEnableLoadmore(true);
                binding.listview.removeFooterView(footView);
                answerAdapter = new MyAnswerAdapter(mContext, answerList);
                binding.listview.setAdapter(answerAdapter);
                setAnswerData();
                binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", answerList.get(position).getQaQuestionId() + "");
                            bundle.putString("aid", answerList.get(position).getId() + "");
                            BaseTools.startActivity(mContext, MyAnswerActivity.class, bundle);
                        } catch (Exception e) {
                            UntilLog.E(e.getMessage());
                        }
                    }
                });
            }
        });

        questionAdapter = new MyQuestionAdapter(mContext, questionList);
        binding.listview.setAdapter(questionAdapter);

        // Passes the question's subject, id, details and answer count. Modular 1 opens the details
        // screen and 2 opens the fast list; any other value opens nothing. A click on the end
        // footer makes get throw, and the empty catch ignores it.
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", questionList.get(position).getSubject() + "");
                    bundle.putString("id", questionList.get(position).getId() + "");
                    bundle.putString("context", questionList.get(position).getDetails() + "");
                    bundle.putString("num", questionList.get(position).getAnswerNum() + "");
                    if (questionList.get(position).getModular() == 1) {
                        BaseTools.startActivity(mContext, QuestionDetailsActivity.class, bundle);
                    }
                    if (questionList.get(position).getModular() == 2) {
                        BaseTools.startActivity(mContext, QuestionFastlistActivity.class, bundle);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 获取我的提问
     */
    private void setQuestionData() {
        // Only the offset is sent; the reply is parsed with Gson into MyQuestionEntity.
        Map<String, String> map = new HashMap<>();
        map.put("offset", offset);
        UntilHttp.HttpRequest(mContext, ConstanUrl.listQaQuestion, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                // Both indicators are stopped because either a pull-down or a load-more may have
                // started this request.
                binding.swipe.finishLoadmore();
                binding.swipe.finishRefreshing();
                MyQuestionEntity entity = new Gson().fromJson(response, MyQuestionEntity.class);
                // The empty state shows only when the first page (offset "0") is empty. An empty
                // later page takes the else branch, adds no rows and keeps the rows already shown.
                if (entity.getData().getList().size() == 0 && offset.equals("0")) {
                    binding.linNull.setVisibility(View.VISIBLE);
                } else {
                    binding.linNull.setVisibility(View.GONE);
                    questionList.addAll(entity.getData().getList());
                    questionAdapter.notifyDataSetChanged();
                    // The next request continues from the offset the server returns: a reply with
                    // offset 20 makes the next load-more send "20".
                    offset = entity.getData().getOffset() + "";
                    // end == 1 marks the last page, so load-more is switched off and the footer is
                    // added under the list.
                    if (entity.getData().getEnd() == 1) {
                        binding.swipe.setEnableLoadmore(false);
                        binding.listview.addFooterView(footView);
                    }
                }
            }

            @Override
            public void onError(String msg, String response) {
                // The list and offset stay as they were, so a later load-more sends the same
                // offset again.
                UntilLog.E(msg);
                binding.swipe.finishLoadmore();
                binding.swipe.finishRefreshing();
            }
        });
    }

    /**
     * 获取我的回答
     */
    private void setAnswerData() {
        Map<String, String> map = new HashMap<>();
        map.put("offset", offset);
        // Unlike the question request, this one also sends the owner's user id, read from the
        // application object's user info.
        map.put("ownerUserId", BaseApplicaiton.getApplication().getUserInfo().getUserId());
        UntilHttp.HttpRequest(mContext, ConstanUrl.listQaAnswer, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                binding.swipe.finishLoadmore();
                binding.swipe.finishRefreshing();
                MyAnswerEntity entity = new Gson().fromJson(response, MyAnswerEntity.class);
                // Same empty-state and paging rules as setQuestionData, applied to answerList and
                // answerAdapter.
                if (entity.getData().getList().size() == 0 && offset.equals("0")) {
                    binding.linNull.setVisibility(View.VISIBLE);
                } else {
                    binding.linNull.setVisibility(View.GONE);
                    answerList.addAll(entity.getData().getList());
                    answerAdapter.notifyDataSetChanged();
                    offset = entity.getData().getOffset() + "";
                    if (entity.getData().getEnd() == 1) {
                        binding.swipe.setEnableLoadmore(false);
                        binding.listview.addFooterView(footView);
                    }
                }
            }

            @Override
            public void onError(String msg, String response) {
                binding.swipe.finishLoadmore();
                binding.swipe.finishRefreshing();
            }
        });
    }
}

/*
 * Shows the current user's own questions as a paged list, with pull-to-refresh and load-more.
 * initData sends the current offset and the user id, appends the returned page and stores the
 * server's next offset, or shows an empty-state view when the first page has no rows. A pull
 * refresh and a "QUESTION" event from the event bus both clear the list and reload from offset
 * "0". Tapping a row opens one of two screens, chosen by the row's modular value.
 */
package com.garbetec.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.example.myapplication.databinding.YxlFragmentQuestionHotBinding;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.garbetec.R;
import com.garbetec.activity.QuestionDetailsActivity;
import com.garbetec.activity.QuestionFastlistActivity;
import com.garbetec.adapter.QuestionMyAdapter;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.QuestionMyEntity;
import com.garbetec.utils.BaseTools;
import com.garbetec.utils.base.UntilHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionMyFragment extends BaseFragment {
private QuestionMyAdapter adapter;
/**
 * Backing list shared with the adapter; each change in place is followed by notifyDataSetChanged.
 */
private List<QuestionMyEntity.DataBean.ListBean> listBeans = new ArrayList<>();
private YxlFragmentQuestionHotBinding binding;
/**
 * Paging cursor; "0" means the first page and is also what the empty-state check tests for.
 */
private String offset = "0";
private View footView;

@Nullable
@Override
public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.yxl_fragment_question_hot,container,false);
    return binding.getRoot();
}

@Override
public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    initView();
}

private void initView() {
    // Inflated once so that a reset removes the same footer instance that was added.
    footView = View.inflate(mContext, R.layout.layout_footview, null);
    binding.swipe.startRefresh();
    binding.swipe.setOnRefreshListener(new RefreshListenerAdapter() {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            // Resets to page one: clear the list, set the offset to "0", re-enable load-more, drop
            // the footer, then fetch.
            listBeans.clear();
            adapter.notifyDataSetChanged();
            offset = "0";
            binding.swipe.setEnableLoadmore(true);
            binding.listview.removeFooterView(footView);
            initData();
        }

        @Override
        public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            initData();
        }
    });
    adapter = new QuestionMyAdapter(mContext, listBeans);
    binding.listview.setAdapter(adapter);
    binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position indexes listBeans directly; a tap on the footer row falls past the list,
            // and the catch block ignores it.
            try {
                Bundle bundle = new Bundle();
                bundle.putString("title", "" + listBeans.get(position).getSubject());
                bundle.putString("id", "" + listBeans.get(position).getId());
                bundle.putString("context", "" + listBeans.get(position).getDetails());
                bundle.putString("num", "" + listBeans.get(position).getAnswerNum());
                // modular picks the screen: "1" opens QuestionDetailsActivity and "2" opens
                // QuestionFastlistActivity, both with the same bundle; any other value opens
                // nothing.
                if (listBeans.get(position).getModular().equals("1")) {
                    BaseTools.startActivity(mContext, QuestionDetailsActivity.class, bundle);
                }
                if (listBeans.get(position).getModular().equals("2")) {
                    BaseTools.startActivity(mContext, QuestionFastlistActivity.class, bundle);
                }
            } catch (Exception e) {
            }
        }
    });
}

private void initData() {
    Map<String, String> map = new HashMap<>();
    map.put("keyWordList", "");
    map.put("offset", offset);
    // keyWordList is sent empty; userId comes from the user info stored in the application.
    map.put("userId", BaseApplicaiton.getApplication().getUserInfo().getUserId());
    UntilHttp.HttpRequest(mContext, ConstanUrl.listMyQuestion, map, new UntilHttp.CallBack() {
        @Override
        public void onResponse(String data, String response) {
            binding.swipe.finishLoadmore();
            binding.swipe.finishRefreshing();
            QuestionMyEntity entity = new Gson().fromJson(response, QuestionMyEntity.class);
            // An empty first page (offset still "0") shows linNull and returns early, so the
            // offset is not advanced and load-more stays on. An empty later page hides linNull and
            // appends nothing.
            if (entity.getData().getList().size() == 0  && offset.equals("0")) {
                binding.linNull.setVisibility(View.VISIBLE);
                return;
            } else {
                binding.linNull.setVisibility(View.GONE);
            }
            listBeans.addAll(entity.getData().getList());
            adapter.notifyDataSetChanged();
            // The next request continues from the offset the server returns.
            offset = entity.getData().getOffset() + "";
            // end == 1 marks the last page: load-more is turned off and the footer row stays until
            // the next reset.
            if (entity.getData().getEnd() == 1) {
                binding.swipe.setEnableLoadmore(false);
                binding.listview.addFooterView(footView);
            }
        }

        @Override
        public void onError(String msg, String response) {
            // Only the spinners stop here; no message is shown, and the list and offset keep what
            // they had.
            binding.swipe.finishRefreshing();
            binding.swipe.finishLoadmore();
        }

    });
}


/**
 * Runs on the main thread for each String posted on the bus. A "QUESTION" event reloads from page
 * one with the same steps as a pull refresh, but without starting the refresh spinner.
 */
@Subscribe(threadMode = ThreadMode.MAIN)
public void onGetEventStatus(String event) {
    if (event.equals("QUESTION")) {
        listBeans.clear();
        adapter.notifyDataSetChanged();
        offset = "0";
        binding.swipe.setEnableLoadmore(true);
        binding.listview.removeFooterView(footView);
        initData();
    }
}

}

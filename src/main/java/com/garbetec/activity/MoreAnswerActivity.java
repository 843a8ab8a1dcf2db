/*
 * Shows a consultant's answers in a pull-to-refresh list that pages with an offset supplied by the
 * server. The header image, name and type come from intent extras, and the id extra selects the
 * consultant for every request. A refresh clears the list, resets offset to "0", re-enables
 * load-more and removes the end footer. Each response appends its items and stores the next
 * offset, and on the last page it disables load-more and adds the footer.
 */
package com.garbetec.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.example.myapplication.databinding.ActivityMoreEvaluateBinding;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.garbetec.R;
import com.garbetec.adapter.MoreAnswerAdapter;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.MoreAnswerEntity;
import com.garbetec.utils.base.UntilGlide;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreAnswerActivity extends BaseActivity {
    /**
     * Footer marking the end of the list; it is added when the server reports the last page and
     * removed on refresh.
     */
    private View footView;
    /**
     * The adapter is given this same list, so items are changed here and then announced with
     * notifyDataSetChanged.
     */
    private List<MoreAnswerEntity.DataBean.ListBean> listBeans = new ArrayList<>();


    private MoreAnswerAdapter adapter;
    /**
     * Offset sent with the next request: "0" for the first page, then whatever the last response
     * returned.
     */
    private String offset = "0";
    private ActivityMoreEvaluateBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_more_evaluate);
        setView();
    }

    private void setView() {
        footView = View.inflate(mContext, R.layout.layout_footview, null);
        binding.titleBar.setCenterText("更多回答");
        UntilGlide.loadCircleImage(mContext, getIntent().getExtras().getString("img"), binding.ivHead);
        binding.tvName.setText(getIntent().getExtras().getString("name"));
        binding.tvType.setText(getIntent().getExtras().getString("type"));
        // The adapter must be set before onRefresh runs, because the refresh calls
        // notifyDataSetChanged on it.
        binding.swipe.startRefresh();
        binding.swipe.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                listBeans.clear();
                // Clears the shown rows at once, before the request returns.
                adapter.notifyDataSetChanged();
                offset = "0";
                binding.swipe.setEnableLoadmore(true);
                binding.listview.removeFooterView(footView);
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more reuses getData with the offset stored by the previous response.
                getData();
            }
        });
        adapter = new MoreAnswerAdapter(mContext, listBeans);
        binding.listview.setAdapter(adapter);
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("consultantUserId", getIntent().getExtras().getString("id"));
        map.put("offset", offset);
        UntilHttp.HttpRequest(mContext, ConstanUrl.listConsultantAnswer, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                binding.swipe.finishRefreshing();
                // The whole response body, not data, is parsed into the entity.
                final MoreAnswerEntity entity = new Gson().fromJson(response, MoreAnswerEntity.class);
                binding.swipe.finishLoadmore();
                binding.swipe.finishRefreshing();
                listBeans.addAll(entity.getData().getList());
                adapter.notifyDataSetChanged();
                // Example: a response whose offset is 20 makes the next load-more send "20".
                offset = entity.getData().getOffset() + "";
                // end equal to 1 marks the last page: load-more stops and the footer appears below
                // the rows.
                if (entity.getData().getEnd() == 1) {
                    binding.swipe.setEnableLoadmore(false);
                    binding.listview.addFooterView(footView);
                }
            }

            @Override
            public void onError(String msg, String response) {
                // Both animations end on error. offset is left as it was, so the next load-more
                // asks for the same page again.
                binding.swipe.finishRefreshing();
                binding.swipe.finishLoadmore();
                UntilToast.ShowToast(msg);
            }
        });
    }
}

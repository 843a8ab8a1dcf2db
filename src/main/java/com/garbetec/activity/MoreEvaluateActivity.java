/*
 * Lists a consultant's evaluations with pull-to-refresh and load-more paging driven by an offset
 * that the server returns. The consultant's image, name and type fill the header from intent
 * extras, and the id extra goes into each request. A refresh empties the list, resets offset to
 * "0", re-enables load-more and drops the end footer. Every response appends its items and saves
 * the next offset, and once the server marks the last page it turns load-more off and shows the
 * footer.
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
import com.garbetec.adapter.MoreEvaluateAdapter;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.EvaluateEntity;
import com.garbetec.utils.base.UntilGlide;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreEvaluateActivity extends BaseActivity {

    /**
     * End-of-list footer: added after the last page arrives, removed again when the user
     * refreshes.
     */
    private View footView;
    /**
     * Shared by reference with the adapter; changes here reach the screen only after
     * notifyDataSetChanged.
     */
    private List<EvaluateEntity.DataBean.ListBean> listBeans = new ArrayList<>();


    private MoreEvaluateAdapter adapter;
    /**
     * Paging offset for the next request, "0" at the start and afterwards the value from the
     * latest response.
     */
    private String offset = "0";
    private ActivityMoreEvaluateBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mContext,R.layout.activity_more_evaluate);
        setView();
    }

    private void setView() {
        UntilGlide.loadCircleImage(mContext,getIntent().getExtras().getString("img"),binding.ivHead);
        binding.tvName.setText(getIntent().getExtras().getString("name"));
        binding.tvType.setText(getIntent().getExtras().getString("type"));
        binding.titleBar.setCenterText("更多评价");
        footView = View.inflate(mContext, R.layout.layout_footview, null);
        // onRefresh relies on getData's response reaching the adapter, so the adapter must exist
        // before a refresh completes.
        binding.swipe.startRefresh();
        binding.swipe.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The list is emptied without notifying the adapter, so the old rows stay on
                // screen until the response calls notifyDataSetChanged.
                listBeans.clear();
                offset = "0";
                binding.swipe.setEnableLoadmore(true);
                binding.listview.removeFooterView(footView);
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more fetches the page at the offset saved by the previous response.
                getData();
            }
        });
        adapter = new MoreEvaluateAdapter(mContext, listBeans);
        binding.listview.setAdapter(adapter);
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("consultantUserId", getIntent().getExtras().getString("id"));
        map.put("offset", offset);
        UntilHttp.HttpRequest(mContext, ConstanUrl.listConsultantEvaluate, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                binding.swipe.finishRefreshing();
                // Gson reads the full response body rather than data.
                final EvaluateEntity entity = new Gson().fromJson(response, EvaluateEntity.class);
                binding.swipe.finishLoadmore();
                binding.swipe.finishRefreshing();
                listBeans.addAll(entity.getData().getList());
                adapter.notifyDataSetChanged();
                // Example: if the response carries offset 10, the following load-more sends "10".
                offset = entity.getData().getOffset() + "";
                // When end is 1 there are no more pages, so load-more is disabled and the footer
                // is shown.
                if (entity.getData().getEnd() == 1) {
                    binding.swipe.setEnableLoadmore(false);
                    binding.listview.addFooterView(footView);
                }
            }

            @Override
            public void onError(String msg, String response) {
                // On error both animations stop, and offset keeps its old value, so a retry
                // requests the same page.
                binding.swipe.finishRefreshing();
                binding.swipe.finishLoadmore();
                UntilToast.ShowToast(msg);
            }
        });
    }

}

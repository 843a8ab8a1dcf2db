/*
 * Lists orders with business type 2 in a pull-to-refresh layout, one server page at a time,
 * filtered by the status string given to setType. getData sends the current offset, appends the
 * returned rows to the list the adapter shares, and stores the next offset the server sends back.
 * A refresh clears the rows, resets the offset to "0", turns load-more back on and drops the end
 * footer before reloading. When a response marks the end, load-more is disabled and the footer
 * appears under a non-empty final page. Tapping an order with a consultant opens
 * QinsuDetailsActivity, and an "ORDER" String event restarts the refresh.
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

import com.example.myapplication.databinding.FragmentOrderListBinding;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.garbetec.R;
import com.garbetec.activity.QinsuDetailsActivity;
import com.garbetec.adapter.OrderQinsuAdapter;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.OrderQinsuEntity;
import com.garbetec.utils.BaseTools;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderQinsuFragment extends BaseFragment {

    private FragmentOrderListBinding binding;
    /**
     * Sent as statusMapping on every request, so setType has to be called before the first load.
     */
    private String type;
    private OrderQinsuAdapter adapter;
    private List<OrderQinsuEntity.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Kept as a string because it goes straight into the request map, where "0" marks the first
     * page.
     */
    private String offset = "0";
    private View footView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        footView = View.inflate(mContext, R.layout.layout_footview, null);
        binding.swipe.startRefresh();
        binding.swipe.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                listBeans.clear();
                adapter.notifyDataSetChanged();
                offset = "0";
                binding.swipe.setEnableLoadmore(true);
                // The footer from an earlier end-of-list is taken off so it shows again only when
                // the end is reached once more.
                binding.listview.removeFooterView(footView);
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getData();
            }
        });
        adapter = new OrderQinsuAdapter(mContext, listBeans);
        binding.listview.setAdapter(adapter);
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try{
                    // Skips rows with no consultant or a blank consultant user id, and any
                    // exception raised here is caught so the tap has no effect.
                    if (listBeans.get(position).getConsultant() == null || listBeans.get(position).getConsultant().getUserId().isEmpty()) {
                        return;
                    }
                    // Opens the details screen with the row's consultantUserId under the key "id".
                    BaseTools.startActivity(mContext, QinsuDetailsActivity.class, "id", listBeans.get(position).getConsultantUserId());
                }catch (Exception e){}
            }
        });
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("offset", offset);
        map.put("statusMapping", type);
        map.put("businessType", "2");
        UntilHttp.HttpRequest(mContext, ConstanUrl.listOrderInfo, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                // Stops whichever indicator is running, since the same handler serves both refresh
                // and load-more.
                binding.swipe.finishLoadmore();
                binding.swipe.finishRefreshing();
                OrderQinsuEntity entity = new Gson().fromJson(response, OrderQinsuEntity.class);
                // An empty first page shows the empty view (and no rows left from before a refresh)
                // and returns, leaving offset at "0".
                if (entity.getData().getList().size() == 0 && offset.equals("0")) {
                    binding.linNull.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    return;
                }
                binding.linNull.setVisibility(View.GONE);
                listBeans.addAll(entity.getData().getList());
                adapter.notifyDataSetChanged();
                // The next offset comes from the server rather than from counting rows, so a page
                // of 10 with a returned offset of 10 makes the next load-more send "10".
                offset = entity.getData().getOffset() + "";
                if (entity.getData().getEnd() == 1) {
                    // The end flag 1 turns load-more off, and a footer is added only if this last
                    // page had rows.
                    binding.swipe.setEnableLoadmore(false);
                    if (entity.getData().getList().size() != 0) {
                        binding.listview.addFooterView(footView);
                    }
                }
            }

            @Override
            public void onError(String msg, String response) {
                // A failed load leaves the rows and offset unchanged, so a later load-more asks
                // for the same page again.
                binding.swipe.finishRefreshing();
                binding.swipe.finishLoadmore();
                UntilToast.ShowToast(msg);
            }
        });
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Runs on the main thread for String events, and only "ORDER" restarts the refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventStatus(String event) {
        if (event.equals("ORDER")) {
            binding.swipe.startRefresh();
        }
    }
}

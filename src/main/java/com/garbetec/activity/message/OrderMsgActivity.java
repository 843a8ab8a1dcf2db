/*
 * Shows order reminders for the signed-in user (the title reads "订单提醒") as a paged list with
 * pull-to-refresh and load-more. Both gestures call `setData`, which sends `offset` and the user
 * id as form fields to the consultant order list endpoint. The decoded rows are appended to the
 * list the adapter shares. The returned `offset` and `end` drive the next page or end paging. A
 * main-thread event subscriber can also trigger a fresh reload from outside.
 */
package com.garbetec.activity.message;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.example.myapplication.databinding.ActivityMsgListBinding;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.garbetec.R;
import com.garbetec.activity.BaseActivity;
import com.garbetec.adapter.MessageOrderAdapter;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.OrderMsgEntity;
import com.garbetec.utils.base.UntilHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderMsgActivity extends BaseActivity {
    private ActivityMsgListBinding binding;

    private MessageOrderAdapter adapter;

    private View footView;
    /**
     * Paging cursor, starting at 0 after each refresh and then taken from each response.
     */
    private int offset = 0;

    private List<OrderMsgEntity.DataBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_msg_list);
        setView();
    }

    private void setView() {
        binding.titleBar.setCenterText("订单提醒");
        footView = View.inflate(mContext, R.layout.layout_footview, null);
        // Paging starts only inside the listener's `onRefresh`, so this call triggers the first
        // load.
        binding.swipe.startRefresh();
        binding.swipe.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Clears rows, rewinds `offset`, re-enables load-more and removes any end footer,
                // so a refresh starts from a clean page one.
                listBeans.clear();
                offset = 0;
                binding.swipe.setEnableLoadmore(true);
                binding.listview.removeFooterView(footView);
                setData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                setData();
            }
        });
        adapter = new MessageOrderAdapter(mContext, listBeans);
        binding.listview.setAdapter(adapter);


    }


    private void setData() {
        // Unlike the other message screens, this request is a string map rather than serialized
        // JSON, so `offset` is turned into text.
        Map<String,String> map = new HashMap<>();
        map.put("offset",offset + "");
        map.put("customerUserId",BaseApplicaiton.getApplication().getUserInfo().getUserId());
        UntilHttp.HttpRequest(mContext, ConstanUrl.getConsultantOrderList, map,
                new UntilHttp.CallBack() {
                    @Override
                    public void onResponse(String data, String response) {
                        // Both spinners are stopped, since the same callback answers refresh and
                        // load-more.
                        binding.swipe.finishRefreshing();
                        binding.swipe.finishLoadmore();
                        OrderMsgEntity entity = new Gson().fromJson(response, OrderMsgEntity.class);
                        listBeans.addAll(entity.getData().getList());
                        adapter.notifyDataSetChanged();
                        // Stores the server's cursor for the next load-more. For example, a reply
                        // carrying offset 10 makes the next request send "10".
                        offset = entity.getData().getOffset();
                        // An `end` of 1 stops further paging and shows the footer until a refresh
                        // removes it.
                        if (entity.getData().getEnd() == 1) {
                            binding.swipe.setEnableLoadmore(false);
                            binding.listview.addFooterView(footView);
                        }
                    }

                    @Override
                    public void onError(String msg, String response) {
                        // Failure only stops the spinners. Rows and `offset` stay as they were.
                        binding.swipe.finishRefreshing();
                        binding.swipe.finishLoadmore();
                    }
                });
    }

    /**
     * Delivered on the main thread, so driving the refresh view here is allowed. Only the string
     * "ORDER_MSG" matters, and it reloads through the normal `onRefresh` path. Other strings are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventStatus(String event) {
        if (event.equals("ORDER_MSG")){
            binding.swipe.startRefresh();
        }
    }
}

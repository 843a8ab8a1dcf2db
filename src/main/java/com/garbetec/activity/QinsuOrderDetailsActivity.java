/*
 * Shows the details of one order passed in by Intent: the order time, a title chosen by the "type"
 * extra and a list parsed from the "info" JSON extra. Before the list reaches the adapter, each
 * item is stamped with the order's type and status so the adapter can read them per row.
 */
package com.garbetec.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.example.myapplication.databinding.ActivityQinsuOrderDetailsBinding;
import com.garbetec.R;
import com.garbetec.adapter.QinsuOrderDetailsAdapter;
import com.garbetec.entity.OrderQinsuEntity;

import java.util.ArrayList;
import java.util.List;

public class QinsuOrderDetailsActivity extends BaseActivity {

    private ActivityQinsuOrderDetailsBinding binding;
    private QinsuOrderDetailsAdapter adapter;
    private List<OrderQinsuEntity.DataBean.ListBean.OrderWaterInfoListBean> listBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_qinsu_order_details);
        setView();
        setData();
    }

    private void setView() {
        binding.tvTime.setText("下单时间：" + getIntent().getStringExtra("time"));
        // Types 2, 3 and 5 set the title; any other value, including the default 0 when the extra
        // is missing, leaves the title bar's own text.
        if (getIntent().getIntExtra("type", 0) == 2) {
            binding.titleBar.setCenterText("倾诉订单详情");
        }
        if (getIntent().getIntExtra("type", 0) == 3) {
            binding.titleBar.setCenterText("咨询订单详情");
        }
        if (getIntent().getIntExtra("type", 0) == 5) {
            binding.titleBar.setCenterText("立即倾诉订单详情");
        }
    }

    private void setData() {
        // Replaces the empty initial list with the parsed array of water-info items.
        listBeans =JSON.parseArray(getIntent().getStringExtra("info"), OrderQinsuEntity.DataBean.ListBean.OrderWaterInfoListBean.class);
        for (int i = 0; i < listBeans.size(); i++) {
            // Type is stored as text, so type 3 becomes "3" and a missing extra becomes "0".
            listBeans.get(i).setBusinessType(getIntent().getIntExtra("type", 0) + "");
            // A missing status extra becomes the text "null" through the "" concatenation.
            listBeans.get(i).setStatus(getIntent().getStringExtra("status") + "");

        }
        adapter = new QinsuOrderDetailsAdapter(mContext, listBeans);
        binding.listview.setAdapter(adapter);
    }

}

/*
 * Shows order lists in three swipeable tabs. Each tab is an OrderAdviceFragment given its own type
 * code, and a sliding tab strip is bound to the pager. An optional "index" extra chooses the tab
 * shown first.
 */
package com.garbetec.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.example.myapplication.databinding.ActivityOrderAdviceBinding;
import com.garbetec.R;
import com.garbetec.adapter.viewpager.MainViewPageAdapter;
import com.garbetec.fragment.OrderAdviceFragment;

public class OrderAdviceActivity extends BaseActivity {

    private ActivityOrderAdviceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_order_advice);
        setView();
    }

    private void setView() {
        Fragment[] fragments = new Fragment[3];
        String[] title = {"未支付", "待完成", "已完成"};
        for (int i = 0; i < title.length; i++) {
            // Tab order and type codes differ: the first tab gets "1", the second "3" and the
            // third "2".
            if (i == 0) {
                OrderAdviceFragment fragment = new OrderAdviceFragment();
                fragment.setType("1");
                fragments[i] = fragment;
            }
            if (i == 1) {
                OrderAdviceFragment fragment = new OrderAdviceFragment();
                fragment.setType("3");
                fragments[i] = fragment;
            }
            if (i == 2) {
                OrderAdviceFragment fragment = new OrderAdviceFragment();
                fragment.setType("2");
                fragments[i] = fragment;
            }
        }
        // With three pages, a limit of 2 keeps every fragment alive whichever tab is shown.
        binding.viewpager.setOffscreenPageLimit(2);
        binding.viewpager.setAdapter(new MainViewPageAdapter(getSupportFragmentManager(), fragments, title));
        binding.slidingtab.setViewPager(binding.viewpager);
        // The tab change is posted, so it runs after the adapter and tab strip are set up. A
        // missing "index" extra falls back to the first tab.
        binding.viewpager.post(new Runnable() {
            @Override
            public void run() {
                binding.viewpager.setCurrentItem(getIntent().getIntExtra("index", 0));
            }
        });
    }
}

package com.garbetec.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.example.myapplication.databinding.YxlActivityPersonalCommonLayBinding;
import com.garbetec.R;
import com.garbetec.adapter.viewpager.MainViewPageAdapter;

import java.util.List;

/**
 * Personal-centre list screen: the title bar of BaseSecondActivity over a pager of the subclass's
 * fragments, with a tab strip when the subclass gives tab titles. With no titles (one page) the
 * strip is hidden.
 */
public abstract class PersonalBaseActivity extends BaseSecondActivity {

    protected YxlActivityPersonalCommonLayBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseSecondActivity looks up the back, title and confirm views before BaseActivity's
        // onCreate, so the layout is set first.
        binding = DataBindingUtil.setContentView(this, R.layout.yxl_activity_personal_common_lay);
        super.onCreate(savedInstanceState);
        binding.activityImgConfirm.setVisibility(View.GONE);
        setPager();
    }

    private void setPager() {
        List<Fragment> list = getViewPagerFragmentList();
        Fragment[] fragments = list.toArray(new Fragment[0]);
        String[] titles = getTabTitleArray();
        binding.viewpager.setOffscreenPageLimit(Math.max(1, fragments.length - 1));
        if (titles == null || titles.length == 0) {
            binding.slidingtab.setVisibility(View.GONE);
            binding.viewpager.setAdapter(new MainViewPageAdapter(getSupportFragmentManager(), fragments));
        } else {
            binding.viewpager.setAdapter(new MainViewPageAdapter(getSupportFragmentManager(), fragments, titles));
            binding.slidingtab.setViewPager(binding.viewpager);
        }
    }

    /**
     * Tab titles, one per fragment; empty for a single untitled page.
     */
    protected abstract String[] getTabTitleArray();

    /**
     * The pages, in tab order.
     */
    protected abstract List<Fragment> getViewPagerFragmentList();
}

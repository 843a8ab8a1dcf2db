/*
 * Supplies PersonalBaseActivity with the title, an empty tab-title array and a one-item fragment
 * list holding a BasePersonFragment for completed orders, built with 2 as its first argument.
 */
package com.garbetec.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.garbetec.R;
import com.garbetec.entity.OrderStatusEnum;
import com.garbetec.fragment.BasePersonFragment;

import java.util.ArrayList;
import java.util.List;

public class PersonalTestActivity extends PersonalBaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public String getTitleString() {
        return getString(R.string.person_fragment_my_test);
    }

    @Override
    protected String[] getTabTitleArray() {
        // Returns no tab titles even though the fragment list below has one entry.
        return new String[0];
    }

    @Override
    protected List<Fragment> getViewPagerFragmentList() {
        List<Fragment> fragmentList = new ArrayList<>();
        BasePersonFragment completedFragment = new BasePersonFragment(2, OrderStatusEnum.COMPLETED);
        fragmentList.add(completedFragment);
        return fragmentList;
    }
}

/*
 * Builds three pages, one for each status in STATUSES. Titles and fragments are made from the same
 * array in the same order, so tab i shows the list for STATUSES[i]. Each page is a
 * BasePersonFragment created with 3 and its status.
 */
package com.garbetec.activity;

import android.support.v4.app.Fragment;

import com.garbetec.entity.OrderStatusEnum;
import com.garbetec.fragment.BasePersonFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * "我的课程": my courses (my/listCourse) in three tabs by order status.
 */
public class PersonalCourseActivity extends PersonalBaseActivity {

    /**
     * The order of this array is the tab order. Adding a status adds its tab and its page
     * together.
     */
    private static final OrderStatusEnum[] STATUSES = {
            OrderStatusEnum.UNPAY, OrderStatusEnum.UNCOMPLETED, OrderStatusEnum.COMPLETED};

    @Override
    public String getTitleString() {
        return "我的课程";
    }

    @Override
    protected String[] getTabTitleArray() {
        String[] titles = new String[STATUSES.length];
        for (int i = 0; i < STATUSES.length; i++) {
            titles[i] = STATUSES[i].getStatusName();
        }
        return titles;
    }

    @Override
    protected List<Fragment> getViewPagerFragmentList() {
        List<Fragment> fragments = new ArrayList<>();
        for (OrderStatusEnum status : STATUSES) {
            fragments.add(new BasePersonFragment(3, status));
        }
        return fragments;
    }
}

/*
 * Serves a fixed array of fragments to a pager by index, with optional page titles taken from a
 * parallel array.
 */
package com.garbetec.adapter.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class MainViewPageAdapter extends FragmentPagerAdapter {
    /**
     * 数据源
     */
    private Fragment[] tabFragemnts;

    /**
     * Titles are optional and stay null when the two-argument constructor is used.
     */
    private String[] titles;

    public MainViewPageAdapter(FragmentManager fm, Fragment[] tabFragemnts) {
        super(fm);
        this.tabFragemnts = tabFragemnts;
    }

    public MainViewPageAdapter(FragmentManager fm, Fragment[] tabFragemnts, String[] titles) {
        super(fm);
        this.titles = titles;
        this.tabFragemnts = tabFragemnts;
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        return tabFragemnts[position];
    }

    @Override
    public int getCount() {
        // The page count comes only from the fragment array, so a titles array, when given, must
        // be at least as long to avoid an index error.
        return tabFragemnts.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles, the call falls back to the superclass title for the page.
        if (titles != null) {
            return titles[position];
        }
        return super.getPageTitle(position);
    }
}

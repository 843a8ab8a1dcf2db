/*
 * Hosts three question list pages in a ViewPager under a row of three custom tab headers, each
 * made of a text label and an underline view. Swiping the pager and tapping a header both end in
 * setIndex, which restyles the headers so that only the chosen one is bold, larger and underlined.
 * The search icon opens the search screen, and the ask icon opens the question screen only after a
 * login check. String events from the event bus can move the pager to its first or second page.
 */
package com.garbetec.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.myapplication.databinding.YxlFragmentQuestionMainBinding;
import com.garbetec.R;
import com.garbetec.activity.QuestionActivity;
import com.garbetec.activity.SearchActivity;
import com.garbetec.adapter.viewpager.MainViewPageAdapter;
import com.garbetec.utils.BaseTools;
import com.garbetec.utils.UntilLog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionFragment extends BaseFragment {

/**
 * Filled in onCreateView; initView reaches every view through it, so it must run after that.
 */
private YxlFragmentQuestionMainBinding binding;
private TextView[] textViews;
private View[] views;

@Nullable
@Override
public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.yxl_fragment_question_main,container,false);
    return binding.getRoot();
}

@Override
public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // initView runs here, after onCreateView has set binding, because every view lookup goes
    // through it.
    initView();
    initData();
}

private void initView() {
    // These two arrays are indexed by page position 0 to 2, so textViews[i] and views[i] belong to
    // the header for pager page i and must stay in the same order as the fragments array.
    textViews = new TextView[]{binding.tvTop1, binding.tvTop2, binding.tvTop3};
    views = new View[]{binding.viewTop1,binding.viewTop2, binding.viewTop3};
    Fragment[] fragments = {
            new QuestionHotFragment(), new QuestionFastFragment(), new QuestionMyFragment()
    };
    binding.viewpager.setAdapter(new MainViewPageAdapter(getChildFragmentManager(), fragments));
    binding.viewpager.setOffscreenPageLimit(2);
    String[] titles = {"热榜"," 快问快答"," 我的提问"};
    // With three titles this gives 2, so the pager keeps both neighbouring pages alive and none of
    // the three child fragments is torn down when it leaves the screen.
    binding.viewpager.setOffscreenPageLimit(titles.length-1);
    binding.viewpager.setAdapter(new MainViewPageAdapter(getChildFragmentManager(),fragments, titles));
    // The sliding tab strip is tied to the pager only after the adapter with titles is in place.
    binding.slidingtab.setViewPager(binding.viewpager);
    binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            setIndex(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    });
    binding.ivSearch.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            BaseTools.startActivity(mContext, SearchActivity.class);
        }
    });
    binding.ivTiwen.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The question screen opens only when isLogin, called with true, returns true.
            if(BaseTools.isLogin(mContext,true)){
                BaseTools.startActivity(mContext, QuestionActivity.class);
            }
        }
    });

    binding.relTop1.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // setIndex runs before setCurrentItem so the header restyles at once, even when the
            // pager is already on this page and no page-selected callback follows.
            setIndex(0);
            binding.viewpager.setCurrentItem(0);
        }
    });
    binding.relTop2.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            setIndex(1);
            binding.viewpager.setCurrentItem(1);
        }
    });
    binding.relTop3.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            setIndex(2);
            binding.viewpager.setCurrentItem(2);
        }
    });
}

private void initData() {

}


/**
 * Restyles all three headers in one pass: the header at i gets textcolor1, bold, 18sp and a
 * visible underline, the others textcolor4, normal, 16sp and an invisible underline that keeps its
 * space. For example, i = 1 highlights the middle header and resets the two outer ones; any i
 * outside 0 to 2 leaves every header plain.
 */
private void setIndex(int i) {
    for (int j = 0; j < 3; j++) {
        if (i == j) {
            views[j].setVisibility(View.VISIBLE);
            textViews[j].setTextColor(ContextCompat.getColor(mContext, R.color.textcolor1));
            textViews[j].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textViews[j].setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        } else {
            views[j].setVisibility(View.INVISIBLE);
            textViews[j].setTextColor(ContextCompat.getColor(mContext, R.color.textcolor4));
            textViews[j].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textViews[j].setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
    }
}

/**
 * Runs on the main thread for each String posted on the bus. Only events starting with "index"
 * act: the segment after the first underscore picks the page, so "index_6" shows page 0 and
 * "index_7" shows page 1, and any other value is ignored. The page change then reaches setIndex
 * through onPageSelected.
 */
@Subscribe(threadMode = ThreadMode.MAIN)
public void onGetEventStatus(String event) {
    UntilLog.E(event);
        if (event.startsWith("index")) {
            if (event.split("_")[1].equals("6")) {
                binding.viewpager.setCurrentItem(0);
            }
            if (event.split("_")[1].equals("7")) {
                binding.viewpager.setCurrentItem(1);
            }
        }
}

}

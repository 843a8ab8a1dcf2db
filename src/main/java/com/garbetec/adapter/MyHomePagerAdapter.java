package com.garbetec.adapter;

import android.content.Context;

import com.garbetec.entity.MyAnswerEntity;

import java.util.List;

/**
 * Answer rows of a user home page: the question answered and the answer, as on "我的问答". A tap
 * opens the question (set by MyHomePageActivity).
 */
public class MyHomePagerAdapter extends MyAnswerAdapter {

    public MyHomePagerAdapter(Context context, List<MyAnswerEntity.DataBean.ListBean> list) {
        super(context, list);
    }
}

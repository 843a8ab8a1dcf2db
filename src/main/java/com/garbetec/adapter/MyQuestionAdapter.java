/*
 * Binds the user's own questions into the shared question-row layout with the user block hidden:
 * subject, details, a kind label and an answer count. The HolderView kept in the view tag limits
 * view lookups to one per inflated row.
 */
package com.garbetec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbetec.R;
import com.garbetec.entity.MyQuestionEntity;

import java.util.List;

/**
 * Question rows of the personal "我的问答" screen: subject, details, kind (modular 2 = fast Q&A)
 * and answer count.
 */
public class MyQuestionAdapter extends MBaseAdapter {

    private Context context;
    private List<MyQuestionEntity.DataBean.ListBean> list;

    public MyQuestionAdapter(Context context, List<MyQuestionEntity.DataBean.ListBean> list) {
        BaseAdapter(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holderView;
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_question_hot, null);
            holderView.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holderView.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holderView.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            holderView.tv_ask = (TextView) convertView.findViewById(R.id.tv_ask);
            // Hidden only at inflation. Rows recycled here were inflated by this same branch, so
            // the block stays hidden.
            convertView.findViewById(R.id.lin_user).setVisibility(View.GONE);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        MyQuestionEntity.DataBean.ListBean bean = list.get(position);
        holderView.tv_title.setText(bean.getSubject());
        holderView.tv_content.setText(bean.getDetails());
        // modular is compared as a number: 2 gives 快问快答, and any other value, 0 included, gives
        // 问答.
        holderView.tv_num.setText(bean.getModular() == 2 ? "快问快答" : "问答");
        // String concatenation, so an answer count of 3 shows as 3回答.
        holderView.tv_ask.setText(bean.getAnswerNum() + "回答");
        return convertView;
    }

    private class HolderView {
        TextView tv_title, tv_content, tv_num, tv_ask;
    }
}

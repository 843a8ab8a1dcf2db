/*
 * Binds the user's own questions into the shared question-row layout with the user block hidden:
 * subject, details, a kind label from modular and an answer count. The HolderView in the view tag
 * keeps view lookups to one per inflated row.
 */
package com.garbetec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbetec.R;
import com.garbetec.entity.QuestionMyEntity;

import java.util.List;

/**
 * Rows of "我的提问": subject, details and answer count. modular "2" questions (fast Q&A) are
 * labelled as such; the row's own user block is not used.
 */
public class QuestionMyAdapter extends MBaseAdapter {

    private Context context;
    private List<QuestionMyEntity.DataBean.ListBean> list;

    public QuestionMyAdapter(Context context, List<QuestionMyEntity.DataBean.ListBean> list) {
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
            // Hidden once at inflation. Rows recycled here come from this branch, so the block
            // stays hidden.
            convertView.findViewById(R.id.lin_user).setVisibility(View.GONE);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        QuestionMyEntity.DataBean.ListBean bean = list.get(position);
        holderView.tv_title.setText(bean.getSubject());
        holderView.tv_content.setText(bean.getDetails());
        // modular is text here, and "2".equals is false for null, so a missing modular reads 问答
        // rather than throwing. Values such as "02" or " 2" also read 问答.
        holderView.tv_num.setText("2".equals(bean.getModular()) ? "快问快答" : "问答");
        // Concatenation, so an answerNum of 5 shows as 5回答.
        holderView.tv_ask.setText(bean.getAnswerNum() + "回答");
        return convertView;
    }

    private class HolderView {
        TextView tv_title, tv_content, tv_num, tv_ask;
    }
}

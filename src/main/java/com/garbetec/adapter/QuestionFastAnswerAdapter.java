/*
 * Lists the answers to a fast question using the same row layout and the AnswerHolder from
 * QuestionDetailsAdapter. Avatar, anonymity handling and the comment-sheet tap therefore behave
 * the same in both lists. Only the inflate-or-reuse step lives here; binding is left to the
 * holder.
 */
package com.garbetec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garbetec.R;
import com.garbetec.entity.QuestionFastListEntity;

import java.util.List;

/**
 * Answer rows of a fast question (快问快答). Same row as the question details list; a tap opens
 * the answer's comment sheet.
 */
public class QuestionFastAnswerAdapter extends MBaseAdapter {

    private Context context;
    private List<QuestionFastListEntity.DataBean.AnswerListBean> list;

    public QuestionFastAnswerAdapter(Context context, List<QuestionFastListEntity.DataBean.AnswerListBean> list) {
        BaseAdapter(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuestionDetailsAdapter.AnswerHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_question_details, null);
            holder = new QuestionDetailsAdapter.AnswerHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The cast holds because every row this adapter inflates gets an AnswerHolder tag in
            // the branch above.
            holder = (QuestionDetailsAdapter.AnswerHolder) convertView.getTag();
        }
        holder.bind(context, list.get(position));
        return convertView;
    }
}

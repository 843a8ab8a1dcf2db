/*
 * Supplies one list row per answer, showing who asked, when the answer was created, the question
 * subject after a question label, and the answer text. Rows reuse their child views through a
 * HolderView kept in the row's tag. Items are read by position from the list given to the
 * constructor.
 */
package com.garbetec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbetec.R;
import com.garbetec.entity.MoreAnswerEntity;

import java.util.List;

public class MoreAnswerAdapter extends MBaseAdapter {

    private Context context;
    private List<MoreAnswerEntity.DataBean.ListBean> list;

    public MoreAnswerAdapter(Context context, List<MoreAnswerEntity.DataBean.ListBean> list) {
        BaseAdapter(context, list);
        this.context = context;
        this.list = list;
    }

    /**
     * Holds the four text views of a row, found once when the row is inflated.
     */
    private class HolderView {
        TextView tv_answer;   //回复
        TextView tv_questionsTime;   //回复时间
        TextView tv_questionsName;   //问诊人名字
        TextView tv_questions;   //问题

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView mHolderView;
        if (convertView == null) {
            mHolderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_more_answer, null);

            mHolderView.tv_questionsName = convertView.findViewById(R.id.tv_questionsName);
            mHolderView.tv_questions = convertView.findViewById(R.id.tv_questions);
            mHolderView.tv_answer = convertView.findViewById(R.id.tv_answer);
            mHolderView.tv_questionsTime = convertView.findViewById(R.id.tv_questionsTime);
            convertView.setTag(mHolderView);
        } else {
            mHolderView = (HolderView) convertView.getTag();
        }
        final MoreAnswerEntity.DataBean.ListBean listBean = list.get(position);
        // An anonymous flag of 1 shows a fixed anonymous label; any other value reads the asker's
        // name through the question's user, so both must be present then.
        if(listBean.getAnonymous() == 1){
            mHolderView.tv_questionsName.setText("匿名用户");
        }else {
            mHolderView.tv_questionsName.setText(listBean.getQaQuestion().getUser().getName());
        }
        mHolderView.tv_questionsTime.setText(listBean.getCreateTimeStr());
        // The question is read here even for anonymous items, so every item needs one.
        mHolderView.tv_questions.setText("问：" + listBean.getQaQuestion().getSubject());
        mHolderView.tv_answer.setText(listBean.getAnswer());
        return convertView;
    }
}

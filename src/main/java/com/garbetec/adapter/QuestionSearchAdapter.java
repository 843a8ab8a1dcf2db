/*
 * Builds rows for a mixed question list in which each entry's modular value picks the layout.
 * Value 1 gives a hot-question row with answer and view counts, and value 2 gives a quick-question
 * row with times and a badge for answerers of userType 1. Both branches inflate a fresh view on
 * every call and never use or set the view tag. For any other modular value, the incoming
 * convertView is returned as it was received.
 */
package com.garbetec.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbetec.R;
import com.garbetec.entity.QuestionHotEntity;
import com.garbetec.utils.base.UntilGlide;

import java.util.List;

public class QuestionSearchAdapter extends MBaseAdapter {

    private Context context;
    private List<QuestionHotEntity.DataBean.ListBean> list;

    public QuestionSearchAdapter(Context context,
                                 List<QuestionHotEntity.DataBean.ListBean> list) {
        BaseAdapter(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HolderView holderView;
        // The entry is read before any view work, because its modular value decides which layout
        // to inflate.
        QuestionHotEntity.DataBean.ListBean bean = list.get(position);
        // convertView is ignored and replaced here, so a recycled row of the other layout is never
        // bound with the wrong set of child views.
        if (bean.getModular() == 1) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_question_hot, null);
            holderView.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            holderView.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holderView.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holderView.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holderView.tv_read = (TextView) convertView.findViewById(R.id.tv_num);
            holderView.tv_answer = (TextView) convertView.findViewById(R.id.tv_ask);
            holderView.tv_title.setText(bean.getSubject());
            holderView.lin_user = (LinearLayout) convertView.findViewById(R.id.lin_user);
            // The counts are joined to fixed suffixes; for example, answerNum 3 shows "3回答".
            holderView.tv_answer.setText(bean.getAnswerNum() + "回答");
            // Joined to a fixed suffix the same way as the answer count; for example, seeNum 120
            // shows "120人看过".
            holderView.tv_read.setText(bean.getSeeNum() + "人看过");
            // The user block is shown only when both the answer and its user are present;
            // otherwise it is hidden, and the content reads "暂无回答".
            if (bean.getAnswer() != null && bean.getAnswer().getUser() != null) {
                holderView.lin_user.setVisibility(View.VISIBLE);
                holderView.tv_content.setText(bean.getAnswer().getAnswer());
                UntilGlide.loadCircleImage(context, bean.getAnswer().getUser().getHeadImage(), holderView.iv_head);
                holderView.tv_name.setText(bean.getAnswer().getUser().getName());
            } else {
                holderView.lin_user.setVisibility(View.GONE);
                holderView.tv_content.setText("暂无回答");
            }
        }
        // This is a separate if, but modular holds a single value, so at most one of the two
        // branches runs per call.
        if (bean.getModular() == 2) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_question_fast, null);
            holderView.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            holderView.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holderView.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holderView.lin_user = (LinearLayout) convertView.findViewById(R.id.lin_user);
            holderView.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holderView.tv_question_time = (TextView) convertView.findViewById(R.id.tv_question_time);
            holderView.tv_answer_time = (TextView) convertView.findViewById(R.id.tv_answer_time);
            // Both the answer time and the question time are set from getCreateTimeStr, so the two
            // fields show the same text.
            holderView.tv_answer_time.setText(bean.getCreateTimeStr());
            holderView.tv_title.setText(bean.getSubject());
            holderView.tv_question_time.setText(bean.getCreateTimeStr());
            if (bean.getAnswer() != null && bean.getAnswer().getUser() != null) {
                UntilGlide.loadCircleImage(context, bean.getAnswer().getUser().getHeadImage(), holderView.iv_head);
                // This layout shows getUsername, while the modular 1 layout shows getName.
                holderView.tv_name.setText(bean.getAnswer().getUser().getUsername());
                holderView.tv_content.setText(bean.getAnswer().getAnswer());
                // userType 1 puts the wd_renzheng icon at the start of the name; any other type
                // sets all four compound drawables to null.
                if (bean.getAnswer().getUser().getUserType() == 1) {
                    holderView.tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.wd_renzheng), null, null, null);
                } else {
                    holderView.tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds( null, null, null, null);

                }
                holderView.lin_user.setVisibility(View.VISIBLE);
            } else {
                holderView.lin_user.setVisibility(View.GONE);
                holderView.tv_content.setText("暂无回答");
            }
        }


        // This is the freshly inflated view for modular 1 or 2, or the caller's convertView,
        // possibly null, for any other value.
        return convertView;
    }

    /**
     * One holder type serves both layouts: tv_answer and tv_read are filled only for modular 1,
     * and the two time fields only for modular 2.
     */
    private class HolderView {
        ImageView iv_head;
        TextView tv_name, tv_title, tv_content, tv_answer, tv_read;
        TextView tv_question_time, tv_answer_time;
        LinearLayout lin_user;
    }

}

/*
 * Binds each question row to its subject and creation time, and to its answer when one exists.
 * Rows without an answer, or with an answer but no answering user, hide the answer section and
 * show the placeholder "暂无回答". Answered rows show the answerer's avatar, username, answer time and
 * text. A wd_renzheng drawable is added before the name when the user type is "1".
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
import com.garbetec.entity.QuestionAllEntity;
import com.garbetec.utils.UntilLog;
import com.garbetec.utils.base.UntilGlide;

import java.util.List;

public class QuestionAllAdapter extends MBaseAdapter {

    private Context context;
    private List<QuestionAllEntity.DataBean.ListBean> list;

    /**
     * The list passed here is shared with the base adapter, and getView reads rows from it by
     * position.
     */
    public QuestionAllAdapter(Context context, List<QuestionAllEntity.DataBean.ListBean> list) {
        BaseAdapter(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HolderView holderView;
        if (convertView == null) {

            holderView = new HolderView();

            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_question_fast, null);

            holderView.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            holderView.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holderView.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holderView.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holderView.tv_question_time = (TextView) convertView.findViewById(R.id.tv_question_time);
            holderView.tv_answer_time = (TextView) convertView.findViewById(R.id.tv_answer_time);
            holderView.lin_user = (LinearLayout) convertView.findViewById(R.id.lin_user);
            holderView.iv_huida = (ImageView) convertView.findViewById(R.id.iv_huida);

            convertView.setTag(holderView);

        } else {
            holderView = (HolderView) convertView.getTag();
        }

        final QuestionAllEntity.DataBean.ListBean listBean = list.get(position);
        holderView.tv_title.setText(listBean.getSubject());
        holderView.tv_question_time.setText(listBean.getCreateTimeStr());

        // Any exception while binding the answer is only logged. The row is still returned, with
        // whatever fields were set before the failure.
        try {
            // Both visibility branches set every answer view, so a recycled row never keeps the
            // previous item's answer section state.
            if (listBean.getAnswer() == null || listBean.getAnswer().getUser() == null) {
                holderView.iv_huida.setVisibility(View.GONE);
                holderView.lin_user.setVisibility(View.GONE);
                holderView.tv_content.setText("暂无回答");
            } else {
                holderView.iv_huida.setVisibility(View.VISIBLE);
                holderView.lin_user.setVisibility(View.VISIBLE);
                UntilGlide.loadCircleImage(context, listBean.getAnswer().getUser().getHeadImage(), holderView.iv_head);
                holderView.tv_name.setText(listBean.getAnswer().getUser().getUsername());
                holderView.tv_answer_time.setText(listBean.getAnswer().getCreateTimeStr());
                holderView.tv_content.setText(listBean.getAnswer().getAnswer());

                // The else branch clears the drawable, so a recycled row does not keep a previous
                // verified-user icon.
                if (listBean.getAnswer().getUser().getUserType().equals("1"))
                    holderView.tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context,R.mipmap.wd_renzheng), null, null, null);
                else
                    holderView.tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null, null);
            }

            holderView.iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } catch (Exception e) {
            UntilLog.E(e.getMessage());
        }

        return convertView;
    }

    private class HolderView {

        ImageView iv_head, iv_huida;
        TextView tv_title, tv_name, tv_content, tv_question_time, tv_answer_time;
        LinearLayout lin_user;
    }
}

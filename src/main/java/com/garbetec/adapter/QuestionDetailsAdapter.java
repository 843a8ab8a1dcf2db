/*
 * Shows the answers to one question in a ListView, one row per answer item. Row setup lives in
 * AnswerHolder. Its constructor looks the views up once per inflated row, the holder rides in the
 * view tag, and bind rewrites every field and click handler for the current item, so a recycled
 * row never keeps a previous answer.
 */
package com.garbetec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbetec.R;
import com.garbetec.entity.QuestionFastListEntity;
import com.garbetec.utils.base.UntilGlide;
import com.garbetec.views.DialogComment;

import java.util.List;

/**
 * Answer rows of a question: the answering user, time and text. Tapping a row opens the comment
 * sheet (DialogComment) of that answer.
 */
public class QuestionDetailsAdapter extends MBaseAdapter {

    private Context context;
    private List<QuestionFastListEntity.DataBean.AnswerListBean> list;

    public QuestionDetailsAdapter(Context context, List<QuestionFastListEntity.DataBean.AnswerListBean> list) {
        BaseAdapter(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnswerHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_question_details, null);
            holder = new AnswerHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AnswerHolder) convertView.getTag();
        }
        // Binding goes through the holder so that both answer adapters fill their rows in the same
        // way.
        holder.bind(context, list.get(position));
        return convertView;
    }

    /**
     * Shared with QuestionFastAnswerAdapter, whose rows are the same answers.
     */
    static class AnswerHolder {
        ImageView iv_head;
        TextView tv_name, tv_time, tv_content, tv_comment;
        View root;

        /**
         * Keeps the row root as well as the children so bind can attach the comment listener to
         * the whole row.
         */
        AnswerHolder(View view) {
            root = view;
            iv_head = (ImageView) view.findViewById(R.id.iv_head);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_comment = (TextView) view.findViewById(R.id.tv_comment);
        }

        void bind(final Context context, final QuestionFastListEntity.DataBean.AnswerListBean bean) {
            tv_content.setText(bean.getAnswer());
            tv_time.setText(bean.getCreateTimeStr());
            // Either an anonymous flag of 1 or a missing user gives the anonymous label and the
            // bundled avatar. This also keeps getUser() from being dereferenced when it is null.
            // With anonymous 0 and a user present, the row shows the username and head image.
            if (bean.getAnonymous() == 1 || bean.getUser() == null) {
                tv_name.setText("匿名用户");
                UntilGlide.loadCircleImage(context, R.mipmap.tx_nm, iv_head);
            } else {
                tv_name.setText(bean.getUser().getUsername());
                UntilGlide.loadCircleImage(context, bean.getUser().getHeadImage(), iv_head);
            }
            // Created fresh on each bind and set on both the comment label and the row root. It
            // replaces any listener a recycled row carried, so a tap opens the comment sheet for
            // the answer now shown. Because the root has its own listener, the row handles the tap
            // itself. The id is converted to a String for setId.
            View.OnClickListener openComments = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new DialogComment.Builder(context).setId("" + bean.getId()).create().show();
                }
            };
            tv_comment.setOnClickListener(openComments);
            root.setOnClickListener(openComments);
        }
    }
}

/*
 * Binds each hot-question item into a recycled row through a HolderView kept in the view tag,
 * looking views up only when a row is first inflated. The author block is shown only when the item
 * has an answer with a user. Otherwise the block is hidden and the content line gets a
 * placeholder. Because rows are reused, every call rewrites each text, the block's visibility and
 * the name badge.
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

/**
 * Rows of the hot question list: subject, the first answer with its user (or "暂无回答"), the
 * view count and the answer count. The view count is seeNum, which the list raises locally on a
 * tap.
 */
public class QuestionHotAdapter extends MBaseAdapter {

    private Context context;
    private List<QuestionHotEntity.DataBean.ListBean> list;

    public QuestionHotAdapter(Context context, List<QuestionHotEntity.DataBean.ListBean> list) {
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
            holderView.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            holderView.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holderView.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holderView.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holderView.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            holderView.tv_ask = (TextView) convertView.findViewById(R.id.tv_ask);
            holderView.lin_user = (LinearLayout) convertView.findViewById(R.id.lin_user);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        QuestionHotEntity.DataBean.ListBean bean = list.get(position);
        holderView.tv_title.setText(bean.getSubject());
        // For example, seeNum 120 and answerNum 4 read as 120人看过 and 4回答.
        holderView.tv_num.setText(bean.getSeeNum() + "人看过");
        holderView.tv_ask.setText(bean.getAnswerNum() + "回答");
        // Both nulls are checked before any getUser() call. An answer without a user falls to the
        // placeholder branch even if it has text.
        if (bean.getAnswer() != null && bean.getAnswer().getUser() != null) {
            // Set explicitly in both branches, since a recycled row may arrive with the block
            // hidden.
            holderView.lin_user.setVisibility(View.VISIBLE);
            holderView.tv_content.setText(bean.getAnswer().getAnswer());
            UntilGlide.loadCircleImage(context, bean.getAnswer().getUser().getHeadImage(), holderView.iv_head);
            String name = bean.getAnswer().getUser().getName();
            // Falls back to username only when name is null. An empty name still shows as empty.
            holderView.tv_name.setText(name == null ? bean.getAnswer().getUser().getUsername() : name);
            // userType 1 is a certified counsellor; other types clear the badge of a recycled row.
            if (bean.getAnswer().getUser().getUserType() == 1) {
                holderView.tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.wd_renzheng), null, null, null);
            } else {
                holderView.tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            }
        } else {
            holderView.lin_user.setVisibility(View.GONE);
            // tv_content is reused for the placeholder, so the next bind that has an answer
            // overwrites it.
            holderView.tv_content.setText("暂无回答");
        }
        return convertView;
    }

    private class HolderView {
        ImageView iv_head;
        TextView tv_name, tv_title, tv_content, tv_num, tv_ask;
        LinearLayout lin_user;
    }
}

/*
 * Binds comment notifications, one CommentMsgEntity list bean per row from item_msg_comment. Each
 * row shows who acted, their avatar, the subject of the related question, a line describing the
 * action and the creation time. A HolderView kept in the row's tag lets recycled views skip the
 * view lookups.
 */
package com.garbetec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbetec.R;
import com.garbetec.entity.CommentMsgEntity;
import com.garbetec.utils.base.UntilGlide;

import java.util.List;

public class MessageCommentAdapter extends MBaseAdapter {

    private Context context;
    private List<CommentMsgEntity.DataBean.ListBean> list;

    public MessageCommentAdapter(Context context, List<CommentMsgEntity.DataBean.ListBean> list) {
        BaseAdapter(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        HolderView holderView;
        if (view == null) {
            holderView = new HolderView();
            view = LayoutInflater.from(context).inflate(R.layout.item_msg_comment, null);
            // tv_call, tv_order and tv_type are looked up, but nothing in getView writes to them.
            holderView.tv_call = (TextView) view.findViewById(R.id.tv_call);
            holderView.tv_order = (TextView) view.findViewById(R.id.tv_order);
            holderView.tv_content = (TextView) view.findViewById(R.id.tv_content);
            holderView.tv_time = (TextView) view.findViewById(R.id.tv_time);
            holderView.tv_type = (TextView) view.findViewById(R.id.tv_type);
            holderView.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holderView.iv_head = (ImageView) view.findViewById(R.id.iv_head);
            holderView.tv_title = (TextView) view.findViewById(R.id.tv_title);
            view.setTag(holderView);
        } else {
            holderView = (HolderView) view.getTag();
        }
        final CommentMsgEntity.DataBean.ListBean listBean = list.get(i);
        // getOperatorUser is read without a null check, so every item has to carry it. A deleted
        // question leaves the content empty.
        holderView.tv_name.setText(listBean.getOperatorUser().getUsername());
        UntilGlide.loadCircleImage(context, listBean.getOperatorUser().getHeadImage(), holderView.iv_head);

        holderView.tv_content.setText(listBean.getQaQuestion() == null ? "" : listBean.getQaQuestion().getSubject());

        // Type 5 is a reply and appends the answer text, reading getQaAnswer() without a null
        // check; type 6 is a like. For any other type, tv_title keeps whatever the reused view
        // last showed.
        if (listBean.getType() == 5) {
            holderView.tv_title.setText("回复了你的评论：" + listBean.getQaAnswer().getAnswer());
        } else if (listBean.getType() == 6) {
            holderView.tv_title.setText("点赞了你的评论");
        }

        // The creation time is shown as the ready-made string from getCreateTimeStr, with no
        // formatting here.
        holderView.tv_time.setText(listBean.getCreateTimeStr());
        return view;
    }

    private class HolderView {
        ImageView iv_head;
        TextView tv_time, tv_call, tv_order, tv_type, tv_name, tv_content, tv_title;
    }
}

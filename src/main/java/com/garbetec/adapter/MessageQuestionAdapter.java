/*
 * Supplies one list row per question message: the operator's avatar as a circular image, the
 * operator's username, the question subject, the answer text and the creation time string. Each
 * new row is inflated once, and its child views are looked up and kept in a HolderView stored as
 * the row's tag. A recycled row then reuses them without searching again. Items are read by
 * position from the list given to the constructor.
 */
package com.garbetec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbetec.R;
import com.garbetec.entity.QuestionMsgEntity;
import com.garbetec.utils.base.UntilGlide;

import java.util.List;

public class MessageQuestionAdapter extends MBaseAdapter{

    private Context context;
    private List<QuestionMsgEntity.DataBean.ListBean> list;

    /**
     * The same list reference is kept here and passed to BaseAdapter, and getView indexes straight
     * into it by position.
     */
    public MessageQuestionAdapter(Context context, List<QuestionMsgEntity.DataBean.ListBean> list) {
        BaseAdapter(context,list);
        this.context = context;
        this.list = list;
    }

    /**
     * Caches the row's child views; one instance lives in the tag of each row inflated below.
     */
    private class HolderView{
        TextView tv_call;    //拨打电话
        TextView tv_order;   //医嘱
        TextView tv_content; //描述
        TextView tv_time;    //日期
        TextView tv_type;
        ImageView iv_head;   //头像
        TextView tv_name;    //名字
        TextView tv_title;    //话题
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView mHolderView;
        if (convertView == null){
            mHolderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_msg_question,null);

            mHolderView.tv_call = convertView.findViewById(R.id.tv_call);
            mHolderView.tv_order = convertView.findViewById(R.id.tv_order);
            mHolderView.tv_content = convertView.findViewById(R.id.tv_content);
            mHolderView.tv_time = convertView.findViewById(R.id.tv_time);
            mHolderView.tv_type = convertView.findViewById(R.id.tv_type);
            mHolderView.tv_name = convertView.findViewById(R.id.tv_name);
            mHolderView.iv_head = convertView.findViewById(R.id.iv_head);
            mHolderView.tv_title = convertView.findViewById(R.id.tv_title);
            convertView.setTag(mHolderView);
        }else {
            // The cast relies on every recycled row having been built in the branch above, which
            // sets this tag.
            mHolderView = (HolderView) convertView.getTag();
        }
        QuestionMsgEntity.DataBean.ListBean item = list.get(position);

        // The operator user is used unchecked here and on the next line, so every item needs one;
        // only the question and answer below may be null.
        UntilGlide.loadCircleImage(context,item.getOperatorUser().getHeadImage(),mHolderView.iv_head);
        mHolderView.tv_name.setText(item.getOperatorUser().getUsername());
        // A missing question or answer sets empty text instead of skipping the call, otherwise a
        // recycled row would keep the previous item's subject or answer.
        if (item.getQaQuestion()!=null){
            mHolderView.tv_title.setText(item.getQaQuestion().getSubject());
        }else {
            mHolderView.tv_title.setText("");
        }
        if (item.getQaAnswer()!=null){
            mHolderView.tv_content.setText(item.getQaAnswer().getAnswer());
        }else {
            mHolderView.tv_content.setText("");
        }

        mHolderView.tv_time.setText(item.getCreateTimeStr());
        return convertView;
    }
}

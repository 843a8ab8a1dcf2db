/*
 * Supplies one list row per evaluation, showing the reviewer's name or an anonymous label, the
 * creation time, the evaluation text and a star rating. Rows reuse their child views through a
 * HolderView kept in the row's tag. Items are read by position from the constructor's list.
 */
package com.garbetec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbetec.R;
import com.garbetec.entity.EvaluateEntity;
import com.garbetec.views.StarBar;

import java.util.List;

public class MoreEvaluateAdapter extends MBaseAdapter {

    private Context context;
    private List<EvaluateEntity.DataBean.ListBean> list;

    public MoreEvaluateAdapter(Context context, List<EvaluateEntity.DataBean.ListBean> list) {
        BaseAdapter(context, list);
        this.context = context;
        this.list = list;
    }

    private class HolderView {
        TextView tv_time;   //时间
        TextView tv_name;   //名字
        TextView tv_content;   //内容
        StarBar starBar;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView mHolderView;
        if (convertView == null) {
            mHolderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_more_evaluate, null);
            // The layout ids differ from the holder field names: the comment time, name and
            // background-info views fill tv_time, tv_name and tv_content.
            mHolderView.tv_time = convertView.findViewById(R.id.tv_commentTime);
            mHolderView.tv_name = convertView.findViewById(R.id.tv_commentName);
            mHolderView.tv_content = convertView.findViewById(R.id.tv_commentBgInfo);
            mHolderView.starBar = convertView.findViewById(R.id.starbar_pj);
            convertView.setTag(mHolderView);
        } else {
            mHolderView = (HolderView) convertView.getTag();
        }
        EvaluateEntity.DataBean.ListBean listBean = list.get(position);

        // Only a flag of 1 hides the name; for any other value the item's user must be non-null.
        if (listBean.getAnonymous() == 1) {
            mHolderView.tv_name.setText("匿名用户");
        } else {
            mHolderView.tv_name.setText(listBean.getUser().getName());
        }

        mHolderView.tv_time.setText(listBean.getCreateTimeStr());
        mHolderView.tv_content.setText(listBean.getEvaluate());
        // Dividing by 2.0f keeps halves: an evaluate value of 7 gives a star mark of 3.5 rather
        // than 3.
        mHolderView.starBar.setStarMark(listBean.getEvaluateValue() / 2.0f);
        return convertView;
    }
}

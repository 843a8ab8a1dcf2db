/*
 * Shows one row per second-level tag, with the tag's name in a text view and each of its child
 * tags as a gray tag prefixed with #. On every bind, fresh or recycled, the tag view is styled and
 * cleared before the child tags are added, so reused rows never mix tags from different entries.
 */
package com.garbetec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbetec.R;
import com.garbetec.entity.QinsuDetailsEntity;
import com.garbetec.views.tagGroup.Tag;
import com.garbetec.views.tagGroup.TagListView;

import java.util.List;

/***
 * 擅长列表
 */
public class GoodListAdapter extends MBaseAdapter {
    private Context context;
    private List<QinsuDetailsEntity.DataBean.Tag2LevelListBean> list;
    private String id;

    public GoodListAdapter(Context context, List<QinsuDetailsEntity.DataBean.Tag2LevelListBean> list) {
        BaseAdapter(context, list);
        this.id=id;
        this.context = context;
        this.list = list;
    }

    private onComment onComment;

    public void setOnComment(onComment onComment) {
        this.onComment = onComment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holderView;
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_good_list, null);
            holderView.tagListView= (TagListView) convertView.findViewById(R.id.taglist);
            holderView.tv_level=(TextView)convertView.findViewById(R.id.tv_level);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        QinsuDetailsEntity.DataBean.Tag2LevelListBean listBean = list.get(position);
        holderView.tv_level.setText(listBean.getName());
        // initStyle and clearAllTag both run before any tag is added for this position.
        holderView.tagListView.initStyle(R.layout.view_tag, R.drawable.bg_guige_qingsu);
        holderView.tagListView.clearAllTag();
        // getChildTag must be non-null, and an empty list leaves the row without tags. For
        // example, children A and B show as #A and #B.
        for (int i = 0; i < listBean.getChildTag().size(); i++) {
            Tag tag = new Tag();
            //1=status是蓝色 7=是灰色
            tag.setStatus(7);
            tag.setTitle("#"+listBean.getChildTag().get(i).getName());
            holderView.tagListView.addTag(tag);
        }
        return convertView;
    }

    /**
     * Row views found once and cached through setTag.
     */
    private class HolderView {
        TagListView tagListView;
        TextView tv_level;
    }

    public interface onComment {
        void sure();
    }
}

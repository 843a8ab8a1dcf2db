/*
 * Turns each navigation entry of the list into a grid cell that shows the entry's name and an
 * image loaded from its image URL, reusing cells the grid hands back.
 */
package com.garbetec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbetec.R;
import com.garbetec.entity.MainTopTagEntity;

import java.util.List;

/**
 * Cells of the home navigation grid: each entry's icon and name. Taps are handled by the grid's
 * item listener in MainFragment.
 */
public class MainTypeAdapter extends MBaseAdapter {

    private Context context;
    private List<MainTopTagEntity.DataBean.ListBean> list;

    public MainTypeAdapter(Context context, List<MainTopTagEntity.DataBean.ListBean> list) {
        BaseAdapter(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holderView;
        // Only a new cell is inflated and has its two child views looked up; the holder kept in
        // the tag lets a recycled cell skip those lookups.
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_main_type, null);
            holderView.iv = (ImageView) convertView.findViewById(R.id.iv);
            holderView.tv = (TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        MainTopTagEntity.DataBean.ListBean bean = list.get(position);
        // Text and image are set on every call, so a recycled cell never keeps the previous
        // entry's name or icon.
        holderView.tv.setText(bean.getName());
        loadImage(holderView.iv, bean.getImageUrl());
        return convertView;
    }

    private class HolderView {
        ImageView iv;
        TextView tv;
    }
}

package com.garbetec.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbetec.R;
import com.garbetec.entity.SrceenTagEntity;

import java.util.List;

/**
 * Filter options in a grid: each cell shows its title, drawn as checked or unchecked. Callers
 * change isCheck themselves and call notifyDataSetChanged.
 */
public class DialogSrceenAdapter extends MBaseAdapter {
    private Context context;
    private List<SrceenTagEntity> list;

    public DialogSrceenAdapter(Context context, List<SrceenTagEntity> list) {
        BaseAdapter(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holderView;
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_ischeck, null);
            holderView.tv = (TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        SrceenTagEntity entity = list.get(position);
        // Both branches set colour and background, so a recycled cell shows its own state.
        if (entity.isCheck()) {
            holderView.tv.setTextColor(ContextCompat.getColor(context, R.color.white));
            holderView.tv.setBackgroundResource(R.drawable.bg_radiu4_blue);
        } else {
            holderView.tv.setTextColor(ContextCompat.getColor(context, R.color.textcolor2));
            holderView.tv.setBackgroundResource(R.drawable.bg_gray_trans_radius4);
        }
        holderView.tv.setText(entity.getTitle());
        return convertView;
    }

    private class HolderView {
        TextView tv;
    }
}

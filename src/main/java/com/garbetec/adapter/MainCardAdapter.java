/*
 * Binds each entry of a list of MainCardEntity list beans to a row inflated from
 * adapter_main_card, showing an image, a title and a subtitle. getView reuses a recycled row view
 * when it is given one, keeping the child views in a HolderView stored as the view's tag, and then
 * writes the item's image URL, name and sub-name into them.
 */
package com.garbetec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbetec.R;
import com.garbetec.entity.MainCardEntity;
import com.garbetec.utils.UntilLog;

import java.util.List;

public class MainCardAdapter extends MBaseAdapter {

    private Context context;
    private List<MainCardEntity.DataBean.ListBean> list;

    public MainCardAdapter(Context context, List<MainCardEntity.DataBean.ListBean> list) {
        // Hands the context and list to the superclass method as well; the adapter keeps its own
        // references for use in getView.
        BaseAdapter(context, list);
        this.context = context;
        this.list = list;

    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        HolderView holderView;
        if (view == null) {
            holderView = new HolderView();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_main_card, null);
            holderView.image = (ImageView) view.findViewById(R.id.image);
            holderView.tv_title = (TextView) view.findViewById(R.id.tv_title);
            // The subtitle field is bound to the view with id tv_title2; the layout has no view
            // named tv_subtitle.
            holderView.tv_subtitle = (TextView) view.findViewById(R.id.tv_title2);
            view.setTag(holderView);
        } else {
            holderView = (HolderView) view.getTag();
        }

        MainCardEntity.DataBean.ListBean listEntity = list.get(i);
        loadImage(holderView.image, listEntity.getImageUrl());
        holderView.tv_title.setText(listEntity.getName());
        holderView.tv_subtitle.setText(listEntity.getSubName());

        // The image URL is passed to UntilLog.E on every bind, so this runs once for each row
        // drawn, including while scrolling.
        UntilLog.E(listEntity.getImageUrl());
        return view;
    }

    private class HolderView {
        ImageView image;
        TextView tv_title, tv_subtitle;
    }
}

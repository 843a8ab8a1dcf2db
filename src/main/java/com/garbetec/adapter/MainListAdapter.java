/*
 * Fills rows from adapter_main_list with one MainListEntity list bean each: the consultant's
 * avatar and name, a cover image, a header, an introduction and a read count. getView creates the
 * row and its HolderView once and stores the holder as the view's tag. On later calls with a
 * recycled view, it takes the holder back from the tag before binding the item at position i.
 */
package com.garbetec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbetec.R;
import com.garbetec.entity.MainListEntity;
import com.garbetec.utils.base.UntilGlide;

import java.util.List;

public class MainListAdapter extends MBaseAdapter {

    private Context context;
    private List<MainListEntity.DataBean.ListBean> list;

    public MainListAdapter(Context context, List<MainListEntity.DataBean.ListBean> list) {
        BaseAdapter(context, list);
        this.context = context;
        this.list = list;

    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        HolderView holderView;
        if (view == null) {
            holderView = new HolderView();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_main_list, null);
            holderView.iv_head = (ImageView) view.findViewById(R.id.iv_head);
            holderView.tv_title = (TextView) view.findViewById(R.id.tv_title);
            holderView.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holderView.tv_content = (TextView) view.findViewById(R.id.tv_content);
            holderView.tv_num = (TextView) view.findViewById(R.id.tv_num);
            holderView.iv_img = (ImageView) view.findViewById(R.id.iv_img);
            view.setTag(holderView);
        } else {
            holderView = (HolderView) view.getTag();
        }

        MainListEntity.DataBean.ListBean listEntity = list.get(i);
        // Consultant data is optional here. If getConsultant() or the calls on it throw, the
        // exception is dropped, and iv_head and tv_name keep what the reused view showed last; the
        // remaining fields are still bound.
        try {
            UntilGlide.loadCircleImage(context, listEntity.getConsultant().getHeadImage(), holderView.iv_head);
            holderView.tv_name.setText(listEntity.getConsultant().getName());
        } catch (Exception e) {
        }
        UntilGlide.loadImage(context, listEntity.getCover(), holderView.iv_img);
        holderView.tv_title.setText(listEntity.getPersonalCaseHeader());
        holderView.tv_content.setText(listEntity.getIntroduce());
        // Appending "" hands setText a String; passing an int would choose the overload that takes
        // a string resource id.
        holderView.tv_num.setText(listEntity.getReadNum() + "");
        return view;
    }

    private class HolderView {
        ImageView iv_head, iv_img;
        TextView tv_title, tv_name, tv_content, tv_num;
    }
}

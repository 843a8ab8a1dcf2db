/*
 * Renders price-range options as single text rows for a chooser. A checked option shows white text
 * on the blue rounded background and an unchecked one uses the gray style. An option whose start
 * and end prices are both empty stands for the all-prices entry.
 */
package com.garbetec.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbetec.R;
import com.garbetec.entity.DialogPriceEntity;

import java.util.List;

/**
 * 价格选项
 */
public class DialogPriceAdapter extends MBaseAdapter {
    private Context context;
    private List<DialogPriceEntity> list;

    public DialogPriceAdapter(Context context, List<DialogPriceEntity> list) {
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
        DialogPriceEntity listBean = list.get(position);
        // Both branches set the colour and the background, so a recycled row never keeps the other
        // state's look.
        if (listBean.isCheck()) {
            holderView.tv.setTextColor(ContextCompat.getColor(context,R.color.white));
            holderView.tv.setBackgroundResource(R.drawable.bg_radiu4_blue);
        } else {
            holderView.tv.setTextColor(ContextCompat.getColor(context,R.color.textcolor2));
            holderView.tv.setBackgroundResource(R.drawable.bg_gray_trans_radius4);
        }
        // Both prices must be non-null. For example, start 100 and end 200 read 100-200元, while an
        // empty start with end 200 reads -200元.
        if(listBean.getePrice().equals("")&&listBean.getsPrice().equals("")){
            holderView.tv.setText("全部价格");
        }else {
            holderView.tv.setText(listBean.getsPrice()+"-"+listBean.getePrice()+"元");
        }
        return convertView;
    }


    private class HolderView {
        TextView tv;
    }
}

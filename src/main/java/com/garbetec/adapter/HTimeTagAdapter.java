/*
 * Renders one day's time slots as tags showing start and end times. A slot with isCanBeAppointment
 * 0 is bookable: it is drawn in checked style (white text on the check backgrounds) or unchecked
 * style (#58c1ba on the plain backgrounds), and its full marker is hidden. Any other value shows
 * the full marker. HTimeAdapter creates one instance per day and handles slot clicks through the
 * ListView itself.
 */
package com.garbetec.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbetec.R;
import com.garbetec.entity.TimeTagEntity;

import java.util.List;

/**
 * 时间段标签
 */
public class HTimeTagAdapter extends MBaseAdapter {
    private Context context;
    private List<TimeTagEntity.DataBean.ListBean.TimeSlotListBean> list;

    public HTimeTagAdapter(Context context, List<TimeTagEntity.DataBean.ListBean.TimeSlotListBean> list) {
        BaseAdapter(context, list);
        this.context = context;
        this.list = list;
    }

    private OnCheck onCheck;

    public void setOnCheck(OnCheck onCheck) {
        this.onCheck = onCheck;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HolderView holderView;
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_time_tag, null);
            holderView.startTime = (TextView) convertView.findViewById(R.id.tv_start);
            holderView.endTime = (TextView) convertView.findViewById(R.id.tv_end);
            holderView.fullTime = (TextView) convertView.findViewById(R.id.tv_full);
            holderView.rel_tag = (RelativeLayout) convertView.findViewById(R.id.rel_tag);
            holderView.frame = (FrameLayout) convertView.findViewById(R.id.frame);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        TimeTagEntity.DataBean.ListBean.TimeSlotListBean listBean = list.get(position);
        // Colours and backgrounds are assigned only for bookable slots, those with value 0.
        if(listBean.getIsCanBeAppointment()==0){
            // The checked look comes from the entity's isCheck flag, so a selection shows only
            // after the data changes and the adapter is notified.
            if (listBean.isCheck()) {
                holderView.startTime.setTextColor(Color.parseColor("#FFFFFF"));
                holderView.startTime.setBackgroundResource(R.drawable.bg_radiu4_time_tag_check);
                holderView.endTime.setTextColor(Color.parseColor("#FFFFFF"));
                holderView.endTime.setBackgroundResource(R.drawable.bg_time_tag_bottom_check);
            } else {
                holderView.startTime.setTextColor(Color.parseColor("#58c1ba"));
                holderView.startTime.setBackgroundResource(R.drawable.bg_radiu4_time_tag);
                holderView.endTime.setTextColor(Color.parseColor("#58c1ba"));
                holderView.endTime.setBackgroundResource(R.drawable.bg_time_tag_bottom);
            }
        }

        holderView.startTime.setText(listBean.getPeriodStartTimeStr());
        holderView.endTime.setText(listBean.getPeriodEndTimeStr());
        // Value 0 hides the full marker, while a value such as 1 shows it.
        holderView.fullTime.setVisibility(listBean.getIsCanBeAppointment() == 0 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    private class HolderView {
        TextView startTime, endTime, fullTime;
        RelativeLayout rel_tag;
        FrameLayout frame;

    }

    public interface OnCheck {
        void chekc(int position);
    }
}

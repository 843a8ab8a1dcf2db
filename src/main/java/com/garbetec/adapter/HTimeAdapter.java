/*
 * Lays out a schedule as one row per work day, each showing the weekday, the month/day and a
 * nested ListView of that day's time slots. The constructor builds one HTimeTagAdapter per day,
 * and that adapter is reused whenever the day's row is bound, so the slot adapters follow the list
 * as it was at construction. A click on a slot is reported through OnCheck with the day position
 * and the slot position.
 */
package com.garbetec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.garbetec.R;
import com.garbetec.entity.TimeTagEntity;
import com.garbetec.utils.base.UntilDate;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 时间列表
 */
public class HTimeAdapter extends MBaseAdapter {
    private Context context;
    private List<TimeTagEntity.DataBean.ListBean> list;
    /**
     * Index i holds the slot adapter for day i, and the array length is fixed when the adapter is
     * constructed.
     */
    private HTimeTagAdapter[] adapters;

    public HTimeAdapter(Context context, List<TimeTagEntity.DataBean.ListBean> lists) {
        BaseAdapter(context, lists);
        this.context = context;
        this.list = lists;
        adapters = new HTimeTagAdapter[list.size()];
        for (int i = 0; i < list.size(); i++) {
            adapters[i] = new HTimeTagAdapter(context, list.get(i).getTimeSlotList());
        }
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_time_list_h, null);
            holderView.listview = (ListView) convertView.findViewById(R.id.listview);
            holderView.tv_week = (TextView) convertView.findViewById(R.id.tv_week);
            holderView.tv_day = (TextView) convertView.findViewById(R.id.tv_day);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        // A zero-length array means the list was empty at construction, and then no nested adapter
        // or click listener is set.
        if (adapters.length != 0) {
            holderView.listview.setAdapter(adapters[position]);
            // position is final, so the listener reports the day this row is currently bound to.
            holderView.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int cposition, long id) {
                    if (onCheck != null) {
                        onCheck.chekc(position, cposition);
                    }
                }
            });
        }
        TimeTagEntity.DataBean.ListBean listBean = list.get(position);
        // Concatenating with "" turns the returned weekday value into text.
        holderView.tv_week.setText("" + UntilDate.getDayofWeek(listBean.getWorkDateStr()));
        Calendar cal = Calendar.getInstance();
        // getWorkDate is taken as epoch milliseconds in the default time zone. Calendar.MONTH is
        // zero-based, hence the +1, so March 5 shows as 3/5.
        cal.setTime(new Date(listBean.getWorkDate()));
        holderView.tv_day.setText(cal.get(Calendar.MONTH) + 1 + "/" + cal.get(Calendar.DAY_OF_MONTH));
        return convertView;
    }

    private class HolderView {
        ListView listview;
        TextView tv_week, tv_day;
    }

    /**
     * groupPosition is the day index and childPosition is the slot index within that day.
     */
    public interface OnCheck {
        void chekc(int groupPosition, int childPosition);
    }
}

/*
 * Binds main-list entries into recycled rows, showing the consultant's avatar and name, the case
 * header, the case text and a read count. A HolderView kept in each row's tag avoids repeating the
 * view lookups.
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

public class TimeListHAdapter extends MBaseAdapter {

    private Context context;
    private List<MainListEntity.DataBean.ListBean> list;

    public TimeListHAdapter(Context context, List<MainListEntity.DataBean.ListBean> list) {
        BaseAdapter(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holderView;
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_main_list, null);
            holderView.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            holderView.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holderView.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holderView.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holderView.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        // position must be inside the list; there is no bounds check.
        MainListEntity.DataBean.ListBean bean = list.get(position);
        // Any exception from the consultant lookups, for example when getConsultant returns null,
        // is ignored. The case header, text and read count are still bound afterwards.
        try {
            UntilGlide.loadCircleImage(context,bean.getConsultant().getHeadImage(),holderView.iv_head);
            holderView.tv_name.setText(bean.getConsultant().getName());
        }catch (Exception e){

        }
        holderView.tv_title.setText(bean.getPersonalCaseHeader());
        holderView.tv_content.setText(bean.getPersonalCase());
        // readNum is joined to a fixed suffix; for example, 12 shows "12人阅读".
        holderView.tv_num.setText(bean.getReadNum() + "人阅读");
        return convertView;
    }

    /**
     * Caches the row's child views so a reused row skips the lookups.
     */
    private class HolderView {
        ImageView iv_head;
        TextView tv_name, tv_title, tv_content,
        tv_num;
    }
}

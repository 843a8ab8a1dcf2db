/*
 * Lists the time-usage entries of a counselling order, one row per entry. Each row shows the
 * consultant, the creation time, the total, remaining and used minutes, a one-based index and the
 * entry number. For entries of business type "5" that are not yet evaluated, a button opens a
 * DialogEvaluate. A successful evaluation marks the entry as evaluated and redraws the list, which
 * hides the button.
 */
package com.garbetec.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbetec.R;
import com.garbetec.entity.EvaluateDialogEntity;
import com.garbetec.entity.OrderQinsuEntity;
import com.garbetec.utils.base.UntilGlide;
import com.garbetec.views.DialogEvaluate;

import java.util.List;

public class QinsuOrderDetailsAdapter extends MBaseAdapter {

    private Context context;
    private List<OrderQinsuEntity.DataBean.ListBean.OrderWaterInfoListBean> list;

    /**
     * The list given here is the one getView indexes, and the evaluation callback updates its
     * items in place.
     */
    public QinsuOrderDetailsAdapter(Context context, List<OrderQinsuEntity.DataBean.ListBean.OrderWaterInfoListBean> list) {
        BaseAdapter(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HolderView holderView;
        if (convertView == null) {

            holderView = new HolderView();

            convertView = LayoutInflater.from(context).inflate(R.layout.item_qinsu_details, null);

            holderView.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holderView.tv_order = (TextView) convertView.findViewById(R.id.tv_order);
            holderView.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holderView.tv_time_all = (TextView) convertView.findViewById(R.id.tv_time_all);
            holderView.tv_time_use = (TextView) convertView.findViewById(R.id.tv_time_use);
            holderView.tv_time_only = (TextView) convertView.findViewById(R.id.tv_time_only);
            holderView.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            holderView.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            holderView.tv_haop = (TextView) convertView.findViewById(R.id.tv_haop);

            convertView.setTag(holderView);

        } else {
            holderView = (HolderView) convertView.getTag();
        }

        final OrderQinsuEntity.DataBean.ListBean.OrderWaterInfoListBean listBean = list.get(position);

        // With no consultant object, the row uses the head_zxs image and the fixed label "咨询师".
        if (listBean.getConsultantUser() != null) {
            UntilGlide.loadCircleImage(context, listBean.getConsultantUser().getHeadImage(), holderView.iv_head);
            holderView.tv_name.setText(listBean.getConsultantUser().getName());
        } else {
            UntilGlide.loadCircleImage(context, R.mipmap.head_zxs, holderView.iv_head);
            holderView.tv_name.setText("咨询师");
        }

        holderView.tv_time.setText(listBean.getCreateTimeStr());
        holderView.tv_time_all.setText(listBean.getTotalTimeLength() + "分钟");
        holderView.tv_time_only.setText(listBean.getSurplusTimeLength() + "分钟");
        // Used minutes are total minus remaining: a total of 30 and a remaining 12 show "18分钟".
        holderView.tv_time_use.setText((listBean.getTotalTimeLength() - listBean.getSurplusTimeLength()) + "分钟");
        // The index is position plus one, so the first row shows "1".
        holderView.tv_num.setText("" + (position + 1));
        holderView.tv_order.setText("订单号:" + listBean.getOrderWaterNo());

        // The evaluate button shows only for business type "5" with an evaluation status other
        // than "1". Every other case hides it, which also resets a recycled row.
        if (listBean.getBusinessType().equals("5")) {
            if (listBean.getEvaluateStatus().equals("1"))
                holderView.tv_haop.setVisibility(View.GONE);
            else
                holderView.tv_haop.setVisibility(View.VISIBLE);

        } else
            holderView.tv_haop.setVisibility(View.GONE);

        // The listener is set on every bind so that a recycled row's button acts on the current
        // item rather than the one it showed before.
        holderView.tv_haop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DialogEvaluate.Builder builder = new DialogEvaluate.Builder(context);
                EvaluateDialogEntity evaluateDialogEntity = new EvaluateDialogEntity();
                // Without consultant data the dialog falls back to its placeholder name and head.
                evaluateDialogEntity.setId(listBean.getConsultantUser() == null ? null : listBean.getConsultantUser().getUserId());
                evaluateDialogEntity.setOrder(listBean.getOrderWaterNo());
                evaluateDialogEntity.setName(listBean.getConsultantUser() == null ? "" : listBean.getConsultantUser().getName());
                evaluateDialogEntity.setHead(listBean.getConsultantUser() == null ? "" : listBean.getConsultantUser().getHeadImage());
                // Type "2" is passed to the dialog unchanged. Order number and consultant fields
                // come from this entry.
                evaluateDialogEntity.setType("2");
                builder.setInfo(evaluateDialogEntity);
                builder.create().show();

                // The listener is registered after show(), which is in time because success only
                // follows a user action in the dialog.
                builder.setOnEcaluateLister(new DialogEvaluate.Builder.onEvaluate() {
                    @Override
                    public void success(String msg) {
                        // Setting the status to "1" and notifying the adapter re-binds the row,
                        // and the visibility rule above then hides the button.
                        listBean.setEvaluateStatus("1");
                        notifyDataSetChanged();
                    }

                    @Override
                    public void fair() {

                    }
                });
                builder.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                    }
                });
            }
        });

        return convertView;
    }

    private class HolderView {

        TextView tv_name, tv_order, tv_time, tv_time_all, tv_time_use, tv_time_only, tv_num,tv_haop;
        ImageView iv_head;
    }
}

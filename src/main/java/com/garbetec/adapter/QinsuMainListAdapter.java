/*
 * Binds each counsellor row of a list to a name, avatar, sex icon, online-status icon, tag chips,
 * a counsel count and a credential label, and starts the call flow from the row's call button. A
 * tap first requires login, then asks the server for an order with this counsellor through
 * checkAndStartCall. If the reply's status mapping is "1", a DialogPay is shown; otherwise
 * HxCallActivity opens with the order data. After a successful payment, the adapter posts an
 * EventBus event, repeats the order request and reports the result through putPayStatus.
 */
package com.garbetec.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garbetec.R;
import com.garbetec.activity.HxCallActivity;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.CreatOrderEntity;
import com.garbetec.entity.PayEntity;
import com.garbetec.entity.QingsuListEntity;
import com.garbetec.utils.BaseTools;
import com.garbetec.utils.base.UntilGlide;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilToast;
import com.garbetec.views.DialogPay;
import com.garbetec.views.tagGroup.Tag;
import com.garbetec.views.tagGroup.TagListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class QinsuMainListAdapter extends MBaseAdapter {

    /**
     * The Activity is needed both to inflate rows and to start HxCallActivity and DialogPay.
     */
    private Activity context;
    private List<QingsuListEntity.DataBean.ListBean> list;

    /**
     * The same list is passed to the base adapter and kept here, so getView reads rows by position
     * from it.
     */
    public QinsuMainListAdapter(Activity context, List<QingsuListEntity.DataBean.ListBean> list) {
        BaseAdapter(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        HolderView holderView;
        // A new row is inflated only when there is no recycled view, and its child views are
        // cached in a HolderView stored as the view's tag.
        if (convertView == null) {

            holderView = new HolderView();

            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_qingsu_list, null);

            holderView.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            holderView.iv_sex = (ImageView) convertView.findViewById(R.id.iv_sex);
            holderView.iv_status = (ImageView) convertView.findViewById(R.id.iv_status);

            holderView.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holderView.tv_level = (TextView) convertView.findViewById(R.id.tv_level);
            holderView.tv_num = (TextView) convertView.findViewById(R.id.tv_num);

            holderView.tagListView = (TagListView) convertView.findViewById(R.id.taglist);

            holderView.tv_call = (TextView) convertView.findViewById(R.id.tv_call);

            convertView.setTag(holderView);

        } else {
            holderView = (HolderView) convertView.getTag();
        }

        final QingsuListEntity.DataBean.ListBean listBean = list.get(position);

        holderView.tv_name.setText(listBean.getName());
        UntilGlide.loadCircleImage(context, listBean.getHeadImage(), holderView.iv_head);
        // A sex of 1 selects xingbienan, and any other value selects xingbienv.
        holderView.iv_sex.setImageResource(listBean.getSex() == 1 ? R.mipmap.xingbienan : R.mipmap.xingbienv);

        // Each of the online status values 0, 1 and 2 sets both the status icon and the call
        // button's top drawable, and clears any label left by a recycled row. Any other value
        // leaves whatever the recycled row showed.
        if (listBean.getOnlineStatus() == 0) {
            holderView.iv_status.setImageResource(R.mipmap.lxz1);
            holderView.tv_call.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.mipmap.bda2), null, null);
            holderView.tv_call.setText("");
        } else if (listBean.getOnlineStatus() == 1) {
            holderView.iv_status.setImageResource(R.mipmap.jtz1);
            holderView.tv_call.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.mipmap.bda2), null, null);
            holderView.tv_call.setText("");
        } else if (listBean.getOnlineStatus() == 2) {
            holderView.iv_status.setImageResource(R.mipmap.kxz1);
            holderView.tv_call.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.mipmap.bda1), null, null);
            holderView.tv_call.setText("");
        }

        // A non-empty order number overrides the call button set above, using the bda3 drawable
        // and the "继续倾诉" label.
        if (listBean.getOrderNo() != null && !listBean.getOrderNo().isEmpty()) {
            holderView.tv_call.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.mipmap.bda3), null, null);
            holderView.tv_call.setText("继续倾诉");
        }
        if (listBean.getOrderNo() != null && !listBean.getOrderNo().isEmpty())
            holderView.tv_call.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.mipmap.bda3), null, null);

        holderView.tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the user is not logged in, the tap does nothing further.
                if (!BaseTools.isLogin(context, true))
                    return;

                checkAndStartCall(listBean);
            }
        });

        // Tags are cleared first because a recycled row still holds the previous item's tags. With
        // a null or empty tag list, the row shows no tags.
        holderView.tagListView.clearAllTag();
        if (listBean.getTagList() != null && listBean.getTagList().size() > 0) {
            holderView.tagListView.initStyle(R.layout.view_tag, R.drawable.bg_guige_qingsu);
            for (int i = 0; i < listBean.getTagList().size(); i++) {
                Tag tag = new Tag();
                tag.setStatus(1);
                tag.setTitle(listBean.getTagList().get(i).getName());
                holderView.tagListView.addTag(tag);
            }
        }

        holderView.tv_num.setText(listBean.getConfideNum() + "人倾诉");
        // If the credentials list is null or empty, get(0) throws and the level label is left
        // blank.
        try {
            holderView.tv_level.setText("" + listBean.getConsultantCredentialsList().get(0).getCredentialsCategoryStr());
        } catch (Exception e) {
            holderView.tv_level.setText("");
        }

        return convertView;
    }

    /**
     * Requests an order number for this counsellor with business type "2", and branches on the
     * reply. The loading indicator stays up until either callback dismisses it.
     */
    private void checkAndStartCall(final QingsuListEntity.DataBean.ListBean listBean) {

        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("consultantUserId", listBean.getUserId());
        map.put("businessType", "2");
        UntilHttp.HttpRequest(context, ConstanUrl.confideApplyOrderNo, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {

                final CreatOrderEntity entity = new Gson().fromJson(response, CreatOrderEntity.class);

                dismissLoading();

                // A status mapping of "1" leads to the pay dialog. Any other value skips payment
                // and opens the call screen directly.
                if (entity.getData().getStatusMapping().equals("1")) {

                    final PayEntity payEntity = new PayEntity();
                    payEntity.setTitle(listBean.getName());
                    payEntity.setImg(listBean.getHeadImage());
                    payEntity.setContent("语音倾诉服务");

                    // The fee and order number come from the server reply. The type 2 matches the
                    // business type sent in the request.
                    final DialogPay dialogPay = new DialogPay(context, entity.getData().getOrderNo(), entity.getData().getFee(), 2, payEntity);
                    dialogPay.setOnPayReturn(new DialogPay.OnPayReturn() {
                        @Override
                        public void onResponse(String msg) {
                            UntilToast.ShowToast(msg);
                            // Only the exact message "支付成功" counts as success. It triggers the
                            // "QINSU" event, a fresh order request so the server's new status
                            // decides the next step, and a status report of "1". Any other message
                            // reports "0".
                            if (msg.equals("支付成功")) {
                                EventBus.getDefault().post("QINSU");
                                checkAndStartCall(listBean);
                                putPayStatus("1", entity.getData().getOrderNo(), "2");

                            } else
                                putPayStatus("0", entity.getData().getOrderNo(), "2");

                            dialogPay.dismiss();
                        }
                    }).show();

                } else {
                    // The call screen receives the counsellor id plus the reply's id, password,
                    // order number and business type under fixed keys.
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", listBean.getUserId());//倾诉师id
                    bundle.putString("mid", entity.getData().getId());
                    bundle.putString("pwd", entity.getData().getPassword());
                    bundle.putString("order", entity.getData().getOrderNo());
                    bundle.putString("type", entity.getData().getBusinessType());
                    BaseTools.startActivity(context, HxCallActivity.class, bundle);
                }
            }

            @Override
            public void onError(String msg, String response) {
                dismissLoading();
                UntilToast.ShowToast(msg);
            }
        });
    }

    /**
     * Caches a row's child views so findViewById runs only when the row is first inflated.
     */
    private class HolderView {

        ImageView iv_head, iv_sex, iv_status;
        TextView tv_name, tv_level, tv_num;
        TextView tv_call;
        TagListView tagListView;
    }

    /**
     * Reports a payment outcome for an order, for example status "1" with business type "2" after
     * a successful pay dialog. Both callbacks are empty, so the request's outcome is not acted on.
     */
    public void putPayStatus(String status, String order, String payType) {

        Map<String, String> map = new HashMap<>();
        map.put("orderNo", order);
        map.put("status", status);
        map.put("businessType", "" + payType);

        // The client time is sent as local time in the pattern yyyy-MM-dd HH:mm:ss.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        map.put("clientTimeStr", str);

        UntilHttp.HttpRequest(context, ConstanUrl.insertSdkOrderResult, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {

            }

            @Override
            public void onError(String msg, String response) {

            }
        });
    }
}

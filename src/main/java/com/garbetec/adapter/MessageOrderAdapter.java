/*
 * Lists order notifications, each row from item_msg_order showing the consultant's avatar, a
 * label, the message text, a time and a type caption. Each row has a chat button that opens
 * HxChatActivity for the consultant, and an order button that opens the order details. For a
 * missed voice order, the order button instead runs checkAndStartCall, which asks the server for
 * an order number and then either shows DialogPay when payment is needed or opens HxCallActivity
 * directly. After the payment dialog returns, putPayStatus reports the result, and a successful
 * payment runs checkAndStartCall again.
 */
package com.garbetec.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garbetec.R;
import com.garbetec.activity.AdviceOrderItemActivity;
import com.garbetec.activity.HxCallActivity;
import com.garbetec.activity.HxChatActivity;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.CreatOrderEntity;
import com.garbetec.entity.OrderMsgEntity;
import com.garbetec.entity.PayEntity;
import com.garbetec.utils.BaseTools;
import com.garbetec.utils.base.UntilGlide;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilToast;
import com.garbetec.views.DialogPay;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MessageOrderAdapter extends MBaseAdapter {

    private Context context;
    private List<OrderMsgEntity.DataBean.ListBean> list;

    public MessageOrderAdapter(Context context, List<OrderMsgEntity.DataBean.ListBean> list) {
        BaseAdapter(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        HolderView holderView;
        if (view == null) {
            holderView = new HolderView();
            view = LayoutInflater.from(context).inflate(R.layout.item_msg_order, null);
            holderView.tv_call = (TextView) view.findViewById(R.id.tv_call);
            holderView.tv_order = (TextView) view.findViewById(R.id.tv_order);
            holderView.tv_content = (TextView) view.findViewById(R.id.tv_content);
            holderView.tv_time = (TextView) view.findViewById(R.id.tv_time);
            holderView.tv_type = (TextView) view.findViewById(R.id.tv_type);
            holderView.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holderView.iv_head = (ImageView) view.findViewById(R.id.iv_head);
            view.setTag(holderView);
        } else {
            holderView = (HolderView) view.getTag();
        }
        final OrderMsgEntity.DataBean.ListBean listBean = list.get(i);

        // getConsultant() and its head image must be non-null for every item, since both are
        // dereferenced here and below. An empty URL falls back to the head_zxs resource.
        UntilGlide.loadCircleImage(context, listBean.getConsultant().getHeadImage().isEmpty() ?
                R.mipmap.head_zxs : listBean.getConsultant().getHeadImage(), holderView.iv_head);
        holderView.tv_time.setText(listBean.getCreateTimeStr());
        String name = listBean.getConsultant().getUsername();
        // The name view never shows the username itself: a non-empty username gives the fixed
        // label "倾诉师", and an empty one gives blank text.
        holderView.tv_name.setText(name.isEmpty() ? "" : "倾诉师");
        holderView.tv_content.setText(listBean.getMsg());
        // A new listener is set on each bind, so a click uses this position's bean rather than the
        // one the recycled view held before.
        holderView.tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, HxChatActivity.class);
                intent.putExtra("name", listBean.getConsultant().getName());
                intent.putExtra("head", listBean.getConsultant().getHeadImage());
                intent.putExtra("id", listBean.getConsultant().getUserId());
                context.startActivity(intent);
            }
        });

        // The default action opens the order details with the whole item as JSON. Missed voice
        // orders replace this listener and the "查看订单" style below; the view may come from a
        // voice-order row, so both are reset here.
        holderView.tv_order.setText("查看订单");
        holderView.tv_order.setTextColor(ContextCompat.getColor(context, R.color.textcolor_blue));
        holderView.tv_order.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_blue_trans_radius4));
        holderView.tv_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseTools.startActivity(context, AdviceOrderItemActivity.class, "info", new Gson().toJson(listBean));
            }
        });

        // Business type 5 hides the chat button; every other type shows it again, which a recycled
        // row needs.
        if (listBean.getOrderInfo().getBusinessType() == 5) {
            holderView.tv_call.setVisibility(View.GONE);
        } else {
            holderView.tv_call.setVisibility(View.VISIBLE);
        }

        // Message types 1 to 4 each set their own caption; any other value leaves tv_type as the
        // reused view had it.
        if (listBean.getMessageType() == 1) {
            holderView.tv_type.setText("预约提醒");
        }
        if (listBean.getMessageType() == 2) {
            holderView.tv_type.setText("单前提醒");
        }
        if (listBean.getMessageType() == 3) {
            holderView.tv_type.setText("单后提醒");
        }
        if (listBean.getMessageType() == 4) {

            // Only a missed order of business type 2 turns the order button into a call button;
            // other missed orders keep the default order-details action set above.
            if (listBean.getOrderInfo().getBusinessType() == 2) {
                holderView.tv_type.setText("未接提醒");
                holderView.tv_order.setText("立即拨打");
                holderView.tv_order.setTextColor(ContextCompat.getColor(context, R.color.white));
                holderView.tv_order.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_radiu4_blue));
                //语音单，点击直接拨打
                holderView.tv_order.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkAndStartCall(listBean);
                    }
                });
            } else {
                holderView.tv_type.setText("未接提醒");
            }

        }
        return view;
    }

    private class HolderView {
        ImageView iv_head;
        TextView tv_time, tv_call, tv_order, tv_type, tv_name, tv_content;
    }

    /**
     * Reports a payment result for an order to insertSdkOrderResult, with the device's current
     * time attached. Both callbacks are empty, so the outcome of the request is not passed back to
     * the caller.
     */
    public void putPayStatus(String payStatus, String order, String businessType) {
        //status	    订单支付状态，1=成功，0=失败
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", order);
        params.put("status", payStatus);
        params.put("businessType", businessType + "");
        // The pattern gives a 24-hour year-month-day hour:minute:second string in the device's
        // default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curData = new Date(System.currentTimeMillis());
        String clientTimeStr = sdf.format(curData);
        params.put("clientTimeStr", clientTimeStr);
        UntilHttp.HttpRequest(context, ConstanUrl.insertSdkOrderResult, params, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String url, String response) {
            }

            @Override
            public void onError(String url, String message) {
            }
        });
    }

    /**
     * Starts a voice call to the bean's consultant once the server has issued an order. The
     * request always asks for business type "2". The showLoading call here is paired with
     * dismissLoading in both callbacks, before the result is acted on.
     */
    private void checkAndStartCall(final OrderMsgEntity.DataBean.ListBean listBean) {
        //statusMapping 为 "1" 时需先支付，否则直接发起通话
        showLoading();
        Map<String, String> params = new HashMap<String, String>();
        params.put("consultantUserId", listBean.getConsultantUserId());
        params.put("businessType", "2");
        UntilHttp.HttpRequest(context, ConstanUrl.confideApplyOrderNo, params, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String url, String response) {
                final CreatOrderEntity creatOrderEntity = new Gson().fromJson(response, CreatOrderEntity.class);
                dismissLoading();
                if (creatOrderEntity.getData().getStatusMapping().equals("1")) {
                    // The payment dialog is given the issued order number, the fee, business type
                    // 2 and a PayEntity with the consultant's name, avatar and a fixed service
                    // caption.
                    PayEntity payEntity = new PayEntity();
                    payEntity.setTitle(listBean.getConsultant().getName());
                    payEntity.setImg(listBean.getConsultant().getHeadImage());
                    payEntity.setContent("语音倾诉服务");
                    final DialogPay dialogPay = new DialogPay(context, creatOrderEntity.getData().getOrderNo(), creatOrderEntity.getData().getFee(), 2, payEntity);
                    dialogPay.setOnPayReturn(new DialogPay.OnPayReturn() {
                        @Override
                        public void onResponse(String msg) {
                            UntilToast.ShowToast(msg);
                            // Only the exact message "支付成功" counts as success. On success, the
                            // code posts the string "QINSU" on the default EventBus, repeats
                            // checkAndStartCall so a fresh order request decides whether the call
                            // can start, and reports status 1. Any other message reports status 0.
                            // Either way, the dialog is closed.
                            if (msg.equals("支付成功")) {
                                EventBus.getDefault().post("QINSU");
                                checkAndStartCall(listBean);
                                putPayStatus("1", creatOrderEntity.getData().getOrderNo(), "2");
                            } else {
                                putPayStatus("0", creatOrderEntity.getData().getOrderNo(), "2");
                            }
                            dialogPay.dismiss();
                        }
                    }).show();
                } else {
                    // No payment is needed here: the call screen receives the consultant id, plus
                    // the id, password, order number and business type from the order response, as
                    // strings in a Bundle.
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", listBean.getConsultantUserId());
                    bundle.putString("mid", creatOrderEntity.getData().getId());
                    bundle.putString("pwd", creatOrderEntity.getData().getPassword());
                    bundle.putString("order", creatOrderEntity.getData().getOrderNo());
                    bundle.putString("type", creatOrderEntity.getData().getBusinessType());
                    BaseTools.startActivity(context, HxCallActivity.class, bundle);
                }
            }

            @Override
            public void onError(String msg, String response) {
                // On a failed request, dismissLoading runs and the error message is shown as a
                // toast; no call or dialog follows.
                dismissLoading();
                UntilToast.ShowToast(msg);
            }
        });
    }
}

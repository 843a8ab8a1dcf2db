/*
 * Shows each order in a list as one row, with its status label, buttons and panels chosen by the
 * order's status code and business type, and wires those buttons to chat, call, payment,
 * evaluation and detail screens. getView binds a recycled row through HolderView and then runs at
 * most one status block: 1 or 10 for awaiting payment, 2 for in progress, 3 for completed, and 4
 * to 9 for fixed labels. DialogPay results are reported to the server through putPayStatus. toCall
 * asks the server to start the service before it opens the call screen. sureQinsu gets a quote,
 * creates an immediate order, and then either asks for payment and starts over or opens the
 * waiting screen.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garbetec.R;
import com.garbetec.activity.HxCallActivity;
import com.garbetec.activity.HxCallWaitActivity;
import com.garbetec.activity.HxChatActivity;
import com.garbetec.activity.QinsuOrderDetailsActivity;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.CreatMeetInfoEntity;
import com.garbetec.entity.CreatOrderEntity;
import com.garbetec.entity.EvaluateDialogEntity;
import com.garbetec.entity.OrderQinsuEntity;
import com.garbetec.entity.PayEntity;
import com.garbetec.entity.QinsuPriceEntity;
import com.garbetec.utils.BaseTools;
import com.garbetec.utils.base.UntilGlide;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilToast;
import com.garbetec.views.DialogEvaluate;
import com.garbetec.views.DialogPay;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter for the order list; the context and list it keeps are read by getView, by the click
 * handlers it installs and by the network callbacks.
 */
public class OrderQinsuAdapter extends MBaseAdapter {
    /**
     * Used to inflate rows, to start activities, to build dialogs and as the context for every
     * UntilHttp request.
     */
    private Context context;
    /**
     * The same list object the caller passed in, not a copy; getView reads it by position.
     */
    private List<OrderQinsuEntity.DataBean.ListBean> list;

    /**
     * Hands context and list to the superclass through BaseAdapter, then keeps its own references
     * for the members below.
     */
    public OrderQinsuAdapter(Context context, List<OrderQinsuEntity.DataBean.ListBean> list) {
        BaseAdapter(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Null at first because it is filled in one of two ways; since it is assigned twice,
        // anonymous listeners cannot capture it directly.
        HolderView holderView = null;
        // First use of a row: inflate item_order_qinsu and cache each child view in a HolderView
        // stored as the row's tag, so that later binds skip findViewById.
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_qinsu, null);
            holderView.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            holderView.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holderView.tv_order = (TextView) convertView.findViewById(R.id.tv_order);
            holderView.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holderView.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            holderView.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holderView.tv_sure = (TextView) convertView.findViewById(R.id.tv_sure);
            holderView.tv_timeAll = (TextView) convertView.findViewById(R.id.tv_time_all);
            holderView.tv_time_only = (TextView) convertView.findViewById(R.id.tv_time_only);
            holderView.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holderView.tv_call = (TextView) convertView.findViewById(R.id.tv_call);
            holderView.tv_call2 = (TextView) convertView.findViewById(R.id.tv_call2);
            holderView.lin1 = (LinearLayout) convertView.findViewById(R.id.lin1);
            holderView.lin2 = (LinearLayout) convertView.findViewById(R.id.lin2);
            holderView.tv_bussiness = (TextView) convertView.findViewById(R.id.tv_bussiness);
            holderView.lin_details = (LinearLayout) convertView.findViewById(R.id.lin_details);
            holderView.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            convertView.setTag(holderView);
        } else {
            // Recycled row: its views still show the previous order until the lines below
            // overwrite them.
            holderView = (HolderView) convertView.getTag();
        }
        // Final so that each listener created below captures this row's order; tv_call and
        // tv_call2 get new listeners on every bind, and tv_sure and lin_details get them in the
        // branches that show them.
        final OrderQinsuEntity.DataBean.ListBean listBean = list.get(position);
        // With a counsellor, an empty head image falls back to the head_zxs drawable and an empty
        // name to "咨询师"; without one, the row shows that drawable and "倾听者".
        if (listBean.getConsultant() != null) {
            // The image argument is either a drawable id or an image string, so loadCircleImage
            // receives an Object.
            UntilGlide.loadCircleImage(context, listBean.getConsultant().getHeadImage().isEmpty() ? R.mipmap.head_zxs : listBean.getConsultant().getHeadImage(), holderView.iv_head);
            holderView.tv_name.setText(listBean.getConsultant().getName().isEmpty() ? "咨询师" : listBean.getConsultant().getName());
        } else {
            UntilGlide.loadCircleImage(context, R.mipmap.head_zxs, holderView.iv_head);
            holderView.tv_name.setText("倾听者");
        }
        holderView.tv_time.setText(listBean.getCreateTimeStr());
        holderView.tv_order.setText(listBean.getOrderNo());
        // Built from the applied length, for example 30 gives "倾诉时长：30分钟".
        holderView.tv_timeAll.setText("倾诉时长：" + listBean.getApplyTimeLength() + "分钟");
        // Business type 2 is labelled "倾诉订单"; any other value, including 5, is labelled "立即倾诉订单".
        holderView.tv_bussiness.setText(listBean.getBusinessType() == 2 ? "倾诉订单" : "立即倾诉订单");
        // Rows are recycled, so these two views are hidden first and only the status 2 and 3
        // branches show them again; the name, which pending type 5 rows hide, is shown again.
        holderView.lin_details.setVisibility(View.GONE);
        holderView.tv_num.setVisibility(View.GONE);
        holderView.tv_name.setVisibility(View.VISIBLE);
        // Opens the chat with the counsellor's name, head image and user id. It reads the
        // counsellor, and the status 2 block hides this button when there is none.
        holderView.tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HxChatActivity.class);
                intent.putExtra("name", listBean.getConsultant().getName());
                intent.putExtra("head", listBean.getConsultant().getHeadImage());
                intent.putExtra("id", listBean.getConsultant().getUserId());
                context.startActivity(intent);
            }
        });
        // Default call action for every row; the status 2 block replaces it with sureQinsu for
        // business type 5.
        holderView.tv_call2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toCall(listBean);
            }
        });


        // Awaiting payment: lin1 shows the fee in yellow, lin2 and the remaining time are hidden,
        // and "重新支付" opens DialogPay for this order number and fee.
        if (listBean.getStatus() == 1 || listBean.getStatus() == 10) {
            holderView.tv_status.setText("待支付");
            holderView.tv_sure.setText("重新支付");
            holderView.tv_sure.setVisibility(View.VISIBLE);
            holderView.lin1.setVisibility(View.VISIBLE);
            holderView.lin2.setVisibility(View.GONE);
            holderView.tv_time_only.setVisibility(View.GONE);
            holderView.tv_price.setTextColor(ContextCompat.getColor(context, R.color.yellow));
            holderView.tv_price.setText("￥" + listBean.getFee());
            holderView.tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PayEntity payEntity = new PayEntity();
                    // An immediate confide has no counsellor before one takes it: it pays as "匿名",
                    // as when it was ordered.
                    payEntity.setTitle(listBean.getConsultant() == null ? "匿名" : listBean.getConsultant().getName());
                    payEntity.setImg(listBean.getConsultant() == null ? (Object) R.mipmap.tx_nm : listBean.getConsultant().getHeadImage());
                    payEntity.setContent("倾诉服务");
                    // The 2 passed here is also the business type that putPayStatus reports for
                    // this payment.
                    final DialogPay dialogPay = new DialogPay(context, listBean.getOrderNo(), listBean.getFee(), 2, payEntity);
                    dialogPay.setOnPayReturn(new DialogPay.OnPayReturn() {
                        @Override
                        public void onResponse(String msg) {
                            UntilToast.ShowToast(msg);
                            // Success is detected only by an exact match with "支付成功"; any other
                            // message is reported to the server as status "0".
                            if (msg.equals("支付成功")) {
                                // Posts the plain string "ORDER" on the default EventBus so that
                                // any subscriber to that event can react to the payment.
                                EventBus.getDefault().post("ORDER");
                                putPayStatus("1", listBean.getOrderNo(), "2");
                            } else {
                                putPayStatus("0", listBean.getOrderNo(), "2");
                            }
                            // Dismissed after the result is reported, on success and failure
                            // alike.
                            dialogPay.dismiss();

                        }
                    }).show();
                }
            });
        }
        // In progress: lin2 with the remaining time replaces lin1, and "立即拨打" becomes the main
        // button.
        if (listBean.getStatus() == 2) {
            holderView.tv_status.setText("待完成");
            holderView.tv_sure.setText("立即拨打");
            holderView.tv_sure.setVisibility(View.VISIBLE);
            // The chat needs the counsellor, which an immediate confide has only once one took it.
            holderView.tv_call.setVisibility(listBean.getConsultant() == null ? View.GONE : View.VISIBLE);
            holderView.lin1.setVisibility(View.GONE);
            holderView.lin2.setVisibility(View.VISIBLE);
            holderView.tv_time_only.setVisibility(View.VISIBLE);
            holderView.tv_time_only.setTextColor(ContextCompat.getColor(context, R.color.textcolor1));
            // For example, a remaining length of 12 shows "剩余时长：12分钟".
            holderView.tv_time_only.setText("剩余时长：" + listBean.getSurplusTimeLength() + "分钟");
            holderView.tv_price.setText("￥" + listBean.getFee());
            // The list must not be null here. The details link appears only with more than one
            // record: a size of 1 keeps it hidden and a size of 3 shows it.
            if (listBean.getOrderWaterInfoList().size() > 1) {
                holderView.lin_details.setVisibility(View.VISIBLE);
            }
            // The details screen receives the records as a Gson JSON string, the creation time,
            // the status as a string and the business type as an int.
            holderView.lin_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, QinsuOrderDetailsActivity.class);
                    intent.putExtra("info", new Gson().toJson(listBean.getOrderWaterInfoList()));
                    intent.putExtra("time", listBean.getCreateTimeStr());
                    intent.putExtra("status", listBean.getStatus() + "");
                    intent.putExtra("type", listBean.getBusinessType());
                    context.startActivity(intent);
                }
            });
            // Type 5 rows hide the name and show "+" and the record count, for example "+3". Their
            // call button starts a new immediate confide through sureQinsu, which does not use
            // this row's order.
            if (listBean.getBusinessType() == 5) {
                holderView.tv_name.setVisibility(View.GONE);
                holderView.tv_num.setVisibility(View.VISIBLE);
                holderView.tv_num.setText("+" + listBean.getOrderWaterInfoList().size());
                holderView.tv_call2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sureQinsu();
                    }
                });
            }
            // Type 2 rows show the name and keep the same toCall action that was set above.
            if (listBean.getBusinessType() == 2) {
                holderView.tv_name.setVisibility(View.VISIBLE);
                holderView.tv_call2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toCall(listBean);
                    }
                });

            }
            // "立即拨打" does what the row's call button does for this business type.
            final View call2 = holderView.tv_call2;
            // performClick runs whichever listener tv_call2 holds at click time, so this button
            // follows the business type branch above; the view is copied into a final local
            // because holderView cannot be captured.
            holderView.tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    call2.performClick();
                }
            });
        }
        // Completed: an evaluateStatus of 1 hides the button, and any other value shows "去好评".
        if (listBean.getStatus() == 3) {
            if (listBean.getEvaluateStatus() == 1) {
                holderView.tv_sure.setVisibility(View.GONE);
            } else {
                holderView.tv_sure.setText("去好评");
                holderView.tv_sure.setVisibility(View.VISIBLE);
                holderView.tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The evaluation dialog is filled from the counsellor's head image, user
                        // id and name, together with the order number and type "1".
                        DialogEvaluate.Builder builder = new DialogEvaluate.Builder(context);
                        EvaluateDialogEntity evaluateDialogEntity = new EvaluateDialogEntity();
                        evaluateDialogEntity.setHead(listBean.getConsultant().getHeadImage());
                        evaluateDialogEntity.setId(listBean.getConsultant().getUserId());
                        evaluateDialogEntity.setName(listBean.getConsultant().getName());
                        evaluateDialogEntity.setOrder(listBean.getOrderNo());
                        evaluateDialogEntity.setType("1");
                        builder.setInfo(evaluateDialogEntity).create().show();
                    }
                });
            }
            // Set whatever the evaluation state, and lin1 shows the yellow fee as it does for
            // pending payment.
            holderView.tv_status.setText("已完成");
            holderView.lin1.setVisibility(View.VISIBLE);
            holderView.lin2.setVisibility(View.GONE);
            holderView.tv_time_only.setVisibility(View.GONE);
            holderView.tv_price.setVisibility(View.VISIBLE);
            holderView.tv_price.setTextColor(ContextCompat.getColor(context, R.color.yellow));
            holderView.tv_price.setText("￥" + listBean.getFee());
            // Same details rule and extras as for status 2: the link appears only with more than
            // one record.
            if (listBean.getOrderWaterInfoList().size() > 1) {
                holderView.lin_details.setVisibility(View.VISIBLE);
            }
            holderView.lin_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, QinsuOrderDetailsActivity.class);
                    intent.putExtra("info", new Gson().toJson(listBean.getOrderWaterInfoList()));
                    intent.putExtra("time", listBean.getCreateTimeStr());
                    intent.putExtra("type", listBean.getBusinessType());
                    intent.putExtra("status", listBean.getStatus() + "");
                    context.startActivity(intent);
                }
            });
        }

        // Statuses 4 to 9 differ only in their label; each one hides tv_sure and the remaining
        // time and shows lin1 with the yellow fee. Status 4 reads "取消订单".
        if (listBean.getStatus() == 4) {
            holderView.tv_status.setText("取消订单");
            holderView.tv_sure.setVisibility(View.GONE);
            holderView.lin1.setVisibility(View.VISIBLE);
            holderView.lin2.setVisibility(View.GONE);
            holderView.tv_time_only.setVisibility(View.GONE);
            holderView.tv_price.setVisibility(View.VISIBLE);
            holderView.tv_price.setTextColor(ContextCompat.getColor(context, R.color.yellow));
            holderView.tv_price.setText("￥" + listBean.getFee());
        }
        // Status 5 reads "退款中", a refund in progress.
        if (listBean.getStatus() == 5) {
            holderView.tv_status.setText("退款中");
            holderView.tv_sure.setVisibility(View.GONE);
            holderView.lin1.setVisibility(View.VISIBLE);
            holderView.lin2.setVisibility(View.GONE);
            holderView.tv_time_only.setVisibility(View.GONE);
            holderView.tv_price.setVisibility(View.VISIBLE);
            holderView.tv_price.setTextColor(ContextCompat.getColor(context, R.color.yellow));
            holderView.tv_price.setText("￥" + listBean.getFee());
        }
        // Status 6 reads "退款完成", a refund done.
        if (listBean.getStatus() == 6) {
            holderView.tv_status.setText("退款完成");
            holderView.tv_sure.setVisibility(View.GONE);
            holderView.lin1.setVisibility(View.VISIBLE);
            holderView.lin2.setVisibility(View.GONE);
            holderView.tv_time_only.setVisibility(View.GONE);
            holderView.tv_price.setVisibility(View.VISIBLE);
            holderView.tv_price.setTextColor(ContextCompat.getColor(context, R.color.yellow));
            holderView.tv_price.setText("￥" + listBean.getFee());
        }
        // Status 7 reads "确认咨询".
        if (listBean.getStatus() == 7) {
            holderView.tv_status.setText("确认咨询");
            holderView.tv_sure.setVisibility(View.GONE);
            holderView.lin1.setVisibility(View.VISIBLE);
            holderView.lin2.setVisibility(View.GONE);
            holderView.tv_time_only.setVisibility(View.GONE);
            holderView.tv_price.setVisibility(View.VISIBLE);
            holderView.tv_price.setTextColor(ContextCompat.getColor(context, R.color.yellow));
            holderView.tv_price.setText("￥" + listBean.getFee());
        }
        // Status 8 reads "信息填写不完整".
        if (listBean.getStatus() == 8) {
            holderView.tv_status.setText("信息填写不完整");
            holderView.tv_sure.setVisibility(View.GONE);
            holderView.lin1.setVisibility(View.VISIBLE);
            holderView.lin2.setVisibility(View.GONE);
            holderView.tv_time_only.setVisibility(View.GONE);
            holderView.tv_price.setVisibility(View.VISIBLE);
            holderView.tv_price.setTextColor(ContextCompat.getColor(context, R.color.yellow));
            holderView.tv_price.setText("￥" + listBean.getFee());
        }
        // Status 9 reads "已评价". A status outside 1 to 10 matches no block, so the row keeps the
        // label and visibility a recycled view had.
        if (listBean.getStatus() == 9) {
            holderView.tv_status.setText("已评价");
            holderView.tv_sure.setVisibility(View.GONE);
            holderView.lin1.setVisibility(View.VISIBLE);
            holderView.lin2.setVisibility(View.GONE);
            holderView.tv_time_only.setVisibility(View.GONE);
            holderView.tv_price.setVisibility(View.VISIBLE);
            holderView.tv_price.setTextColor(ContextCompat.getColor(context, R.color.yellow));
            holderView.tv_price.setText("￥" + listBean.getFee());
        }
        // The returned row is the recycled or newly inflated view, with its holder still attached
        // as its tag.
        return convertView;
    }

    /**
     * Reports a payment result to insertSdkOrderResult. The callers pass "1" after "支付成功" and "0"
     * otherwise, and payType is sent as businessType.
     */
    public void putPayStatus(String status, String order, String payType) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", order);
        map.put("status", status);
        map.put("businessType", payType + "");
        // clientTimeStr is the device's current time in its default time zone, in the form
        // "yyyy-MM-dd HH:mm:ss".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        map.put("clientTimeStr", str);
        // Both callbacks are empty, so the server's reply and any error are not shown to the user.
        UntilHttp.HttpRequest(context, ConstanUrl.insertSdkOrderResult, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {

            }

            @Override
            public void onError(String msg, String response) {

            }
        });
    }

    /**
     * Child views of one row, found once at inflation and reused through the row's tag on every
     * later bind.
     */
    private class HolderView {
        ImageView iv_head;
        TextView tv_name;
        TextView tv_order;
        TextView tv_time;
        TextView tv_status;
        TextView tv_sure;
        TextView tv_timeAll;
        TextView tv_time_only;
        TextView tv_price;
        TextView tv_call;
        TextView tv_call2;
        LinearLayout lin1;
        LinearLayout lin2;
        TextView tv_bussiness;
        LinearLayout lin_details;
        TextView tv_num;
    }

    /**
     * @describe：发起拨打
     */
    private void toCall(OrderQinsuEntity.DataBean.ListBean listBean) {
        // The loading indicator stays up until the request returns; both the success path and the
        // error path dismiss it.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", listBean.getOrderNo());
        // Needs a non-null counsellor. The counsellor fills both consultantUserId and
        // recipientUserId, and the signed-in user fills both ownerUserId and originatorUserId.
        map.put("consultantUserId", listBean.getConsultant().getUserId());
        map.put("ownerUserId", BaseApplicaiton.getApplication().getUserInfo().getUserId());
        map.put("businessType", listBean.getBusinessType() + "");
        map.put("originatorUserId", BaseApplicaiton.getApplication().getUserInfo().getUserId());
        map.put("recipientUserId", listBean.getConsultant().getUserId());
        UntilHttp.HttpRequest(context, ConstanUrl.initiatingConsultingService, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                dismissLoading();
                // The response is parsed as CreatMeetInfoEntity, and its meeting id, password and
                // order number go to HxCallActivity.
                CreatMeetInfoEntity entity = new Gson().fromJson(response, CreatMeetInfoEntity.class);
                Intent intent = new Intent(context, HxCallActivity.class);
                intent.putExtra("uid", listBean.getConsultant().getUserId());
                intent.putExtra("mid", entity.getData().getId());
                intent.putExtra("pwd", entity.getData().getPassword());
                // The order number sent on comes from the server's reply, not from the row.
                intent.putExtra("order", entity.getData().getOrderNo());
                intent.putExtra("type", listBean.getBusinessType());
                context.startActivity(intent);
            }

            @Override
            public void onError(String msg, String response) {
                // On failure only the server's message is shown, and no screen is opened.
                dismissLoading();
                UntilToast.ShowToast(msg);
            }
        });
    }

    /**
     * 立即倾诉：获取报价并创建订单，未支付时弹出支付框，否则进入等待接听页
     */
    private void sureQinsu() {
        // Two requests are chained here, and the loading indicator stays up until the second one
        // answers or either one fails.
        showLoading();
        // The quote request sends an empty parameter map; its reply supplies the time length and
        // price for the new order.
        UntilHttp.HttpRequest(context, ConstanUrl.getImmediateConfideQuotation, new HashMap(), new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                QinsuPriceEntity priceEntity = new Gson().fromJson(response, QinsuPriceEntity.class);
                Map<String, String> map = new HashMap<>();
                // The new order is created with business type "2", the quoted length as
                // applyTimeLength, the quoted price as fee, and the current device time.
                map.put("businessType", "2");
                map.put("applyTimeLength", priceEntity.getData().getTimeValue());
                map.put("fee", priceEntity.getData().getPriceValue());
                map.put("clientTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                UntilHttp.HttpRequest(context, ConstanUrl.immediateConfideApplyOrderNo, map, new UntilHttp.CallBack() {
                    @Override
                    public void onResponse(String data, String response) {
                        dismissLoading();
                        final CreatOrderEntity entity = new Gson().fromJson(response, CreatOrderEntity.class);
                        // A statusMapping of "1" means the order still needs payment; any other
                        // value goes straight to the waiting screen.
                        if (entity.getData().getStatusMapping().equals("1")) {
                            PayEntity payEntity = new PayEntity();
                            // Shown as "匿名" with the tx_nm image, as when a pending immediate
                            // order is paid from its row.
                            payEntity.setTitle("匿名");
                            payEntity.setImg(R.mipmap.tx_nm);
                            payEntity.setContent("语音倾诉服务");
                            final DialogPay dialogPay = new DialogPay(context, entity.getData().getOrderNo(), entity.getData().getFee(), 2, payEntity);
                            dialogPay.setOnPayReturn(new DialogPay.OnPayReturn() {
                                @Override
                                public void onResponse(String msg) {
                                    UntilToast.ShowToast(msg);
                                    if (msg.equals("支付成功")) {
                                        // After a successful payment the whole flow starts again:
                                        // a new quote and order request runs, and this time it
                                        // should reach the waiting screen. The success report is
                                        // sent along with it.
                                        sureQinsu();
                                        putPayStatus("1", entity.getData().getOrderNo(), "2");
                                    } else {
                                        putPayStatus("0", entity.getData().getOrderNo(), "2");
                                    }
                                    dialogPay.dismiss();

                                }
                            }).show();
                        } else {
                            // The waiting screen receives the order water number under the key
                            // "orderNo" in a Bundle passed to BaseTools.startActivity.
                            Bundle bundle = new Bundle();
                            bundle.putString("orderNo", entity.getData().getOrderWaterNo());
                            BaseTools.startActivity(context, HxCallWaitActivity.class, bundle);
                        }
                    }

                    @Override
                    public void onError(String msg, String response) {
                        // An order creation failure hides the loading indicator and shows the
                        // server's message.
                        dismissLoading();
                        UntilToast.ShowToast(msg);
                    }
                });
            }

            @Override
            public void onError(String msg, String response) {
                // A quote failure shows the message and hides the loading indicator; no order is
                // created.
                UntilToast.ShowToast(msg);
                dismissLoading();
            }
        });
    }

}

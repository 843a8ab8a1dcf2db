/*
 * Renders each consultation order as a list row, picking the status label, price and action button
 * from the order's numeric status. Unpaid orders open a payment dialog. The payment outcome is
 * toasted, broadcast as "ORDER" on EventBus when it succeeds, and reported to the server through
 * putPayStatus. Completed orders the user has not yet confirmed open a confirm dialog that posts
 * to confirmOrder. On success that callback marks the row's entity confirmed and refreshes the
 * list, so the row is rebuilt with the evaluation action. Row views are reused through a
 * HolderView kept in each view's tag.
 */
package com.garbetec.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garbetec.R;
import com.garbetec.activity.HxChatActivity;
import com.garbetec.activity.QinsuOrderDetailsActivity;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.EvaluateDialogEntity;
import com.garbetec.entity.OrderQinsuEntity;
import com.garbetec.entity.PayEntity;
import com.garbetec.utils.base.UntilGlide;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilToast;
import com.garbetec.views.DialogDefault;
import com.garbetec.views.DialogEvaluate;
import com.garbetec.views.DialogPay;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * List adapter for order rows; the base class receives the same context and list, and getView here
 * builds every row.
 */
public class OrderAdviceAdapter extends MBaseAdapter {


    /**
     * Rows read entries from this list by position; the confirm callback changes an entry in
     * place, so the caller's list objects change too.
     */
    private List<OrderQinsuEntity.DataBean.ListBean> list;
    /**
     * Used to inflate rows, build the pay, evaluate and confirm dialogs, make HTTP requests and
     * start the chat and details activities.
     */
    private Context context;

    /**
     * Hands context and list to the base class setup first, then keeps its own references for
     * getView and putPayStatus.
     */
    public OrderAdviceAdapter(final Context context, final List<OrderQinsuEntity.DataBean.ListBean> list) {
        BaseAdapter(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // View-holder pattern: each row's child views are looked up once and reused while the row
        // view is recycled.
        HolderView holderView;
        if (null == view) {
            holderView = new HolderView();
            // Inflating with a null parent means the list applies its own default layout params to
            // the row root.
            view = LayoutInflater.from(context).inflate(R.layout.item_order_advice, null);
            holderView.iv_head = (ImageView) view.findViewById(R.id.iv_head);
            holderView.tv_name = view.findViewById(R.id.tv_name);
            holderView.tv_start = view.findViewById(R.id.tv_start);
            holderView.tv_time = view.findViewById(R.id.tv_time);
            holderView.tv_status = view.findViewById(R.id.tv_status);
            holderView.tv_time = view.findViewById(R.id.tv_time);
            holderView.tv_sure = view.findViewById(R.id.tv_sure);
            holderView.tv_type = view.findViewById(R.id.tv_type);
            holderView.tv_price = view.findViewById(R.id.tv_price);
            holderView.tv_call = view.findViewById(R.id.tv_call);
            holderView.lin_details = view.findViewById(R.id.lin_details);
            holderView.tv_order = view.findViewById(R.id.tv_order);
            // The holder is stored in the tag so a recycled row skips every findViewById on later
            // binds.
            view.setTag(holderView);
        } else {
            holderView = (HolderView) view.getTag();
        }

        // Each listener below captures this entry and is set again on every bind, so a recycled
        // row always acts on the order it currently shows.
        final OrderQinsuEntity.DataBean.ListBean listBean = list.get(i);
        // Rows are recycled, so the enabled state, the chat button and the details link from an
        // earlier order are reset here before the status branches set them again.
        holderView.tv_sure.setEnabled(true);
        holderView.tv_call.setVisibility(View.GONE);
        holderView.lin_details.setVisibility(View.GONE);

        // Only contactType 1 is labelled voice; every other value, including 0 and unknown codes,
        // is labelled video.
        if(listBean.getContactType() == 1){
            holderView.tv_type.setText("咨询方式：语音咨询");
        } else {
            holderView.tv_type.setText("咨询方式：视频咨询");
        }

        holderView.tv_start.setText("开始时间：" + listBean.getApplyStartDateTimeStr());
        holderView.tv_order.setText(listBean.getOrderNo());

        //待付款
        if (listBean.getStatus() == 1||listBean.getStatus() == 10) {

            // Statuses 1 and 10 share this pay-again branch.
            holderView.tv_status.setText("待支付");
            holderView.tv_sure.setText("重新支付");
            holderView.tv_sure.setVisibility(View.VISIBLE);
            holderView.tv_price.setText("￥" + listBean.getFee());
            holderView.tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PayEntity payEntity = new PayEntity();
                    // Without the consultant the dialog shows the row's placeholder name and head.
                    payEntity.setTitle(listBean.getConsultant() == null ? "咨询师" : listBean.getConsultant().getName());
                    payEntity.setImg(listBean.getConsultant() == null ? (Object) R.mipmap.head_zxs : listBean.getConsultant().getHeadImage());
                    payEntity.setContent("语音咨询服务");
                    // The literal 3 passed here is the same value sent as businessType when
                    // putPayStatus reports the result.
                    final DialogPay dialogPay = new DialogPay(context, listBean.getOrderNo(), listBean.getFee(), 3, payEntity);
                    dialogPay.setOnPayReturn(new DialogPay.OnPayReturn() {
                                                 @Override
                                                 public void onResponse(String msg) {
                                                     UntilToast.ShowToast(msg);
                                                     // Success is recognised only by this exact message
                                                     // text; any other message is treated as failure and
                                                     // reported with status "0".
                                                     if (msg.equals("支付成功")) {
                                                         // The plain string "ORDER" is posted so EventBus
                                                         // subscribers listening for strings can reload their
                                                         // order data.
                                                         EventBus.getDefault().post("ORDER");
                                                         putPayStatus("1", listBean.getOrderNo(), "3");
                                                     } else {
                                                         putPayStatus("0", listBean.getOrderNo(), "3");
                                                     }
                                                     // The dialog closes after either outcome, once the
                                                     // toast and the report have been issued.
                                                     dialogPay.dismiss();
                                                 }
                                             }
                    ).show();
                }
            });

        }

        //待完成
        if (listBean.getStatus() == 2) {
            // Status 2 shows the confirm label on a disabled button whose listener does nothing,
            // so it only indicates the next step.
            holderView.tv_status.setText("待完成");
            holderView.tv_sure.setText("确认咨询");
            holderView.tv_sure.setEnabled(false);
            holderView.tv_sure.setVisibility(View.VISIBLE);
            // The chat needs the consultant, so an order without one shows no chat button.
            holderView.tv_call.setVisibility(listBean.getConsultant() == null ? View.GONE : View.VISIBLE);
            holderView.tv_price.setText("￥" + listBean.getFee());
            holderView.tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                }
            });
            // A click can only happen while the button is visible, and it is visible only when the
            // consultant is non-null, so the consultant reads below have a value.
            holderView.tv_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chat screen gets the consultant's name, head image and user id as
                    // extras.
                    Intent intent = new Intent(context, HxChatActivity.class);
                    intent.putExtra("name", listBean.getConsultant().getName());
                    intent.putExtra("head", listBean.getConsultant().getHeadImage());
                    intent.putExtra("id",listBean.getConsultant().getUserId());
                    context.startActivity(intent);
                }
            });

            // The details link appears only with two or more entries; with one entry it stays
            // hidden by the reset above.
            if(listBean.getOrderWaterInfoList().size()>1){
                holderView.lin_details.setVisibility(View.VISIBLE);
            }
            holderView.lin_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, QinsuOrderDetailsActivity.class);
                    // The entry list goes to the details screen as Gson JSON, and the status is
                    // sent as a string through concatenation.
                    intent.putExtra("info", new Gson().toJson(listBean.getOrderWaterInfoList()));
                    intent.putExtra("time", listBean.getCreateTimeStr());
                    intent.putExtra("type", listBean.getBusinessType());
                    intent.putExtra("status", "" + listBean.getStatus());
                    context.startActivity(intent);
                }
            });

        }


        //已完成
        if (listBean.getStatus() == 3) {
            // Same rule as status 2: the details link is shown only for lists with more than one
            // entry.
            if(listBean.getOrderWaterInfoList().size()>1){
                holderView.lin_details.setVisibility(View.VISIBLE);
            }


            //判断是否为咨询方确认
            if (listBean.getUserConfirmStatus() == 1) {

                //评价过了
                if (listBean.getEvaluateStatus() == 1) {
                    // Already evaluated, so the row has no action left.
                    holderView.tv_sure.setVisibility(View.GONE);
                } else {
                    holderView.tv_sure.setText("去好评");
                    holderView.tv_sure.setVisibility(View.VISIBLE);
                    holderView.tv_sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the evaluation dialog with the consultant's details and this
                            // order number.
                            final DialogEvaluate.Builder builder = new DialogEvaluate.Builder(context);
                            EvaluateDialogEntity evaluateDialogEntity = new EvaluateDialogEntity();
                            // Without the consultant the dialog falls back to its placeholder name and head.
                            evaluateDialogEntity.setHead(listBean.getConsultant() == null ? "" : listBean.getConsultant().getHeadImage());
                            evaluateDialogEntity.setId(listBean.getConsultant() == null ? null : listBean.getConsultant().getUserId());
                            evaluateDialogEntity.setName(listBean.getConsultant() == null ? "" : listBean.getConsultant().getName());
                            evaluateDialogEntity.setOrder(listBean.getOrderNo());
                            // The evaluation type is always "1" from this adapter.
                            evaluateDialogEntity.setType("1");
                            builder.setInfo(evaluateDialogEntity).create().show();
                        }
                    });

                }
            } else {
                // Completed but not yet confirmed by the user, so the action asks for confirmation
                // first.
                holderView.tv_sure.setText("确认咨询");
                holderView.tv_sure.setVisibility(View.VISIBLE);
                holderView.tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new DialogDefault.Builder(context).setMessage("确认咨询？").setLeftButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel only closes the dialog; nothing is sent.
                                dialog.dismiss();
                            }
                        }).setRightButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The request carries the order number and userType "2".
                                Map<String, String> stringMap = new HashMap<String, String>();
                                stringMap.put("orderNo", listBean.getOrderNo());
                                stringMap.put("userType", "2");
                                UntilHttp.HttpRequest(context, ConstanUrl.confirmOrder, stringMap, new UntilHttp.CallBack() {
                                    @Override
                                    public void onResponse(String data, String response) {
                                        UntilToast.ShowToast("确认成功");
                                        // After the local flag is set, notifyDataSetChanged reruns
                                        // getView. With userConfirmStatus 1 the row then takes the
                                        // evaluation branch and shows the review button, or hides
                                        // it if evaluateStatus is 1.
                                        listBean.setUserConfirmStatus(1);
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onError(String msg, String response) {
                                        // On failure the entity stays unchanged, so the row keeps
                                        // its confirm button and the user can retry.
                                        UntilToast.ShowToast(msg);
                                    }
                                });
                            }
                        }).create().show();

                    }
                });
            }
            // Completed rows open the same details screen with the same extras as status 2.
            holderView.lin_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, QinsuOrderDetailsActivity.class);
                    intent.putExtra("info", new Gson().toJson(listBean.getOrderWaterInfoList()));
                    intent.putExtra("time", listBean.getCreateTimeStr());
                    intent.putExtra("type", listBean.getBusinessType());
                    intent.putExtra("status", "" + listBean.getStatus());
                    context.startActivity(intent);
                }
            });
            holderView.tv_status.setText("已完成");
            holderView.tv_price.setText("￥" + listBean.getFee());

        }

        //取消订单
        if (listBean.getStatus() == 4) {
            // Statuses 4 through 9 only set a label and hide the action button; they attach no
            // listeners.
            holderView.tv_status.setText("取消订单");
            holderView.tv_sure.setVisibility(View.GONE);
            holderView.tv_price.setText("￥" + listBean.getFee());
        }

        //退款中
        if (listBean.getStatus() == 5) {
            holderView.tv_status.setText("退款中");
            holderView.tv_sure.setVisibility(View.GONE);
            holderView.tv_price.setText("￥" + listBean.getFee());
        }

        //退款完成
        if (listBean.getStatus() == 6) {
            holderView.tv_status.setText("退款完成");
            holderView.tv_sure.setVisibility(View.GONE);
            holderView.tv_price.setText("￥" + listBean.getFee());
        }

        //确认咨询
        if (listBean.getStatus() == 7) {
            holderView.tv_status.setText("确认咨询");
            holderView.tv_sure.setVisibility(View.GONE);
            holderView.tv_price.setText("￥" + listBean.getFee());
        }

        //信息填写不完整
        if (listBean.getStatus() == 8) {
            holderView.tv_status.setText("信息填写不完整");
            holderView.tv_sure.setVisibility(View.GONE);
            holderView.tv_price.setText("￥" + listBean.getFee());
        }

        //已评价
        if (listBean.getStatus() == 9) {
            holderView.tv_status.setText("已评价");
            holderView.tv_sure.setVisibility(View.GONE);
            holderView.tv_price.setText("￥" + listBean.getFee());
        }

        // The name and head fall back to the placeholder when there is no consultant or when the
        // field is an empty string.
        if (listBean.getConsultant() != null) {
            holderView.tv_name.setText(listBean.getConsultant().getName().isEmpty() ? "咨询师" : listBean.getConsultant().getName());
            // The image argument is either a drawable resource id or the head image value,
            // depending on whether that value is empty.
            UntilGlide.loadCircleImage(context, listBean.getConsultant().getHeadImage().isEmpty() ? R.mipmap.head_zxs : listBean.getConsultant().getHeadImage(), holderView.iv_head);
        } else {
            holderView.tv_name.setText("咨询师");
            UntilGlide.loadCircleImage(context, R.mipmap.head_zxs, holderView.iv_head);
        }

        // The creation time and fee are set for every status, so rows with a status no branch
        // handles still show them.
        holderView.tv_time.setText(listBean.getCreateTimeStr());
        holderView.tv_price.setText("￥" + listBean.getFee());

        return view;
    }

    /**
     * Reports a payment outcome to the server: type goes under "status", with "1" after success
     * and "0" otherwise, and code goes under "businessType". For example, a successful payment
     * sends orderNo, status "1", businessType "3" and the device's current time. Neither callback
     * acts on the response, so the UI never waits on this report.
     */
    public void putPayStatus(String type, String orderNo, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("status", type);
        map.put("businessType", "" + code);
        // The timestamp is formatted in the device's default time zone, for example "2020-01-31
        // 14:05:09" style, and sent as clientTimeStr.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        String time = sDateFormat.format(date);
        map.put("clientTimeStr", time);
        UntilHttp.HttpRequest(context, ConstanUrl.insertSdkOrderResult, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String msg) {

            }

            @Override
            public void onError(String data, String msg) {

            }
        });

    }

    /**
     * Holds the row's child views; a single instance lives in each row view's tag for as long as
     * that view is reused.
     */
    private class HolderView {
        ImageView iv_head;
        TextView tv_name, tv_start, tv_status, tv_time, tv_sure, tv_type, tv_price, tv_call,tv_order;
        LinearLayout lin_details;
    }
}

/*
 * Shows one consultation order that arrives as JSON in the "info" extra and lets the user open a
 * chat with the consultant. It also sets up one action based on the order's status: pay, evaluate,
 * or a disabled confirm button. A successful payment posts "ORDER_MSG" on EventBus, closes the
 * screen and reports status "1" through putPayStatus. Any other payment result reports status "0"
 * instead.
 */
package com.garbetec.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.example.myapplication.databinding.ActivityAdviceOrderItemBinding;
import com.google.gson.Gson;
import com.garbetec.R;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.EvaluateDialogEntity;
import com.garbetec.entity.OrderMsgEntity;
import com.garbetec.entity.PayEntity;
import com.garbetec.utils.base.UntilGlide;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilToast;
import com.garbetec.views.DialogEvaluate;
import com.garbetec.views.DialogPay;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AdviceOrderItemActivity extends BaseActivity {
    private ActivityAdviceOrderItemBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_advice_order_item);

        setView();
    }

    private void setView() {
        Gson gson = new Gson();
        // Parsed once here and captured as final by every click listener below, so all actions
        // work on this snapshot of the order.
        final OrderMsgEntity.DataBean.ListBean listBean = gson.fromJson(getIntent().getStringExtra("info"), OrderMsgEntity.DataBean.ListBean.class);
        // An empty username falls back to a default label, and an empty head image falls back to
        // the bundled default avatar.
        binding.tvName.setText(listBean.getConsultant().getUsername().isEmpty() ? "倾诉师" : listBean.getConsultant().getUsername());
        UntilGlide.loadCircleImage(mContext, listBean.getConsultant().getHeadImage().isEmpty() ? R.mipmap.head_zxs : listBean.getConsultant().getHeadImage(), binding.ivHead);
        binding.tvTime.setText(listBean.getCreateTimeStr());
        // Business types 2 and 5 get the order-time and talk-style labels. Every other type gets
        // the appointment-time and consultation labels.
        if (listBean.getOrderInfo().getBusinessType()==2||listBean.getOrderInfo().getBusinessType()==5){
            binding.tvStart.setText("下单时间："+listBean.getOrderInfo().getApplyStartDateTimeStr());
            binding.tvType.setText("倾诉方式：语音咨询");
        }else{
        binding.tvStart.setText("预约时间："+listBean.getOrderInfo().getApplyStartDateTimeStr());
        binding.tvType.setText("咨询方式：语音咨询");
    }
        binding.tvOrder.setText("订单号："+listBean.getOrderInfo().getOrderNo());
        binding.tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat screen receives the consultant's name, head image and user id; the name
                // here comes from getName, while the label above uses getUsername.
                Intent intent = new Intent(mContext, HxChatActivity.class);
                intent.putExtra("name", listBean.getConsultant().getName());
                intent.putExtra("head", listBean.getConsultant().getHeadImage());
                intent.putExtra("id", listBean.getConsultant().getUserId());
                mContext.startActivity(intent);
            }
        });

        // The three status checks are separate ifs on the same value. A status other than 1, 2 or
        // 3 leaves tvStatus and tvSure as the layout defines them, with no click listener.
        if (listBean.getOrderInfo().getStatusMapping()==1){
            binding.tvStatus.setText("未支付");
            binding.tvSure.setEnabled(true);
            binding.tvSure.setText("去支付");

            binding.tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PayEntity payEntity = new PayEntity();
                    payEntity.setTitle(listBean.getConsultant().getName());
                    payEntity.setImg(listBean.getConsultant().getHeadImage());
                    payEntity.setContent("语音咨询服务");
                    // The order number given to the dialog and to putPayStatus comes from
                    // listBean.getOrderNo(), not from the orderInfo number shown in tvOrder.
                    final DialogPay dialogPay = new DialogPay(mContext, listBean.getOrderNo(), listBean.getOrderInfo().getFee(),3,payEntity);
                    dialogPay.setOnPayReturn(new DialogPay.OnPayReturn() {
                        @Override
                        public void onResponse(String msg) {
                            UntilToast.ShowToast(msg);
                            // Success is detected by an exact match on the message text, so any
                            // other message is reported as status "0".
                            if (msg.equals("支付成功")){
                                EventBus.getDefault().post("ORDER_MSG");
                                // finish() only schedules the activity to close, so the report
                                // call after it still runs.
                                finish();
                                // Arguments are status, order number and business type "3".
                                putPayStatus("1",listBean.getOrderNo(),"3");
                            }else{
                                putPayStatus("0",listBean.getOrderNo(),"3");
                            }
                            dialogPay.dismiss();
                        }
                    }).show();
                }
            });
        }

        if (listBean.getOrderInfo().getStatusMapping()==2) {
            binding.tvStatus.setText("已完成");
            binding.tvSure.setEnabled(true);
            binding.tvSure.setText("去评价");

            binding.tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogEvaluate.Builder builder = new DialogEvaluate.Builder(mContext);
                    EvaluateDialogEntity evaluateDialogEntity = new EvaluateDialogEntity();
                    evaluateDialogEntity.setHead(listBean.getConsultant().getHeadImage());
                    evaluateDialogEntity.setId(listBean.getConsultant().getUserId());
                    evaluateDialogEntity.setName(listBean.getConsultant().getName());
                    evaluateDialogEntity.setOrder(listBean.getOrderNo());
                    // The evaluate dialog receives the consultant's head, id and name, the order
                    // number, and the fixed type "1".
                    evaluateDialogEntity.setType("1");
                    builder.setInfo(evaluateDialogEntity).create().show();

                }
            });
        }

        if (listBean.getOrderInfo().getStatusMapping() ==3){
            binding.tvStatus.setText("待完成");
            // Disabled with no listener, so for status 3 the button only shows its label.
            binding.tvSure.setEnabled(false);
            binding.tvSure.setText("确认咨询");
        }

    }

    /**
     * 提交支付结果
     */
    public void putPayStatus(String status, String order, String payType) {


        // For a successful payment this sends orderNo, status "1", businessType "3" and
        // clientTimeStr, which is the device's local time in the form yyyy-MM-dd HH:mm:ss.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("orderNo", order);
        hashMap.put("status", status);
        hashMap.put("businessType", payType + "");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        String clientTime = simpleDateFormat.format(date);
        hashMap.put("clientTimeStr", clientTime);
        // Both callbacks are empty, so the server's reply and any error are ignored, and nothing
        // tells the user whether the report arrived.
        UntilHttp.HttpRequest(mContext, ConstanUrl.insertSdkOrderResult, hashMap, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {


            }

            @Override
            public void onError(String msg, String response) {

            }

        });

    }
}

/*
 * Shows a pending voice-confide order whose JSON arrives in the "info" extra, and lets the user
 * request an immediate confide call. sureQinsu sends the "time" and "price" extras with business
 * type 2. When the server's statusMapping is "1", a payment dialog opens; otherwise the
 * call-waiting screen opens with the order water number. The dialog's result is reported back
 * through putPayStatus. After a successful payment the order request is sent again, so the next
 * response decides again between paying and waiting.
 */
package com.garbetec.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.example.myapplication.databinding.ActivityMyQinsuOrderBinding;
import com.google.gson.Gson;
import com.garbetec.R;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.CreatOrderEntity;
import com.garbetec.entity.MyQinsuOrderEntity;
import com.garbetec.entity.PayEntity;
import com.garbetec.utils.BaseTools;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilToast;
import com.garbetec.views.DialogPay;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MyQinsuOrderActivity extends BaseActivity {
    private ActivityMyQinsuOrderBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_my_qinsu_order);
        setView();
    }

    private void setView() {
        // The "info" extra must parse into an entity whose data.orderNo object holds the order
        // fields read below.
        final MyQinsuOrderEntity entity = new Gson().fromJson(getIntent().getStringExtra("info"), MyQinsuOrderEntity.class);
        binding.tvOrder.setText("订单号：" + entity.getData().getOrderNo().getOrderNo());
        // The status label is fixed text rather than a value taken from the entity.
        binding.tvStatus.setText("待完成");
        binding.tvTimeOnly.setText("剩余时长：" + entity.getData().getOrderNo().getSurplusTimeLength() + "分钟");
        binding.tvTime.setText("下单时间：" + entity.getData().getOrderNo().getCreateTimeStr());
        binding.tvTime1.setText("倾诉时长：" + entity.getData().getOrderNo().getApplyTimeLength() + "分钟");
        // Used time is applied minus remaining time. For example, 30 applied and 12 remaining
        // shows 18 minutes.
        binding.tvTime2.setText("已用时长：" + (entity.getData().getOrderNo().getApplyTimeLength() - entity.getData().getOrderNo().getSurplusTimeLength()) + "分钟");
        binding.tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureQinsu();
            }
        });
    }

    private void sureQinsu() {
        // The loading indicator is dismissed in both the success and the error callback.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("businessType", "2");
        map.put("applyTimeLength", getIntent().getStringExtra("time"));
        map.put("fee", getIntent().getStringExtra("price"));
        // The client timestamp uses the device's default time zone and the pattern yyyy-MM-dd
        // HH:mm:ss.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        String clientTimeStr = simpleDateFormat.format(date);
        map.put("clientTimeStr", clientTimeStr);
        UntilHttp.HttpRequest(mContext, ConstanUrl.immediateConfideApplyOrderNo, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                dismissLoading();
                final CreatOrderEntity entity = new Gson().fromJson(response, CreatOrderEntity.class);
                // statusMapping "1" leads to the payment dialog. Any other value opens
                // HxCallWaitActivity with the order water number.
                if (entity.getData().getStatusMapping().equals("1")) {
                    PayEntity payEntity = new PayEntity();
                    payEntity.setTitle("匿名");
                    payEntity.setImg(R.mipmap.tx_nm);
                    payEntity.setContent("语音倾诉服务");
                    // The dialog receives the order number, the server-reported fee, code 2 and
                    // the display data built above.
                    final DialogPay dialogPay = new DialogPay(mContext, entity.getData().getOrderNo(), entity.getData().getFee(), 2, payEntity);
                    dialogPay.setOnPayReturn(new DialogPay.OnPayReturn() {
                        @Override
                        public void onResponse(String msg) {
                            UntilToast.ShowToast(msg);
                            // Success is detected by comparing the dialog message with a fixed
                            // text. On success sureQinsu runs again and status "1" is reported;
                            // any other message reports "0".
                            if (msg.equals("支付成功")) {
                                sureQinsu();
                                putPayStatus("1", entity.getData().getOrderNo(), "2");
                            } else {
                                putPayStatus("0", entity.getData().getOrderNo(), "2");
                            }
                            // The dialog is closed whatever the payment outcome.
                            dialogPay.dismiss();
                        }
                    }).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", entity.getData().getOrderWaterNo());
                    BaseTools.startActivity(mContext, HxCallWaitActivity.class, bundle);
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
     * Reports a payment outcome for an order to the server, with the same client timestamp format
     * as sureQinsu. Both callbacks are empty, so the result of the report is ignored.
     */
    public void putPayStatus(String status, String order, String payType) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", order);
        map.put("status", status);
        map.put("businessType", payType + "");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        String clientTimeStr = simpleDateFormat.format(date);
        map.put("clientTimeStr", clientTimeStr);
        UntilHttp.HttpRequest(mContext, ConstanUrl.insertSdkOrderResult, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
            }

            @Override
            public void onError(String msg, String response) {
            }
        });
    }

}

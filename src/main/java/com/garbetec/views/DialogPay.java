/*
 * Shows a payment sheet for one order and pays it by either Alipay or WeChat. The caller passes
 * the order number, the amount, the business type and optional display info, and may register an
 * OnPayReturn listener. On first show, onCreate inflates the layout, requests permissions and
 * wires the clicks in setView. Tapping the confirm text sends the order to the server's
 * unified-order endpoint, then passes the returned data to the chosen payment SDK. Alipay results
 * come back through mHandler, and giving up reports status "0" through putPayStatus.
 */
package com.garbetec.views;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.alipay.sdk.app.PayTask;
import com.example.myapplication.databinding.ViewPayBinding;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garbetec.R;
import com.garbetec.constants.ConstanKey;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.PayEntity;
import com.garbetec.entity.PayResult;
import com.garbetec.utils.base.UntilGlide;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilScreen;
import com.garbetec.utils.base.UntilToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionGen;

import org.json.JSONObject;

public class DialogPay extends Dialog {


    /**
     * Sent as orderNo in both unified-order requests and in putPayStatus when the user gives up.
     */
    private String payNumber;
    /**
     * Shown on screen and sent as fee exactly as the caller passed it; it is never parsed here.
     */
    private String payMoney;
    /**
     * Business type sent as businessType. It is separate from the type parameter of the payFor
     * methods, which carries the channel code.
     */
    private int payType;
    private PayEntity payEntity;
    /**
     * Static, so every DialogPay shares one listener and it can be reached without an instance;
     * each setOnPayReturn call replaces it for all of them.
     */
    public static OnPayReturn onPayReturn;
    /**
     * Also static, and set by the full constructor. PayTask and PermissionGen are given this
     * Activity.
     */
    private static Activity context;
    /**
     * Channel code passed to goPay: 0 for WeChat, 1 for Alipay. It starts at 0, so confirming
     * without tapping either row pays by WeChat.
     */
    private int payWay=0;
    private ViewPayBinding binding;
    /**
     * Index 0 is the Alipay box and index 1 the WeChat box; the array is filled in setView.
     */
    private CheckBox[] checkBoxes;


    public DialogPay(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException
     * here.
     */
    public DialogPay(Context context,String payNumber,String payMoney,int payType,PayEntity payEntity) {
        this(context, R.style.MyDialog);
        this.payNumber=payNumber;
        this.payMoney=payMoney;
        this.payType=payType;
        this.payEntity=payEntity;
        this.context= (Activity) context;

    }

    /**
     * Returns this so the call can be chained after the constructor, but it writes the shared
     * static field.
     */
    public DialogPay setOnPayReturn(OnPayReturn onPayReturn){
        this.onPayReturn=onPayReturn;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs inside the first super.show(), so show() turns touch-outside cancelling
        // back on after this line.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View contentView = View.inflate(context, R.layout.view_pay, null);
        binding = DataBindingUtil.bind(contentView);
        setContentView(contentView);
        // The request is asynchronous, and setView runs without waiting for the user's answer.
        PermissionGen.with(context).addRequestCode(8).permissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request();
        // Starting state is the options panel shown and the spinner hidden; the payFor methods
        // swap the two while the order request is in flight.
        binding.loading.setVisibility(View.GONE);
        binding.linContent.setVisibility(View.VISIBLE);
        setView();
    }

    private void setView() {
        // Without a PayEntity, the title, content and avatar row is hidden instead of filled.
        if(payEntity==null){
            binding.relInfo.setVisibility(View.GONE);
        }else {
            binding.tvTitle.setText(payEntity.getTitle());
            binding.tvContent.setText(payEntity.getContent());
            UntilGlide.loadCircleImage(context,payEntity.getImg(),binding.ivHead);
        }
        // The order of this array must match the indexes the row listeners pass to setPayWay.
        checkBoxes=new CheckBox[]{binding.cbAlipay,binding.cbWechat};
        binding.tvMoney.setText("￥"+payMoney);
        binding.tvSurepay.setText("共￥"+payMoney+"元，确认支付");
        binding.relAlipay.setEnabled(true);
        binding.relWechat.setEnabled(true);

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Giving up needs a second confirmation. The right button closes both dialogs; the
                // left one closes only the prompt.
                new DialogDefault.Builder(context)
                        .setMessage("确定放弃支付吗？")
                        .setRightButton("放弃", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                DialogPay.this.dismiss();
                                // putPayStatus sits inside this check, so the give-up status "0"
                                // reaches the server only when a listener is registered.
                                if(onPayReturn!=null){
                                    onPayReturn.onResponse("放弃支付");
                                    putPayStatus("0",payNumber);
                                }
                            }
                        })
                        .setLeftButton("继续支付", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
            }
        });
        binding.relAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox index and the channel code differ: the Alipay row checks box 0 but
                // selects channel 1.
                setPayWay(0);
                payWay=1;
            }
        });
        binding.relWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Likewise, the WeChat row checks box 1 and selects channel 0.
                setPayWay(1);
                payWay=0;
            }
        });
        binding.tvSurepay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // payWay is read at click time, so the latest row tap decides the channel.
                goPay(payWay);
            }
        });
    }

    /**
     * Clears every box first so only box i stays checked; i must be 0 or 1, or the array access
     * throws.
     */
    private void setPayWay(int i) {
        for(int j=0;j<checkBoxes.length;j++){
            checkBoxes[j].setChecked(false);
        }
        checkBoxes[i].setChecked(true);
    }

    /**
     * Channel 0 goes to WeChat and 1 to Alipay; the code is also forwarded as the payType request
     * field.
     */
    private void goPay(int payWay) {
        switch (payWay){
            case 0: payForWeChat(payWay);break;
            case 1: payForAlipay(payWay);break;
            default:UntilToast.ShowToast("请选择支付方式");
                binding.linContent.setVisibility(View.VISIBLE);
                binding.loading.setVisibility(View.GONE);
                break;
        }
    }

    private void payForAlipay(int type) {
        // Swaps the panel for the spinner while waiting; the error paths dismiss the dialog rather
        // than restoring the panel.
        binding.linContent.setVisibility(View.INVISIBLE);
        binding.loading.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", payNumber);
        map.put("payType", type + "");
        map.put("fee", payMoney + "");
        map.put("businessType", "" + payType);
        // Same request body as payForWeChat except payType, which tells the server which channel's
        // order data to return.
        map.put("payPlatformType", "2");
        UntilHttp.HttpRequest(context, ConstanUrl.uniformOrderForApp, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String MD5Str) {
                try {
                    JSONObject jsonObject=new JSONObject(data);
                    // A response without info throws JSONException, which the catch turns into a
                    // toast and a dismiss.
                    final String orderInfo = jsonObject.getString("info");
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(context);
                            // 调用支付接口，获取支付结果
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    // payV2 blocks until the Alipay flow ends, so it runs on a new thread and
                    // posts its result back through mHandler for the UI work.
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }catch (Exception e){
                    UntilToast.ShowToast(e.getMessage());
                    DialogPay.this.dismiss();
                }
            }
            @Override
            public void onError(String info, String MD5Str) {
                UntilToast.ShowToast(info);
                DialogPay.this.dismiss();

            }
        });
    }

    /**
     * Tags the Alipay result message so handleMessage can recognise it.
     */
    private static final int SDK_PAY_FLAG = 998;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // The memo is toasted for every Alipay result, success or not.
                UntilToast.ShowToast(payResult.getMemo() + "----");
                if(onPayReturn!=null){
                    String resultInfo = payResult.getResultStatus();
                    // Status 9000 is reported as the success text; any other status passes the
                    // SDK's memo to the listener.
                    onPayReturn.onResponse(TextUtils.equals(resultInfo, "9000") ? "支付成功" :  payResult.getMemo());
                }
                // Dismisses whether or not a listener is set.
                DialogPay.this.dismiss();
            }
        }
    } ;

    /**
     * Fire-and-forget: both callbacks are empty, so the outcome of the upload is ignored.
     */
    public void  putPayStatus(String result,String order) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", order);
        map.put("status", result);
        map.put("businessType", payType + "");
        // Uses the device clock in its default time zone, formatted as year-month-day
        // hour:minute:second.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        String datestr = formatter.format(date);
        map.put("clientTimeStr", datestr);
        UntilHttp.HttpRequest(context, ConstanUrl.insertSdkOrderResult, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String MD5Str) {
            }
            @Override
            public void onError(String info, String MD5Str) {
            }
        });
    }

    /**
     * Sends the same order request as payForAlipay, with type 0 as payType.
     */
    private void payForWeChat(int type) {
        binding.linContent.setVisibility(View.INVISIBLE);
        binding.loading.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", payNumber);
        map.put("payType", type + "");
        map.put("fee", payMoney + "");
        map.put("businessType", "" + payType);
        map.put("payPlatformType", "2");
        UntilHttp.HttpRequest(context, ConstanUrl.uniformOrderForApp, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String MD5Str) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // A new API object is created and registered with WX_KEY on every attempt,
                    // before sendReq.
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
                    msgApi.registerApp(ConstanKey.WX_KEY);
                    PayReq request = new PayReq();
                    // Each of the seven fields is read with getString, so any missing key throws
                    // and goes to the catch below.
                    request.appId = jsonObject.getString("appid");
                    request.partnerId = jsonObject.getString("partnerid");
                    request.prepayId = jsonObject.getString("prepayId");
                    request.nonceStr = jsonObject.getString("nonceStr");
                    request.timeStamp = jsonObject.getString("timeStamp");
                    request.packageValue = jsonObject.getString("packageStr");
                    request.sign = jsonObject.getString("sign");
                    // sendReq only hands the request to WeChat; WXPayEntryActivity brings the
                    // result back to onPayReturn, and the dialog stays on the loading view until then.
                    msgApi.sendReq(request);
                }catch (Exception e){
                    UntilToast.ShowToast(e.getMessage());
                    DialogPay.this.dismiss();
                }
            }
            @Override
            public void onError(String info, String MD5Str) {
                UntilToast.ShowToast(info);
                DialogPay.this.dismiss();
            }
        });
    }

    @Override
    public void show() {
        // super.show() runs first so the window exists and, on the first call, onCreate has
        // already run.
        super.show();
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = UntilScreen.getScreenHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is 65% of the screen height, truncated; for example, a 1920-pixel screen gives
        // 1248 pixels.
        wl.height = (int) (UntilScreen.getScreenHeight() * 0.65f);
        // Applies the edited attributes to the window.
        this.onWindowAttributesChanged(wl);

        this.setCanceledOnTouchOutside(true);
    }

    /**
     * Receives a text result: the give-up text, the success text for Alipay status 9000, or the
     * Alipay memo otherwise.
     */
    public interface OnPayReturn {
        public void onResponse(String result);
    }

}

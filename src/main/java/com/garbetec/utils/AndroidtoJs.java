/*
 * Exposes methods to JavaScript in a WebView so the page can trigger native actions: sharing,
 * opening detail screens and paying for an order. Each entry point receives a JSON string from the
 * page. Payment goes through an internal Handler: orderinfo forwards the text, and the handler
 * shows DialogPay. The dialog's result both calls the page's changeStatus function and reports the
 * outcome to the server through putPayStatus. Parse failures are caught, so malformed input leaves
 * no visible effect.
 */
package com.garbetec.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.garbetec.activity.AdviceDetailsActivity;
import com.garbetec.activity.MyHomePageActivity;
import com.garbetec.activity.QinsuDetailsActivity;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.PayEntity;
import com.garbetec.entity.ShareInfoEntity;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilToast;
import com.garbetec.views.DialogPay;
import com.garbetec.views.DialogShare;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AndroidtoJs {
    private WebView webView;
    private Activity context;

    public AndroidtoJs(Activity context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    /**
     * The msg argument is only used by nothing here; subscribers to the String event "SHARE" on
     * the default EventBus do the work.
     */
    @JavascriptInterface
    public void showshare(String msg) {
        UntilLog.E("showshare");
        EventBus.getDefault().post("SHARE");
    }


    @JavascriptInterface
    public void consultantdetail(String msg) {
        UntilLog.E(msg);
        try {
            JSONObject jsonObject = new JSONObject(msg);
            // Appending "" turns a numeric or string id into text. A missing id or identityType
            // throws, and the empty catch drops the call.
            String id = jsonObject.get("id") + "";
            int type = jsonObject.getInt("identityType");
            // Routing by identityType: 2, 3 and 4 open MyHomePageActivity; 5, 12 and 15 open
            // QinsuDetailsActivity; 13 opens AdviceDetailsActivity; other values open nothing. For
            // example, {"id":7,"identityType":13} starts AdviceDetailsActivity with extra "id" =
            // "7".
            if (type == 2 ||
                    type == 3 ||
                    type == 4) {
                BaseTools.startActivity(context, MyHomePageActivity.class, "id", id);
            }
            if (type == 5 ||
                    type == 12) {
                BaseTools.startActivity(context, QinsuDetailsActivity.class, "id", id);
            }
            if (type == 13) {
                BaseTools.startActivity(context, AdviceDetailsActivity.class, "id", id);
            }
            if (type == 15) {
                BaseTools.startActivity(context, QinsuDetailsActivity.class, "id", id);
            }
        } catch (Exception e) {

        }
    }


    @JavascriptInterface
    public void shareinfo(String msg) {
        UntilLog.E(msg + "openshare");
        try {
            JSONObject jsonObject = new JSONObject(msg);
            // All five keys are required, since JSONObject.get throws for a missing one. shareurl
            // is stored as the share entity's QR url.
            String title = jsonObject.get("title") + "";
            String content = jsonObject.get("introduce") + "";
            String img = jsonObject.get("img") + "";
            String url = jsonObject.get("shareurl") + "";
            String questionId = jsonObject.get("questionId") + "";
            DialogShare.Builder builder = new DialogShare.Builder(context);
            ShareInfoEntity entity = new ShareInfoEntity();
            ShareInfoEntity.ResultBean resultBean = new ShareInfoEntity.ResultBean();
            resultBean.setImg(img);
            resultBean.setQr_url(url);
            resultBean.setTitle(title);
            resultBean.setContent(content);
            entity.setResult(resultBean);
            builder.setShareInfo(entity);
            // Called on the page's JavaScript thread; a dialog is shown on the main thread.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    builder.create().show();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * constructs this object. Constructing it on the main thread is what lets handleMessage build
     * and show a dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String msgs = msg.obj + "";

            DialogPay dialogPay = null;
            try {
                JSONObject jsonObject = new JSONObject(msgs);
                // orderno, fee, introduce, img and title must all be present. fee stays a string,
                // so 9.9 becomes "9.9".
                final String orderNo = jsonObject.get("orderno") + "";
                final String fee = jsonObject.get("fee") + "";
                String introduce = jsonObject.get("introduce") + "";
                String img = jsonObject.get("img") + "";
                String title = jsonObject.get("title") + "";
                final PayEntity payEntity = new PayEntity();
                payEntity.setTitle(title);
                payEntity.setImg(img);
                payEntity.setContent(introduce);
                dialogPay = new DialogPay(context, orderNo, fee, 1, payEntity);
                final DialogPay finalDialogPay = dialogPay;
                dialogPay.setOnPayReturn(new DialogPay.OnPayReturn() {
                    @Override
                    public void onResponse(String data) {
                        UntilToast.ShowToast(data);
                        // Only an exact match with the dialog's success text counts as paid; any
                        // other message reports status "0".
                        if (data.equals("支付成功")) {
                            // evaluateJavascript must run on the WebView's thread, hence the post.
                            // The page's changeStatus function is called and its return value is
                            // only logged.
                            webView.post(new Runnable() {
                                @Override
                                public void run() {
                                    webView.evaluateJavascript("javascript:changeStatus()", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {
                                            UntilLog.E(value);

                                        }
                                    });
                                }
                            });

                            // Reports status "1" with business type "1". The dialog is dismissed
                            // after either branch.
                            putPayStatus("1", orderNo, "1");
                        } else {
                            putPayStatus("0", orderNo, "1");

                        }
                        finalDialogPay.dismiss();
                    }
                });
                dialogPay.show();
            } catch (Exception e) {
                UntilLog.E(e.getMessage());
            }


        }
    };

    @JavascriptInterface
    public void orderinfo(String msg) {
        UntilLog.E(msg);
        // JavaScript bridge calls arrive on a background thread, so the text is handed to the
        // handler instead of showing the dialog here.
        Message message = new Message();
        message.obj = msg;
        handler.sendMessage(message);

    }

    /**
     * 上报支付结果
     */
    public void putPayStatus(String status, String order, String payType) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", order);
        map.put("status", status);
        map.put("businessType", payType + "");
        // Client time is formatted as year-month-day hours:minutes:seconds in the device's default
        // time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        String str = simpleDateFormat.format(date);
        map.put("clientTimeStr", str);
        // Both callbacks are empty, so the report is sent once, with no retry and no reaction to
        // the server's answer.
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

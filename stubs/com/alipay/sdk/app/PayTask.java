// Stand-in for the Alipay SDK (not served by any registry): only the members this app calls.
// No payment is made: every payment answers "6001" (cancelled by the user) unless a test sets
// testResultStatus. The app's code must never set it. A paid order is told to the merchant's server at
// the order string's notify_url (form POST of the order's fields and trade_status), as Alipay does.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Test hook only: the resultStatus the next payments answer ("9000" = paid); null = "6001". */
    public static volatile String testResultStatus;

    public PayTask(Activity activity) {
    }

    /** Answers at once with resultStatus, memo and result (result echoes the order string when paid, empty otherwise). */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = testResultStatus == null ? "6001" : testResultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        if ("9000".equals(status)) {
            result.put("memo", "支付成功");
            result.put("result", orderInfo);
            notifyMerchant(orderInfo);
        } else {
            result.put("memo", "用户取消");
            result.put("result", "");
        }
        return result;
    }

    /** Posts the paid order to its notify_url before the app hears the result, as Alipay's server does. */
    private static void notifyMerchant(String orderInfo) {
        for (String pair : orderInfo.split("&")) {
            if (!pair.startsWith("notify_url=")) {
                continue;
            }
            try {
                URL url = new URL(URLDecoder.decode(pair.substring(11), StandardCharsets.UTF_8));
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write((orderInfo + "&trade_status=TRADE_SUCCESS").getBytes(StandardCharsets.UTF_8));
                }
                c.getResponseCode();
                c.disconnect();
            } catch (IOException e) {
                // the merchant's server is not reachable: it hears nothing
            }
        }
    }
}

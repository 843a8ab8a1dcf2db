// Stand-in for the Alipay SDK (not served by any registry): only the members this app calls.
// No payment is made: every payment answers "6001" (cancelled by the user) unless a test sets
// testResultStatus. The app's code must never set it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Test hook only: the resultStatus the next payments answer ("9000" = paid); null = "6001". */
    public static volatile String testResultStatus;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Answers at once with resultStatus, memo and result (result echoes the order string when paid, empty otherwise). */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = testResultStatus == null ? "6001" : testResultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        if ("9000".equals(status)) {
            result.put("memo", "支付成功");
            result.put("result", orderInfo);
        } else {
            result.put("memo", "用户取消");
            result.put("result", "");
        }
        return result;
    }
}

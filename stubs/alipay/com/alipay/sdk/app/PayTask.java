// Stand-in for the Alipay payment SDK: every payment answers unpaid (6001) unless a test sets PayTask.paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> m = new HashMap<>();
        m.put("resultStatus", paid ? "9000" : "6001");
        m.put("result", paid ? orderInfo : "");
        m.put("memo", paid ? "" : "unpaid");
        return m;
    }
}

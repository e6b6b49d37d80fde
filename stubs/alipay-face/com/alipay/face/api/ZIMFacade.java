// Stand-in for Alipay face verification: every verification fails (1001) unless a test sets ZIMFacade.passed.
package com.alipay.face.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class ZIMFacade {
    public static volatile boolean passed;

    ZIMFacade() {
    }

    public static void install(Context context) {
    }

    public static String getMetaInfos(Context context) {
        return "{\"deviceType\":\"android\",\"appName\":\"" + context.getPackageName() + "\"}";
    }

    /**
     * Unlike the real SDK, no face capture runs here; certifyId and params are ignored.
     */
    public void verify(String certifyId, boolean useMsgBox, HashMap<String, String> params, ZIMCallback callback) {
        ZIMResponse r = new ZIMResponse();
        r.code = passed ? 1000 : 1001;
        new Handler(Looper.getMainLooper()).post(() -> callback.response(r));
    }
}

/*
 * Converts an HTTP response body into the requested type with Gson, then inspects the result as an
 * SSOResult. When its code reports an expired token or a failed third-party sign-in, it clears the
 * saved login, posts logout events and reopens MainActivity.
 */
package com.calnebex.retrofitHelper;

import android.content.Intent;

import com.google.gson.Gson;
import com.sylelio.baselibrary.rxbus.Event;
import com.sylelio.baselibrary.rxbus.RxBus2;
import com.sylelio.utils.QJL;
import com.calnebex.MyApplication;
import com.calnebex.bean.SSOResult;
import com.calnebex.rxbus.CloudEvent;
import com.calnebex.ui.main.MainActivity;
import com.calnebex.utils.SPUtils;
import com.rayvision.core.log.L;

import java.io.IOException;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class SSOResponseConverter<T> implements Converter<ResponseBody, T> {

    public static final String TAG = "ResponseConverter";
    private final Gson gson;
    private final Type type;

    SSOResponseConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Nullable
    @Override
    public T convert(ResponseBody rb) throws IOException {
        String response;
        try {
            response = rb.string();
            L.i(TAG, response);
        } catch (IOException e) {
            QJL.e(TAG, "convert error", QJL.getExceptionString(e));
            // A failed read is logged and then propagated to the caller.
            throw e;
        }
        T t = null;
        try {
            t = gson.fromJson(response, type);
            if (t != null) {
                // The type passed to the constructor must parse to SSOResult or a subtype, because
                // every non-null result is cast to it.
                SSOResult result = (SSOResult) t;
                // an expired or failed sign-in logs the user out once and sends them back to the main page
                if (result.getCode().equals("Account.ThirdParty.SignIn.Failed") || result.getCode().equals("Account.Token.Expired")) {
                    // The static flag belongs to ResponseConverter and is guarded by that class's
                    // lock, so concurrent failures trigger only one logout. This converter never
                    // clears the flag.
                    synchronized (ResponseConverter.class) {
                        if (!ResponseConverter.isTimeOut) {
                            ResponseConverter.isTimeOut = true;
                            goMainActivity();
                        }
                    }
                    result.setLabel("");
                }
            }
        } finally {
            rb.close();
        }
        return t;
    }


    private void goMainActivity() {
        SPUtils.remove(MyApplication.getContext(), "SPUTILS_TOKEN");
        SPUtils.remove(MyApplication.getContext(), "SPUTILS_USER_ID");
        SPUtils.remove(MyApplication.getContext(), "LOGIN_INFO");
        RxBus2.getInstance().post(new CloudEvent("logout"));
        RxBus2.getInstance().post(new Event(201));
        Intent intent = new Intent(MyApplication.getContext(), MainActivity.class);
        // NEW_TASK is required because an application context, not an activity, starts
        // MainActivity. CLEAR_TOP removes any activities above an existing MainActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getContext().startActivity(intent);
    }

}

/*
 * Retrofit converter that reads the whole response body as text, parses it with Gson into the
 * target type and always closes the body. When the parsed value is a Result with code 602 or 603,
 * its message is blanked. The first such reply also clears the saved login data, posts logout
 * events and brings MainActivity to the front. The static isTimeOut flag, checked and set under
 * the class lock, keeps that logout from repeating, and nothing in this class resets it.
 */
package com.calnebex.retrofitHelper;

import android.content.Intent;

import com.google.gson.Gson;
import com.sylelio.baselibrary.rxbus.Event;
import com.sylelio.baselibrary.rxbus.RxBus2;
import com.sylelio.utils.QJL;
import com.calnebex.MyApplication;
import com.calnebex.bean.Result;
import com.calnebex.rxbus.CloudEvent;
import com.calnebex.ui.main.MainActivity;
import com.calnebex.utils.SPUtils;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class ResponseConverter<T> implements Converter<ResponseBody, T> {


    public static final String TAG = "ResponseConverter";

    /**
     * Shared by every converter instance; once it is true, later 602 or 603 replies only get their
     * message blanked.
     */
    public static boolean isTimeOut = false;
    private final Gson gson;
    private final Type type;

    ResponseConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(final ResponseBody value) throws IOException {
        //1.先做一些拦截器干的活
        String string;
        try {
            // Reads the whole body. If reading fails, the error is logged and rethrown.
            string = value.string();
        } catch (IOException e) {
            QJL.e(TAG,"convert error",QJL.getExceptionString(e));
            throw e;
        }
        //2.然后正常解析
        try {
            T t = gson.fromJson(string, type);
            if (t instanceof Result) {
                // 自定义公共论断
                if (((Result<?>) t).getCode() == 603||((Result<?>) t).getCode() == 602) {
                    // The check and the set happen under one lock, so concurrent replies start
                    // goMainActivity at most once.
                    synchronized (ResponseConverter.class) {
                        if (!isTimeOut){
                            isTimeOut = true;
                            goMainActivity();
                        }
                    }

                    ((Result<?>) t).setMessage("");

                }
            }
            return t;
        } finally {
            // Runs after both a successful parse and a Gson failure, so the body is closed either
            // way.
            if (value != null) {
                value.close();
            }
        }
    }

    private void goMainActivity() {
        SPUtils.remove(MyApplication.getContext(), "SPUTILS_TOKEN");
        SPUtils.remove(MyApplication.getContext(), "SPUTILS_USER_ID");
        SPUtils.remove(MyApplication.getContext(), "LOGIN_INFO");
        // Posts the logout event and event 201 after the stored token, user id and login info are
        // removed.
        RxBus2.getInstance().post(new CloudEvent("logout"));
        RxBus2.getInstance().post(new Event(201));
        Intent intent = new Intent(MyApplication.getContext(), MainActivity.class);
        // The activity is started from the application context, which needs NEW_TASK; CLEAR_TOP
        // removes any activities above an existing MainActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getContext().startActivity(intent);
    }
}

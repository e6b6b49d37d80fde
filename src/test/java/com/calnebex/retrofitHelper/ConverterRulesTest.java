/*
 * Checks the two Retrofit response converters, ResponseConverter and SSOResponseConverter. The
 * bodies they get are either JSON written in the test or answers fetched with a plain OkHttp call
 * from the local backend. The first test follows one session: a 200 body passes its data through,
 * and a 602 clears the stored token, blanks the message, posts event 201 on RxBus2 and starts
 * MainActivity. A later 603 blanks the message but keeps the new token; the test then resets the
 * static ResponseConverter.isTimeOut flag before checking the sign-in converter. The second test
 * checks that a read failure reaches the caller as the same exception.
 */
package com.calnebex.retrofitHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.calnebex.AppHarness;
import com.calnebex.api.SSOApi;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.calnebex.ui.main.MainActivity;
import com.calnebex.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylelio.baselibrary.rxbus.Event;
import com.sylelio.baselibrary.rxbus.RxBus2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Converter;

/** The envelope rules every call rests on, through the app's own converters against the running stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConverterRulesTest {

    /**
     * Sends a single GET carrying one header and returns the body text; try-with-resources closes
     * the response so its connection is released.
     */
    private static String get(String url, String header, String value) throws Exception {
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(url).header(header, value).build()).execute()) {
            return r.body().string();
        }
    }

    /**
     * Wraps a JSON string in a ResponseBody so a converter can be called directly, without a
     * Retrofit call around it.
     */
    private static <T> T convert(Converter<ResponseBody, T> c, String body) throws Exception {
        return c.convert(ResponseBody.create(MediaType.parse("application/json"), body));
    }

    @Test
    public void okReachesDataAndExpiredTokenLogsOutOnceWithBlankMessage() throws Exception {
        AppHarness.backend();
        Context app = RuntimeEnvironment.getApplication();
        SPUtils.putString(app, "SPUTILS_TOKEN", "stale");
        List<Integer> events = new ArrayList<>();
        // The bus subscription needs a LifecycleOwner; this one is held at RESUMED for the whole
        // test, and every event's code is collected into events.
        RxBus2.getInstance().toObservable(new androidx.lifecycle.LifecycleOwner() {
            final androidx.lifecycle.LifecycleRegistry l = new androidx.lifecycle.LifecycleRegistry(this);
            { l.setCurrentState(androidx.lifecycle.Lifecycle.State.RESUMED); }
            public androidx.lifecycle.Lifecycle getLifecycle() { return l; }
        }, Event.class).subscribe(e -> events.add(e.getCode()));
        // The TypeToken keeps the generic Result<Object>, so Gson decodes data into a map whose
        // numbers are Doubles. That is why "a" compares to 1.0.
        Type type = new TypeToken<Result<Object>>() { }.getType();
        ResponseConverter<Result<Object>> c = new ResponseConverter<>(new Gson(), type);

        Result<Object> ok = convert(c, "{\"code\":200,\"message\":\"ok\",\"data\":{\"a\":1}}");
        assertEquals("ok", ok.getMessage());
        assertEquals(1.0, ((java.util.Map<?, ?>) ok.getData()).get("a"));
        // A 200 answer must leave the stored token untouched.
        assertEquals("stale", SPUtils.getString(app, "SPUTILS_TOKEN", ""));

        // An unknown userKey: the stand-in answers 602, the converter clears the session and blanks the message.
        Result<Object> expired = convert(c, get(AppHarness.server.baseUrl() + "/api/t/user/getUserInfo", "userKey", "stale"));
        assertEquals(602, expired.getCode());
        assertEquals("", expired.getMessage());
        assertEquals("", SPUtils.getString(app, "SPUTILS_TOKEN", ""));
        // The event may arrive asynchronously, so the test waits for it first. waitFor's result is
        // not checked, which is why the assertion follows.
        AppHarness.waitFor(() -> events.contains(201), 2000);
        assertTrue(events.contains(201));
        // getNextStartedActivity also removes the intent, so later checks will not see this
        // MainActivity start again.
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Only once per process: a second 603 neither logs out again nor restarts the main screen.
        SPUtils.putString(app, "SPUTILS_TOKEN", "new");
        assertEquals("", convert(c, "{\"code\":603,\"message\":\"x\"}").getMessage());
        assertEquals("new", SPUtils.getString(app, "SPUTILS_TOKEN", ""));
        // The test clears the static flag by hand so the sign-in converter below starts from a
        // fresh state.
        ResponseConverter.isTimeOut = false;

        // The sign-in service: an error keeps its label; an expired token logs out with a blank label.
        Type ssoType = new TypeToken<SSOResult<Object>>() { }.getType();
        SSOResponseConverter<SSOResult<Object>> s = new SSOResponseConverter<>(new Gson(), ssoType);
        // The sign-in service uses string codes such as "Code.Error", and an ordinary error keeps
        // its label as sent.
        SSOResult<Object> failed = convert(s, "{\"code\":\"Code.Error\",\"label\":\"验证码错误\"}");
        assertEquals("验证码错误", failed.getLabel());
        SSOResult<Object> gone = convert(s, get(SSOApi.getSsoUrl() + "api/sso/userInfo/getInfo", "rsAuthToken", "unknown"));
        assertEquals("Account.Token.Expired", gone.getCode());
        assertEquals("", gone.getLabel());
        // The sign-in converter clears the same SPUTILS_TOKEN entry as the main converter.
        assertEquals("", SPUtils.getString(app, "SPUTILS_TOKEN", ""));
    }

    @Test
    public void aBodyThatTimesOutWhileReadReachesTheCallerAsThatError() throws Exception {
        // Every read from this source throws at once, like a body that stalls in the middle of a
        // transfer.
        okio.Source timingOut = new okio.Source() {
            public long read(okio.Buffer sink, long n) throws java.io.IOException { throw new java.net.SocketTimeoutException("timeout"); }
            public okio.Timeout timeout() { return okio.Timeout.NONE; }
            public void close() { }
        };
        List<Converter<ResponseBody, ?>> converters = List.of(
                new ResponseConverter<Result<Object>>(new Gson(), new TypeToken<Result<Object>>() { }.getType()),
                new SSOResponseConverter<SSOResult<Object>>(new Gson(), new TypeToken<SSOResult<Object>>() { }.getType()));
        for (Converter<ResponseBody, ?> c : converters) {
            try {
                // A content length of -1 means unknown, so the converter must read the stream and
                // hits the exception on the first read.
                c.convert(ResponseBody.create(MediaType.parse("application/json"), -1, okio.Okio.buffer(timingOut)));
                // Reaching this line means the converter swallowed the error and produced a value.
                fail(c + " gave a body");
            } catch (java.net.SocketTimeoutException e) {
                assertEquals("timeout", e.getMessage());
            }
        }
    }
}

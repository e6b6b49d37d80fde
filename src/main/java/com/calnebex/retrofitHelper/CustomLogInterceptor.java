/*
 * OkHttp interceptor that collects the request method, URL and text body, then the response code
 * and text body, into one string for a single log entry. A 200 response is logged at info level
 * and any other code is logged as an error. If the log text contains the login-expired message,
 * the saved token is removed and event 200 is posted on RxBus2. Reading the response body for
 * logging consumes it, so the interceptor returns a new response whose in-memory body holds the
 * same text. The instance field mCode passes the status from logForResponse to intercept, so
 * logForResponse must run first.
 */
package com.calnebex.retrofitHelper;

import com.sylelio.baselibrary.rxbus.Event;
import com.sylelio.baselibrary.rxbus.RxBus2;
import com.sylelio.utils.QJL;
import com.calnebex.MyApplication;
import com.calnebex.utils.SPUtils;
import com.rayvision.core.log.L;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class CustomLogInterceptor implements Interceptor {


    public static final String TAG = "NetWorkLog";

    /**
     * Status code of the latest response handled; it is 0 until the first one is seen.
     */
    private int mCode;

    @Override
    public Response intercept(Chain chain) throws IOException {
        //1.准备工作
        Request request = chain.request();
        // Request and response details are gathered here so both are logged as one entry.
        StringBuilder sb = new StringBuilder();

        //打印请求信息
        getRequestString(request, sb);

        //打印响应信息
        Response response = chain.proceed(request);
        // This call must come before the mCode check below because it sets mCode.
        Response newResponse = logForResponse(response, sb);
        if (mCode == 200) {
            String log = sb.toString();
            // The search covers the whole log, request part included, for the "login expired,
            // please log in again" message.
            if (log.contains("登录过期，请重新登录")) {
                SPUtils.remove(MyApplication.mContext, "SPUTILS_TOKEN");
                RxBus2.getInstance().post(new Event(200));
            }
            L.i(TAG, log);
        } else {
            QJL.e(TAG,sb.toString());
        }

        //返回对象
        return newResponse;
    }
    private void getRequestString(Request request, StringBuilder sb) {
        try {
            String url = request.url().toString();
            Headers headers = request.headers();

            sb.append("method : ").append(request.method()).append(" ");
            sb.append("url : ").append(url).append(System.lineSeparator());
            if (url.equals("https://dev.desktop.example/api/desk/desktop/user/getUserInfo")) {

            }

            RequestBody requestBody = request.body();
            if (requestBody != null) {
                MediaType mediaType = requestBody.contentType();
                if (mediaType != null) {
                    // The null check above skips untyped request bodies even though isText would
                    // accept them.
                    if (isText(mediaType)) {
                        sb.append("requestBody: ").append(bodyToString(request)).append("\n");
                    }
                }
            }


        } catch (Exception e) {
            QJL.e(TAG,"logForRequest error",e);
        }
    }

    private Response logForResponse(Response response, StringBuilder sb) {
        try {
            // The built copy shares the original body object, so reading it below consumes the
            // original's stream.
            Response newResponse = response.newBuilder().build();


            //打印code
            mCode = newResponse.code();
            sb.append("code : ").append(mCode).append(" ");

            ResponseBody responseBody = newResponse.body();
            if (responseBody != null) {
                MediaType mediaType = responseBody.contentType();
                // isText returns true for a null media type, so an untyped response body is read
                // too.
                if (isText(mediaType)) {
                    String bodyString = responseBody.string();
                    sb.append("responseBody:").append(bodyString);
                    // A body can be read only once, so it is rebuilt from the string and attached
                    // to a fresh response for the rest of the chain.
                    ResponseBody wrappedBody = ResponseBody.create(mediaType, bodyString);
                    newResponse.close();
                    return response.newBuilder().body(wrappedBody).build();
                }
            }


        } catch (Exception e) {
            QJL.e(TAG,"logForResponse error",e);
        }
        // Binary bodies, null bodies and failures all return the original response untouched.
        return response;
    }


    /**
     * 是否可以解析
     *
     * @param mediaType mediaType
     * @return boolean
     */
    private boolean isText(MediaType mediaType) {
        // A missing media type is treated as readable text.
        if (mediaType == null) return true;
        if (mediaType.type().equals("text")) {
            return true;
        }
        // Example: application/json has subtype json and gives true, while image/png matches
        // neither check and gives false.
        if (mediaType.subtype().equals("json") ||
                mediaType.subtype().equals("xml") ||
                mediaType.subtype().equals("html") ||
                mediaType.subtype().equals("webviewhtml") ||
                mediaType.subtype().equals("dns-json")
        ) {
            return true;
        }
        return false;
    }

    /**
     * requestBody转字符串
     *
     * @param request request
     * @return String
     */
    private String bodyToString(final Request request) {
        try {
            // Writes the body into an okio Buffer and decodes it as UTF-8 whatever charset the
            // content type names. Any failure returns a fixed message instead of throwing.
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            RequestBody requestBody = copy.body();
            if (requestBody == null) {
                return "";
            }
            requestBody.writeTo(buffer);
            return buffer.readUtf8();
        } catch (final Exception e) {
            return "something error when show requestBody.";
        }
    }

    /**
     * 生成等价的 curl 命令
     *
     * @param request request
     * @return String
     */
    private String getCurlCommand(Request request) {
        // Builds a curl line from the method, each header, an optional -d body and finally the
        // URL.
        StringBuilder curlCmd = new StringBuilder("curl -v -X ");
        curlCmd.append(request.method());

        Headers headers = request.headers();
        for (int i = 0, size = headers.size(); i < size; i++) {
            String name = headers.name(i);
            String value = headers.get(name);
            curlCmd.append(" -H ").append(name).append(": ").append(value);
        }

        RequestBody requestBody = request.body();
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            try {
                requestBody.writeTo(buffer);

                MediaType mediaType = requestBody.contentType();
                // A null content type counts as binary here, unlike in isText. A text body is
                // added only for POST or PUT, so other methods with text bodies add no -d part.
                if (mediaType != null && mediaType.type().equals("text")) {
                    Charset charset = mediaType.charset(StandardCharsets.UTF_8);
                    if (charset == null) {
                        charset = StandardCharsets.UTF_8;
                    }
                    String body = buffer.readString(charset);
                    if ("POST".equals(request.method()) || "PUT".equals(request.method())) {
                        curlCmd.append(" -d '").append(body).append("'");
                    }
                } else {
                    curlCmd.append(" -d '[Binary Data]'");
                }
            } catch (IOException e) {
                QJL.e(TAG,"getCurlCommand error",e);
            }
        }

        curlCmd.append(" ").append(request.url());
        return curlCmd.toString();
    }

}

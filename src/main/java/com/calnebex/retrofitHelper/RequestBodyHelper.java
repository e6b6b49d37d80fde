package com.calnebex.retrofitHelper;

import com.sylelio.utils.QJUtils;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * JSON request bodies from a map or a ready JSON string.
 */
public class RequestBodyHelper {

    public static RequestBody makeRequestBody(Map<String, ?> map) {
        return makeRequestBody(QJUtils.toJson(map));
    }

    public static RequestBody makeRequestBody(String json) {
        return RequestBody.create(QJUtils.getMediaType(), json);
    }
}

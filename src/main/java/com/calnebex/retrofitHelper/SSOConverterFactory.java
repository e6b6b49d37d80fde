/*
 * Gives Retrofit a response-body converter that sends every response type through
 * SSOResponseConverter, using one shared Gson instance.
 */
package com.calnebex.retrofitHelper;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Parses SSO response bodies with SSOResponseConverter (token-expiry check).
 */
public class SSOConverterFactory extends Converter.Factory {
    private final Gson gson;

    public SSOConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new SSOResponseConverter<>(gson, type);
    }
}

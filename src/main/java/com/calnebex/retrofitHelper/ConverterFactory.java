/*
 * Gives Retrofit a response-body converter that sends every response type through
 * ResponseConverter, using one shared Gson instance.
 */
package com.calnebex.retrofitHelper;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Parses response bodies with ResponseConverter (token-expiry check on Result bodies).
 */
public class ConverterFactory extends Converter.Factory {
    private final Gson gson;

    public ConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new ResponseConverter<>(gson, type);
    }
}

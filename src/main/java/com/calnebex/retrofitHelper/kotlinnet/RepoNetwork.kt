/*
 * Builds three Retrofit instances, one for each API interface, and hands out cached service
 * proxies for them. The init block puts raylinkRetrofit and qjcRetrofit on five-second clients and
 * qjyRetrofit on a thirty-second client that logs failures. getService then picks the Retrofit by
 * the interface's simple name and stores the proxy in a concurrent map. Every client uses the same
 * log and header interceptors and does not follow redirects.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.calnebex.retrofitHelper.kotlinnet

import com.google.gson.Gson
import com.sylelio.utils.QJL
import com.calnebex.MyApplication
import com.calnebex.api.Api
import com.calnebex.retrofitHelper.ConverterFactory
import com.calnebex.retrofitHelper.CustomLogInterceptor
import com.calnebex.retrofitHelper.HeaderInterceptor
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * 网络框架
 */
object RepoNetwork {
    private const val TIMEOUT = 5L
    private const val TIMEOUT_LONG = 30L
    private const val TAG_LONG_TIMEOUT = "NetWorkLongTimeout"
    /**
     * Declared above init, so it is already set when the init block reads it, because Kotlin runs
     * property initializers and init blocks in source order.
     */
    private var RAYLINK_BASE_URL = Api.server() + "/raylink/"
    private val cache = ConcurrentHashMap<Class<*>, Any>()
    private lateinit var raylinkRetrofit: Retrofit
    private lateinit var qjcRetrofit: Retrofit
    private lateinit var qjyRetrofit: Retrofit

    init {
        raylinkRetrofit = Retrofit.Builder()
            .client(getOkHttpClient())
            .baseUrl(RAYLINK_BASE_URL)
            .addConverterFactory(ConverterFactory(Gson()))
            .build()
        qjcRetrofit = Retrofit.Builder()
            .client(getOkHttpClient())
            .baseUrl(Api.IsTest())
            .addConverterFactory(ConverterFactory(Gson()))
            .build()
        qjyRetrofit = Retrofit.Builder()
            .client(getOkHttpClientLongTimeout())
            .baseUrl(Api.OpenStackAPI())
            .addConverterFactory(ConverterFactory(Gson()))
            .build()
    }


    /**
     * Each call builds a fresh client, so the two five-second Retrofits do not share a connection
     * pool. callTimeout bounds the whole call, retries included, at five seconds.
     */
    fun getOkHttpClient(): OkHttpClient {
        return OkHttpClient().newBuilder()
            .callTimeout(TIMEOUT, TimeUnit.SECONDS)
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .followRedirects(false)
            .addInterceptor(CustomLogInterceptor())
            .addInterceptor(HeaderInterceptor())
            .build()
    }

    private fun getOkHttpClientLongTimeout(): OkHttpClient {
        // Added first, so it wraps the log and header interceptors and the network call. Any
        // failure is logged with the method and URL, then rethrown unchanged to the caller.
        val interceptor = Interceptor { chain ->
            try {
                chain.proceed(chain.request())
            } catch (e: IOException) {
                val request = chain.request()
                QJL.e(TAG_LONG_TIMEOUT, "request failed: ${request.method()} ${request.url()}", e.toString())
                throw e
            } catch (e: Throwable) {
                val request = chain.request()
                QJL.e(TAG_LONG_TIMEOUT, "request failed: ${request.method()} ${request.url()}", e.toString())
                throw e
            }
        }

        return OkHttpClient().newBuilder()
            .callTimeout(TIMEOUT_LONG, TimeUnit.SECONDS)
            .connectTimeout(TIMEOUT_LONG, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_LONG, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_LONG, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .followRedirects(false)
            .addInterceptor(interceptor)
            .addInterceptor(CustomLogInterceptor())
            .addInterceptor(HeaderInterceptor())
            .build()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getService(service: Class<T>): T {
        // With ConcurrentHashMap, getOrPut may run the block on several threads at once, but only
        // the first stored proxy is kept and returned. For example, QJYApi::class.java maps to
        // qjyRetrofit.
        return cache.getOrPut(service) {
            when (service.simpleName) {
                "RayLinkApi" -> {
                    raylinkRetrofit.create(service)
                }

                "QJYApi" -> {
                    qjyRetrofit.create(service)
                }

                "QJCApi" -> {
                    qjcRetrofit.create(service)
                }
                else -> throw IllegalArgumentException(service.name)
            }
        } as T
    }

}

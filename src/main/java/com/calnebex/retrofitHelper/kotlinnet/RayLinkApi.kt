/*
 * Declares Retrofit calls for the public SDN domain and file data plus a record lookup; replies
 * are bare beans, not wrapped in Result.
 */
package com.calnebex.retrofitHelper.kotlinnet

import com.calnebex.retrofitHelper.kotlinnet.bean.ResolveResponse
import com.calnebex.retrofitHelper.kotlinnet.bean.SdnDomain
import com.calnebex.retrofitHelper.kotlinnet.bean.SdnFile
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface RayLinkApi {
    @GET("bsm/sdn/getPublicSdnDomain")
    suspend fun getPublicSdnDomain(): SdnDomain

    @GET("bsm/sdn/getPublicSdnFile")
    suspend fun getPublicSdnFile(@Query("dnsIndex") index: Int): SdnFile

    /**
     * An absolute url argument replaces the raylink base URL, while a relative one resolves
     * against it.
     */
    @GET
    suspend fun lookupRecord(
        @Url url: String,
        @QueryMap queryMap: Map<String, String>,
        @HeaderMap headerMap: Map<String, String>
    ): ResolveResponse
}

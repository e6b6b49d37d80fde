/*
 * Declares suspend Retrofit calls for user virtuals: listing them, conversion strategies, mail
 * records, stopping, connection records, auto-renewal and shutdown strategies. RepoNetwork creates
 * it on qjyRetrofit, whose client allows thirty seconds per call and logs, then rethrows, any
 * failure. Each reply is wrapped in Result, and calls typed Result<*> give the caller no element
 * type for the payload.
 */
package com.calnebex.retrofitHelper.kotlinnet

import com.calnebex.bean.AutoRenewalConfig
import com.calnebex.bean.ConvertStrategy
import com.calnebex.bean.Mail
import com.calnebex.bean.Result
import com.calnebex.bean.UserVirtualsBean
import com.calnebex.retrofitHelper.kotlinnet.bean.ShutdownStrategy
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface QJYApi {
    @POST("manage/gp-customer-virtual/getUserVirtual")
    suspend fun getUserVirtual(@Body requestBody: RequestBody): Result<UserVirtualsBean>

    @POST("manage/virtualConvertStrategy/query")
    suspend fun queryConvertStrategy(@Body requestBody: RequestBody): Result<ConvertStrategy>

    @POST("manage/virtualConvertStrategy/modify")
    suspend fun modifyConvertStrategy(@Body requestBody: RequestBody): Result<*>

    /**
     * Without a leading slash this path is appended to the base URL's path, unlike the QJCApi call
     * of the same name.
     */
    @POST("notice/mail/record/pull")
    suspend fun mainRecordPull(): Result<*>

    @POST("notice/mail/record/select")
    suspend fun getMailRecord(@Body requestBody: RequestBody): Result<Mail>

    @POST("manage/gp-customer-virtual/stopVirtual")
    suspend fun stopVirtual(@Body requestBody: RequestBody): Result<*>

    @POST("manage/virtualConnection/uploadConnectRecords")
    suspend fun uploadConnectRecord(@Body requestBody: RequestBody): Result<*>

    @GET("manage/gp-customer-virtual/getAutoRenewalConfig")
    suspend fun getAutoRenewalConfig(@Query("virtualId") virtualId: Long): Result<AutoRenewalConfig>

    /**
     * Sends virtualId as a URL query parameter on a POST that has no body.
     */
    @POST("manage/gp-customer-virtual/closeAutoRenewal")
    suspend fun closeAutoRenewal(@Query("virtualId") virtualId: Long): Result<*>

    @POST("manage/gp-customer-virtual/setAutoRenewal")
    suspend fun setAutoRenewal(@Body requestBody: RequestBody): Result<*>

    @POST("user/st/save")
    suspend fun desktopStSave(@Body requestBody: RequestBody): Result<*>

    @POST("user/st/getByUserVirtualIds")
    suspend fun getStrategyList(@Body requestBody: RequestBody): Result<List<ShutdownStrategy>>

    /**
     * The parameter is named userVirtualId but is sent under the virtualId query key.
     */
    @GET("user/st/getByUserVirtual")
    suspend fun getStrategy(@Query("virtualId") userVirtualId: String): Result<ShutdownStrategy>
}

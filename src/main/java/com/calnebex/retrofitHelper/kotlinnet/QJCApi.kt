/*
 * Declares suspend Retrofit calls for coupons, user info, the socket key, mail pull and the
 * desktop connection. RepoNetwork serves them through qjcRetrofit with five-second timeouts, and
 * each reply comes wrapped in Result.
 */
package com.calnebex.retrofitHelper.kotlinnet

import com.module.qdpdesktop.nvstream.ConnectionQdpBean
import com.calnebex.bean.FindUserCouponsBean
import com.calnebex.bean.Result
import com.calnebex.bean.UserInfoBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface QJCApi {
    /**
     * 获取用户的优惠券列表
     */
    @POST("activityCoupon/grantCoupons")
    suspend fun getGrantCoupons(@Body requestBody: RequestBody): Result<List<FindUserCouponsBean.ResultBean.CouponVoListBean>>

    @POST("user/getUserInfo")
    suspend fun getUserInfo(): Result<UserInfoBean>

    @GET("user/getSocketUri")
    suspend fun getWebSocketKey(@Query("userId") userId: String): Result<*>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * that the base URL carries.
     */
    @POST("/notice/mail/record/pull")
    suspend fun mainRecordPull(): Result<*>

    @POST("virtual/getConnection/qdpNew")
    suspend fun getConnectionQdp(
        @Body requestBody: RequestBody
    ): Result<ConnectionQdpBean>

}

/*
 * Builds Retrofit calls for notices, banners and marking mail as read, returning the service
 * results directly to callers.
 */
package com.calnebex.retrofitHelper

import com.calnebex.api.Api
import com.calnebex.bean.Banner
import com.calnebex.bean.NoticeUnread
import com.calnebex.bean.Result
import com.calnebex.utils.toJson

import io.reactivex.Observable

import kotlin.jvm.JvmStatic

import okhttp3.RequestBody

object Repo {
    /**
     * Each call builds a new RetrofitHelper on the same API base rather than reusing one.
     */
    fun getNoticeRecords(requestBody: RequestBody): Observable<Result<NoticeUnread>> =
        RetrofitHelper(Api.OpenStackAPI()).getRetrofitService().getNoticeRecords(requestBody)

    //获取banner
    @JvmStatic
    fun getBanner(): Observable<Result<List<Banner>>> =
        RetrofitHelper(Api.OpenStackAPI()).getRetrofitService().getBanner()

    /**
     * 将信息设置成已读
     * @param readIds 需要设置的信息ID
     * @param readType 设置类型
     */
    fun readMailRecord(readIds:Int?, readType: Int = 2) =
        RetrofitHelper(Api.OpenStackAPI()).getRetrofitService().mailRecordRead(RequestBodyHelper.makeRequestBody(toJson(hashMapOf<String, Any>("readIds" to (readIds?.let {
            // A single id is wrapped in a list and null becomes an empty list. For example,
            // readIds 5 sends readIds [5] with readType 2.
            listOf<Int>(it)
        } ?: emptyList()), "readType" to readType))))
}

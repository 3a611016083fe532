/*
 * Sends the user's feedback text, optional image URLs and a type to the feedback endpoint with the
 * stored token, and returns the response data unwrapped by getDataIfSuccess.
 */
package com.teldetra.jubenyu.model.datasource

import android.content.Context
import com.teldetra.jubenyu.model.api.ApiService
import com.teldetra.jubenyu.utils.SharedPreferencesUtils
import com.teldetra.jubenyu.utils.net.RetrofitUtils
import com.teldetra.jubenyu.utils.net.toJsonObjectForApi

class FeedBackDatasource {
    suspend fun load(
        context: Context,
        content: String,
        imgUrlList: Array<String>?,
        type: String
    ): String? {
        val token = SharedPreferencesUtils.getValue(context, SharedPreferencesUtils.getUserInfo(), "token", "")
        // Only a null token ends the call early, returning null before any request is made.
        if (token == null) return null
        val retrofit = RetrofitUtils.getInstance().mRetrofit
            ?: throw UnsupportedOperationException("must call init() method first")
        val service = retrofit.create(ApiService::class.java)
        val params = mapOf(
            "content" to content,
            "imgUrlList" to imgUrlList,
            "type" to type
        )
        // The map becomes the request body, including imgUrlList even when it is null.
        val bodyJson = params.toJsonObjectForApi()
        val result = service.feedBack(token, bodyJson)
        return result.getDataIfSuccess()
    }
}

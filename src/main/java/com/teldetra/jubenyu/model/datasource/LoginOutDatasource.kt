/*
 * Logs the user out by sending the stored token to the exitApp endpoint and returning the
 * response's dataIfSuccess value.
 */
package com.teldetra.jubenyu.model.datasource

import android.content.Context
import com.teldetra.jubenyu.model.api.ApiService
import com.teldetra.jubenyu.utils.SharedPreferencesUtils
import com.teldetra.jubenyu.utils.net.RetrofitUtils

class LoginOutDatasource {
    suspend fun load(context: Context): String? {
        val token =
            SharedPreferencesUtils.getValue(context, SharedPreferencesUtils.userInfo, "token", "")
        // Without a stored token, no request is made and the caller gets null.
        if (token == null) return null
        val retrofit = RetrofitUtils.instance.mRetrofit
            ?: throw UnsupportedOperationException("must call init() method first")
        val apiService = retrofit.create(ApiService::class.java)
        return apiService.exitApp(token).dataIfSuccess
    }
}

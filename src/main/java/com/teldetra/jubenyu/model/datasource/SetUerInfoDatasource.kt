/*
 * Updates the signed-in user's avatar, nickname or password. It reads the saved token, builds a
 * JSON body from the given fields and sends both to setPersonInfo, returning the response's
 * dataIfSuccess value. RetrofitUtils must be initialised before the call.
 */
package com.teldetra.jubenyu.model.datasource

import android.content.Context
import com.teldetra.jubenyu.model.api.ApiService
import com.teldetra.jubenyu.utils.SharedPreferencesUtils
import com.teldetra.jubenyu.utils.net.RetrofitUtils
import com.teldetra.jubenyu.utils.net.toFilterEmpty
import com.teldetra.jubenyu.utils.net.toJsonObjectForApi

class SetUerInfoDatasource {
    suspend fun load(
        context: Context,
        avatarUrl: String,
        nickname: String,
        password: String
    ): String? {
        val token =
            SharedPreferencesUtils.getValue(context, SharedPreferencesUtils.userInfo, "token", "")
        // A null token ends the call with null before Retrofit is touched, so the init check does
        // not run in that case.
        if (token == null) return null
        val retrofit = RetrofitUtils.instance.mRetrofit
            ?: throw UnsupportedOperationException("must call init() method first")
        val apiService = retrofit.create(ApiService::class.java)
        // Empty fields are dropped so they are left unchanged on the server
        val param = mapOf(
            "avatarUrl" to avatarUrl,
            "nickname" to nickname,
            "password" to password,
        ).toFilterEmpty()
        return apiService.setPersonInfo(token, param.toJsonObjectForApi()).dataIfSuccess
    }
}

/*
 * Posts a login request carrying all six input fields as one JSON body and returns the response's
 * dataIfSuccess value.
 */
package com.teldetra.jubenyu.model.datasource

import com.teldetra.jubenyu.model.api.ApiService
import com.teldetra.jubenyu.utils.net.RetrofitUtils
import com.teldetra.jubenyu.utils.net.toJsonObjectForApi

class LoginDatasource {
    suspend fun load(
        captchaCode: String,
        captchaKey: String,
        loginType: Int,
        password: String,
        phone: String,
        smsCode: String
    ): String? {
        // A null Retrofit means init() has not run yet, so the call fails at once instead of
        // reaching the API.
        val retrofit = RetrofitUtils.instance.mRetrofit
            ?: throw UnsupportedOperationException("must call init() method first")
        val apiService = retrofit.create(ApiService::class.java)
        // loginType is the only non-string value, and every field is sent even when it is empty.
        val param = mapOf(
            "captchaCode" to captchaCode,
            "captchaKey" to captchaKey,
            "loginType" to loginType,
            "password" to password,
            "phone" to phone,
            "smsCode" to smsCode
        )
        return apiService.login(param.toJsonObjectForApi()).dataIfSuccess
    }
}

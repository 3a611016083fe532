/*
 * Resets a password by sending the new password, phone and SMS code as one JSON body to
 * resetPassword, returning the response's dataIfSuccess value.
 */
package com.teldetra.jubenyu.model.datasource

import com.teldetra.jubenyu.model.api.ApiService
import com.teldetra.jubenyu.utils.net.RetrofitUtils
import com.teldetra.jubenyu.utils.net.toJsonObjectForApi

class ResetPasswordDatasource {
    suspend fun load(password: String, phone: String, smsCode: String): String? {
        // RetrofitUtils must be initialised first, or load throws before any request.
        val retrofit = RetrofitUtils.instance.mRetrofit
            ?: throw UnsupportedOperationException("must call init() method first")
        val apiService = retrofit.create(ApiService::class.java)
        val param = mapOf(
            "password" to password,
            "phone" to phone,
            "smsCode" to smsCode,
        )
        return apiService.resetPassword(param.toJsonObjectForApi()).dataIfSuccess
    }
}

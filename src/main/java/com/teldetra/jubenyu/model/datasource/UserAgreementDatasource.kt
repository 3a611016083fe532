/*
 * Fetches the user agreement with no token or parameters and returns the response's dataIfSuccess
 * value as a Gson JsonObject. RetrofitUtils must be initialised first.
 */
package com.teldetra.jubenyu.model.datasource

import com.google.gson.JsonObject
import com.teldetra.jubenyu.model.api.ApiService
import com.teldetra.jubenyu.utils.net.RetrofitUtils

class UserAgreementDatasource {
    suspend fun load(): JsonObject? {
        val retrofit = RetrofitUtils.instance.mRetrofit
            ?: throw UnsupportedOperationException("must call init() method first")
        val apiService = retrofit.create(ApiService::class.java)
        return apiService.getUserAgreement().dataIfSuccess
    }
}

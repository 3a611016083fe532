package com.teldetra.jubenyu.model.datasource

import com.teldetra.jubenyu.model.api.ApiService
import com.teldetra.jubenyu.utils.net.RetrofitUtils

class GetSmsCodeDatasource {
    /**
     * The phone is passed straight to the service, with no check here.
     */
    suspend fun load(phone: String): String? {
        val retrofit = RetrofitUtils.getInstance().mRetrofit
            ?: throw UnsupportedOperationException("must call init() method first")
        val service = retrofit.create(ApiService::class.java)
        val result = service.getSmsCode(phone)
        return result.getDataIfSuccess()
    }
}

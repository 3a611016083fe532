/*
 * Loads the app's ConfigBean from the server, with no parameters and no token.
 */
package com.teldetra.jubenyu.model.datasource

import com.teldetra.jubenyu.model.api.ApiService
import com.teldetra.jubenyu.model.bean.ConfigBean
import com.teldetra.jubenyu.utils.net.RetrofitUtils

class GetConfigDatasource {
    suspend fun load(): ConfigBean? {
        // A missing Retrofit instance is an error here, not a null result.
        val retrofit = RetrofitUtils.getInstance().mRetrofit
            ?: throw UnsupportedOperationException("must call init() method first")

        val service = retrofit.create(ApiService::class.java)
        val result = service.getConfig()
        return result.getDataIfSuccess()
    }
}

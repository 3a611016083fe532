/*
 * Fetches the template list from the server without a token, as SingleTemplateBean entries nested
 * in AllTemplateBean.
 */
package com.teldetra.jubenyu.model.datasource

import com.teldetra.jubenyu.model.api.ApiService
import com.teldetra.jubenyu.model.bean.AllTemplateBean
import com.teldetra.jubenyu.utils.net.RetrofitUtils

class GetTemplateListDatasource {
    suspend fun load(): List<AllTemplateBean.SingleTemplateBean>? {
        val retrofit = RetrofitUtils.getInstance().mRetrofit
            ?: throw UnsupportedOperationException("must call init() method first")
        // Retrofit.create builds a new ApiService proxy on each load call.
        val service = retrofit.create(ApiService::class.java)
        val result = service.getTemplateList()
        return result.getDataIfSuccess()
    }
}

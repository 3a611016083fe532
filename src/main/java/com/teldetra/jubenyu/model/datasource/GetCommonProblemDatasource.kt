/*
 * Fetches the common problems that match a search text, using a token given by the caller rather
 * than one read from storage.
 */
package com.teldetra.jubenyu.model.datasource

import com.teldetra.jubenyu.model.api.ApiService
import com.teldetra.jubenyu.model.bean.ProblemBean
import com.teldetra.jubenyu.utils.net.RetrofitUtils

class GetCommonProblemDatasource {
    /**
     * The token is passed to the service unchecked, unlike in FeedBackDatasource.
     */
    suspend fun load(
        token: String,
        searchText: String
    ): List<ProblemBean>? {
        // This throws when RetrofitUtils has no Retrofit instance yet, so its init must run before
        // any load.
        val retrofit = RetrofitUtils.getInstance().mRetrofit
            ?: throw UnsupportedOperationException("must call init() method first")
        val service = retrofit.create(ApiService::class.java)
        val result = service.getCommonProblem(token, searchText)
        return result.getDataIfSuccess()
    }
}

/*
 * Loads the current user's UserInfoBean from the server, sending the token that getToken returns
 * for the given Context.
 */
package com.teldetra.jubenyu.model.datasource

import android.content.Context
import com.teldetra.jubenyu.model.api.ApiService
import com.teldetra.jubenyu.model.bean.UserInfoBean
import com.teldetra.jubenyu.utils.getToken
import com.teldetra.jubenyu.utils.net.RetrofitUtils

class GetUserInfoDatasource {
    suspend fun load(context: Context): UserInfoBean? {
        val retrofit = RetrofitUtils.getInstance().mRetrofit
            ?: throw UnsupportedOperationException("must call init() method first")
        val service = retrofit.create(ApiService::class.java)
        // The token is fetched only after the Retrofit check, so a missing init throws before
        // getToken runs.
        val token = getToken(context)
        val result = service.getUserInfo(token)
        return result.getDataIfSuccess()
    }
}

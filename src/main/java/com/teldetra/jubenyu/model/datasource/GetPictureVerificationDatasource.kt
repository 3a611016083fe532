/*
 * Requests a picture verification from the server, with no token or arguments, and returns the
 * unwrapped data.
 */
package com.teldetra.jubenyu.model.datasource

import com.teldetra.jubenyu.model.api.ApiService
import com.teldetra.jubenyu.model.bean.PictureVerification
import com.teldetra.jubenyu.utils.net.RetrofitUtils

class GetPictureVerificationDatasource {
    suspend fun load(): PictureVerification? {
        val retrofit = RetrofitUtils.getInstance().mRetrofit
            ?: throw UnsupportedOperationException("must call init() method first")
        val service = retrofit.create(ApiService::class.java)
        // The response is unwrapped by getDataIfSuccess, so callers receive only its data part.
        val result = service.getPictureVerification()

        return result.getDataIfSuccess()
    }
}

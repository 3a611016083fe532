/*
 * Holds one shared Retrofit client that parses bodies with Gson. mRetrofit stays null until init
 * runs, and each init replaces it with a client for the new base URL.
 */
package com.teldetra.jubenyu.utils.net

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitUtils {
    var mRetrofit: Retrofit? = null

    fun init(baseUrl: String) {
        mRetrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    companion object {
        @JvmField
        val instance = RetrofitUtils()

        fun getInstance() = instance
    }
}

package com.teldetra.jubenyu.utils.net

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadApi {

    /**
     * The range string is sent as the RANGE header.
     */
    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String, @Header("RANGE") range: String): Response<ResponseBody>

    @Streaming
    @GET
    suspend fun getContentLength(@Url url: String): Long

}

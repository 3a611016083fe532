/*
 * Uploads a local file as a multipart part together with the saved token and returns the uploadImg
 * response's dataIfSuccess value. RetrofitUtils must be initialised first.
 */
package com.teldetra.jubenyu.model.datasource

import android.content.Context
import com.teldetra.jubenyu.model.api.ApiService
import com.teldetra.jubenyu.utils.SharedPreferencesUtils
import com.teldetra.jubenyu.utils.net.RetrofitUtils
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadDatasource {
    suspend fun load(
        context: Context,
        fileUrl: String
    ): String? {
        val file = File(fileUrl)
        // The whole file becomes the body, and OkHttp reads it when the request is written, not
        // here.
        val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        // The part goes under form field "file", named after the file itself.
        val multiPartData = MultipartBody.Part.createFormData("file", file.name, requestFile)
        val token =
            SharedPreferencesUtils.getValue(context, SharedPreferencesUtils.userInfo, "token", "")
        if (token == null) return null
        val retrofit = RetrofitUtils.instance.mRetrofit
            ?: throw UnsupportedOperationException("must call init() method first")
        val apiService = retrofit.create(ApiService::class.java)
        return apiService.uploadImg(token, multiPartData).dataIfSuccess
    }
}

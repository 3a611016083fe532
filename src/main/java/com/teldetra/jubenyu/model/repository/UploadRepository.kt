/*
 * Hands an image upload to UploadDatasource and returns its String result; a null result throws
 * NullPointerException.
 */
package com.teldetra.jubenyu.model.repository

import android.content.Context
import com.teldetra.jubenyu.model.datasource.UploadDatasource

class UploadRepository(private val uploadDatasource: UploadDatasource) {

    /**
     * context is forwarded with fileUrl unchanged.
     */
    suspend fun uploadImg(context: Context, fileUrl: String): String {
        return uploadDatasource.load(context,fileUrl)!!
    }
}

/*
 * Offers two independent suspend calls. One sends feedback content, a type and an optional image
 * list through the settings repository, and the other uploads one image through the upload
 * repository.
 */
package com.teldetra.jubenyu.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.teldetra.jubenyu.model.repository.SettingRepository
import com.teldetra.jubenyu.model.repository.UploadRepository

class FeedBackViewModel(
    private val settingRepository: SettingRepository,
    private val uploadRepository: UploadRepository
) : ViewModel() {
    /**
     * imgUrlList may be null and is passed on as given.
     */
    suspend fun feedBack(context: Context, content: String, imgUrlList: Array<String>?, type: String): String {
        return settingRepository.feedBack(context, content, imgUrlList, type)
    }
    suspend fun uploadImg(context: Context, fileUrl: String) = uploadRepository.uploadImg(context, fileUrl)
}

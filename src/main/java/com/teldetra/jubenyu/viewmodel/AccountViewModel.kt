/*
 * Forwards account-screen calls to three injected repositories for reading user info, updating
 * profile fields and uploading an image. It keeps no state of its own, so each call goes to the
 * repository again.
 */
package com.teldetra.jubenyu.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.teldetra.jubenyu.model.repository.LoginRepository
import com.teldetra.jubenyu.model.repository.UploadRepository
import com.teldetra.jubenyu.model.repository.UserInfoRepository

class AccountViewModel(private val userInfoRepository: UserInfoRepository, private val loginRepository: LoginRepository, private val uploadRepository: UploadRepository) : ViewModel() {
    suspend fun getUserInfo(context: Context) = userInfoRepository.getUserInfo(context)
    /**
     * The return type is inferred from the repository, and any exception it throws reaches the
     * caller uncaught.
     */
    suspend fun setUerInfo(context: Context, avatarUrl: String, nickname: String, password: String) = loginRepository.setUerInfo(context, avatarUrl, nickname, password)
    suspend fun uploadImg(context: Context, fileUrl: String) = uploadRepository.uploadImg(context, fileUrl)
}

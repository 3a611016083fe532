/*
 * Gives the main UI one suspend call that reads user info through the user-info repository,
 * passing the caller's Context along.
 */
package com.teldetra.jubenyu.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.teldetra.jubenyu.model.repository.UserInfoRepository

class MainUiViewModel(private val userInfoRepository: UserInfoRepository) : ViewModel() {
    suspend fun getUserInfo(context: Context) = userInfoRepository.getUserInfo(context)
}

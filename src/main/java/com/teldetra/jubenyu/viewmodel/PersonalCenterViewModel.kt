/*
 * Reads user info through the user-info repository, and the return type is whatever that
 * repository returns.
 */
package com.teldetra.jubenyu.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.teldetra.jubenyu.model.repository.UserInfoRepository

class PersonalCenterViewModel(private val userInfoRepository: UserInfoRepository): ViewModel() {
    suspend fun getUserInfo(context: Context) = userInfoRepository.getUserInfo(context)
}

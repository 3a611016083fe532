/*
 * Saves profile fields through the login repository, making the same call as
 * ChangeNicknameViewModel with the four arguments forwarded as given.
 */
package com.teldetra.jubenyu.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.teldetra.jubenyu.model.repository.LoginRepository

class SetPassWordViewModel(private val loginRepository: LoginRepository): ViewModel() {
    suspend fun setUerInfo(
        context: Context,
        avatarUrl: String,
        nickname: String,
        password: String
    ): String {
        return loginRepository.setUerInfo(context, avatarUrl, nickname, password)
    }
}

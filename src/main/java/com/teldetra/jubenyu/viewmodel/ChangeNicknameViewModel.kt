/*
 * Lets the nickname screen save profile fields by passing all four arguments straight to the login
 * repository.
 */
package com.teldetra.jubenyu.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.teldetra.jubenyu.model.repository.LoginRepository

class ChangeNicknameViewModel(private val loginRepository: LoginRepository): ViewModel() {
    suspend fun setUerInfo(
        context: Context,
        avatarUrl: String,
        nickname: String,
        password: String
    ): String {
        // Callers must run this in a coroutine, and nothing here catches failures.
        return loginRepository.setUerInfo(context, avatarUrl, nickname, password)
    }

}

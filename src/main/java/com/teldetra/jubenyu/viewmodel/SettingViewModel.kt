/*
 * Hands the Context to the login repository's loginOut and returns its String result unchanged.
 */
package com.teldetra.jubenyu.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.teldetra.jubenyu.model.repository.LoginRepository

class SettingViewModel(private val loginRepository: LoginRepository) :ViewModel(){
    suspend fun loginOut(context: Context): String {
        return loginRepository.loginOut(context)
    }
}

/*
 * Supports registration with a suspend call that requests an SMS code and one that submits the
 * login call. Both are forwarded unchanged to the SMS and login repositories.
 */
package com.teldetra.jubenyu.viewmodel

import androidx.lifecycle.ViewModel
import com.teldetra.jubenyu.model.repository.LoginRepository
import com.teldetra.jubenyu.model.repository.SmsRepository

class RegisterViewModel(private val smsRepository: SmsRepository,
                        private val loginRepository: LoginRepository
): ViewModel() {
    suspend fun getSmsCode(phone: String): String{
        return smsRepository.getSmsCode(phone)
    }
    /**
     * This has the same signature as LoginViewModel.loginFun and calls the same repository method.
     */
    suspend fun loginFun(captchaCode: String, captchaKey: String, loginType: Int, password: String, phone: String, smsCode: String): String{
        return loginRepository.loginFun(captchaCode, captchaKey, loginType, password, phone, smsCode)
    }
}

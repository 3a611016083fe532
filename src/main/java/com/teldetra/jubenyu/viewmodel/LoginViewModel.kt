/*
 * Backs a login screen. It fetches a picture verification from the login repository and submits a
 * login with all six fields forwarded unchanged.
 */
package com.teldetra.jubenyu.viewmodel

import androidx.lifecycle.ViewModel
import com.teldetra.jubenyu.model.bean.PictureVerification
import com.teldetra.jubenyu.model.repository.LoginRepository

class LoginViewModel(private val loginRepository: LoginRepository):ViewModel() {
    suspend fun getLoginCode(): PictureVerification {
        return loginRepository.getPictureVerification();
    }
    /**
     * This method checks neither loginType nor the other fields and forwards them as given.
     */
    suspend fun loginFun(captchaCode: String, captchaKey: String, loginType: Int, password: String, phone: String, smsCode: String): String{
        return loginRepository.loginFun(captchaCode, captchaKey, loginType, password, phone, smsCode)
    }
}

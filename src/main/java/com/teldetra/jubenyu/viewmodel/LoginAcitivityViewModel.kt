package com.teldetra.jubenyu.viewmodel

import androidx.lifecycle.ViewModel
import com.teldetra.jubenyu.model.bean.ConfigBean
import com.teldetra.jubenyu.model.repository.ConfigRepository
import com.teldetra.jubenyu.model.repository.LoginRepository

class LoginAcitivityViewModel(
    private val loginRepository: LoginRepository,
    private val configRepository: ConfigRepository
) : ViewModel() {
    /**
     * Returns Unit, so any result of getUserAgreement is dropped. Only its exceptions reach the
     * caller.
     */
    suspend fun getUserAgreement(){
        loginRepository.getUserAgreement()
    }
    suspend fun getConfig(): ConfigBean{
        return configRepository.getConfig()
    }
}

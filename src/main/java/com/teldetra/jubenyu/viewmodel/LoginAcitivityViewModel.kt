/*
 * Gives the login activity two independent suspend reads: the user agreement through the login
 * repository and the app config through the config repository. It keeps no state of its own.
 */
package com.teldetra.jubenyu.viewmodel

import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.teldetra.jubenyu.model.bean.ConfigBean
import com.teldetra.jubenyu.model.repository.ConfigRepository
import com.teldetra.jubenyu.model.repository.LoginRepository

class LoginAcitivityViewModel(
    private val loginRepository: LoginRepository,
    private val configRepository: ConfigRepository
) : ViewModel() {
    /**
     * Returns the agreement object the server sends; its exceptions reach the caller.
     */
    suspend fun getUserAgreement(): JsonObject? {
        return loginRepository.getUserAgreement()
    }
    /**
     * This has no try/catch either, so failures from the config repository reach the caller.
     */
    suspend fun getConfig(): ConfigBean{
        return configRepository.getConfig()
    }
}

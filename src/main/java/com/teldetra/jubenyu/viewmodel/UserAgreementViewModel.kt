/*
 * Reads the app config through the config repository, the same call LoginAcitivityViewModel makes.
 */
package com.teldetra.jubenyu.viewmodel

import androidx.lifecycle.ViewModel
import com.teldetra.jubenyu.model.bean.ConfigBean
import com.teldetra.jubenyu.model.repository.ConfigRepository

class UserAgreementViewModel(private val configRepository: ConfigRepository): ViewModel() {
    suspend fun getConfig(): ConfigBean {
        return configRepository.getConfig()
    }
}

/*
 * Fetches the common-problem list for a token and search text by delegating to the settings
 * repository, with no filtering or caching here.
 */
package com.teldetra.jubenyu.viewmodel

import androidx.lifecycle.ViewModel
import com.teldetra.jubenyu.model.bean.ProblemBean
import com.teldetra.jubenyu.model.repository.SettingRepository

class CommonProblemViewModel(private val settingRepository: SettingRepository) :ViewModel(){
    suspend fun getCommonProblem(token: String, searchText: String): List<ProblemBean> {
        return settingRepository.getCommonProblem(token, searchText)
    }
}

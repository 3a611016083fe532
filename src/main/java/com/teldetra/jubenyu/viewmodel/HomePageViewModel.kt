/*
 * Loads the template list from the template repository, and nothing is kept here, so each call
 * goes to the repository again.
 */
package com.teldetra.jubenyu.viewmodel

import androidx.lifecycle.ViewModel
import com.teldetra.jubenyu.model.bean.AllTemplateBean
import com.teldetra.jubenyu.model.repository.TemplateDataRepository

class HomePageViewModel(private val templateDataRepository: TemplateDataRepository): ViewModel() {
    suspend fun getTemplateList(): List<AllTemplateBean.SingleTemplateBean>{
        return templateDataRepository.getTemplateList()
    }

}

/*
 * Loads the template list from GetTemplateListDatasource. A null result throws
 * NullPointerException, while an empty list is returned unchanged.
 */
package com.teldetra.jubenyu.model.repository

import com.teldetra.jubenyu.model.bean.AllTemplateBean
import com.teldetra.jubenyu.model.datasource.GetTemplateListDatasource

class TemplateDataRepository(private val getTemplateListDatasource: GetTemplateListDatasource) {

    suspend fun getTemplateList(): List<AllTemplateBean.SingleTemplateBean> {
        return getTemplateListDatasource.load()!!
    }
}

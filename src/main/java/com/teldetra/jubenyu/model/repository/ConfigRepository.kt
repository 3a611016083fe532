/*
 * Returns the ConfigBean from GetConfigDatasource.load; a null result throws NullPointerException
 * instead of reaching the caller.
 */
package com.teldetra.jubenyu.model.repository

import com.teldetra.jubenyu.model.bean.ConfigBean
import com.teldetra.jubenyu.model.datasource.GetConfigDatasource

class ConfigRepository(private val getConfigDatasource: GetConfigDatasource) {

    suspend fun getConfig(): ConfigBean {
        return getConfigDatasource.load()!!;
    }
}

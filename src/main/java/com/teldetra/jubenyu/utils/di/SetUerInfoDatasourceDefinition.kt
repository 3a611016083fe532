/*
 * Koin definition function that returns a new SetUerInfoDatasource on each invoke; the scope and
 * parameters passed in are ignored.
 */
package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.model.datasource.SetUerInfoDatasource

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SetUerInfoDatasourceDefinition : Function2<Scope, DefinitionParameters, SetUerInfoDatasource> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SetUerInfoDatasource {
        return SetUerInfoDatasource()
    }
}

/*
 * Koin definition function that returns a new GetUserInfoDatasource on each invoke, ignoring both
 * the scope and the definition parameters passed in.
 */
package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.model.datasource.GetUserInfoDatasource

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetUserInfoDatasourceDefinition :
    Function2<Scope, DefinitionParameters, GetUserInfoDatasource> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetUserInfoDatasource {
        return GetUserInfoDatasource()
    }
}

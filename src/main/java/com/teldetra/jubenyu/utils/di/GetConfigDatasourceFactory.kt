/*
 * Koin definition function that constructs a GetConfigDatasource with no dependencies, using
 * neither the scope nor the definition parameters it receives.
 */
package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.model.datasource.GetConfigDatasource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetConfigDatasourceFactory : (Scope, DefinitionParameters) -> GetConfigDatasource {
    override fun invoke(scope: Scope, it: DefinitionParameters) = GetConfigDatasource()
}

/*
 * Koin definition function that constructs a LoginOutDatasource with no dependencies, using
 * neither the scope nor the definition parameters it receives.
 */
package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.model.datasource.LoginOutDatasource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginOutDatasourceFactory : (Scope, DefinitionParameters) -> LoginOutDatasource {
    override fun invoke(scope: Scope, it: DefinitionParameters) = LoginOutDatasource()
}

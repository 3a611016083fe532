/*
 * Koin definition function that returns a new LoginDatasource on each invoke; the scope and
 * parameters it receives are unused.
 */
package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.model.datasource.LoginDatasource

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginDatasourceDefinition : Function2<Scope, DefinitionParameters, LoginDatasource> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginDatasource {
        return LoginDatasource()
    }
}

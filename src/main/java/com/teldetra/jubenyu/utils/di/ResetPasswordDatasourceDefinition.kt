/*
 * Koin definition function that returns a new ResetPasswordDatasource on each invoke, using
 * neither the scope nor the definition parameters it is given.
 */
package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.model.datasource.ResetPasswordDatasource

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ResetPasswordDatasourceDefinition :
    Function2<Scope, DefinitionParameters, ResetPasswordDatasource> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ResetPasswordDatasource {
        return ResetPasswordDatasource()
    }
}

/*
 * Koin definition function that constructs a GetPictureVerificationDatasource with no
 * dependencies; every invocation makes a new instance, and reuse depends on how it is registered.
 */
package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.model.datasource.GetPictureVerificationDatasource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetPictureVerificationDatasourceFactory : (Scope, DefinitionParameters) -> GetPictureVerificationDatasource {
    override fun invoke(scope: Scope, it: DefinitionParameters) = GetPictureVerificationDatasource()
}

/*
 * Koin definition function that constructs a UserAgreementDatasource with no dependencies; each
 * invoke call makes a new instance, and reuse depends on registration.
 */
package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.model.datasource.UserAgreementDatasource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserAgreementDatasourceFactory : (Scope, DefinitionParameters) -> UserAgreementDatasource {
    override fun invoke(scope: Scope, it: DefinitionParameters) = UserAgreementDatasource()
}

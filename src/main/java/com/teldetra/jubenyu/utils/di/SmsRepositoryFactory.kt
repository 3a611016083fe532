/*
 * Koin definition function that builds an SmsRepository, resolving its single constructor argument
 * from the scope by type and ignoring definition parameters.
 */
package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.model.repository.SmsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SmsRepositoryFactory : (Scope, DefinitionParameters) -> SmsRepository {
    override fun invoke(scope: Scope, it: DefinitionParameters) =
            SmsRepository(scope.get())
}

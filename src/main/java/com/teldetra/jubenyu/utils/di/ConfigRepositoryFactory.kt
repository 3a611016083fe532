/*
 * Koin definition function that builds a ConfigRepository, resolving its one constructor argument
 * from the scope by type and ignoring the definition parameters.
 */
package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.model.repository.ConfigRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ConfigRepositoryFactory : (Scope, DefinitionParameters) -> ConfigRepository {
    override fun invoke(scope: Scope, it: DefinitionParameters) =
            ConfigRepository(scope.get())
}

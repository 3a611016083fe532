/*
 * Koin definition function that builds a LoginRepository; each of the five scope.get() calls
 * resolves one constructor argument by its type, so all five need definitions.
 */
package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.model.repository.LoginRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginRepositoryFactory : (Scope, DefinitionParameters) -> LoginRepository {
    override fun invoke(scope: Scope, it: DefinitionParameters) =
            LoginRepository(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}

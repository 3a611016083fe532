/*
 * Koin definition function that builds a UserInfoRepository, resolving both constructor arguments
 * from the scope by type; resolution fails if either lacks a definition.
 */
package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.model.repository.UserInfoRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserInfoRepositoryFactory : (Scope, DefinitionParameters) -> UserInfoRepository {
    override fun invoke(scope: Scope, it: DefinitionParameters) =
            UserInfoRepository(scope.get(), scope.get())
}

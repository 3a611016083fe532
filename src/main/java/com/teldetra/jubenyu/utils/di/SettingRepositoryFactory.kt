/*
 * Koin definition function that builds a SettingRepository, resolving both constructor arguments
 * from the scope by type; resolution fails if either lacks a definition.
 */
package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.model.repository.SettingRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SettingRepositoryFactory : (Scope, DefinitionParameters) -> SettingRepository {
    override fun invoke(scope: Scope, it: DefinitionParameters) =
            SettingRepository(scope.get(), scope.get())
}

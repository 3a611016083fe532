/*
 * Koin definition function that builds a TemplateDataRepository; its one constructor argument
 * comes from scope.get(), which Koin resolves from the expected parameter type.
 */
package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.model.repository.TemplateDataRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TemplateDataRepositoryFactory : (Scope, DefinitionParameters) -> TemplateDataRepository {
    override fun invoke(scope: Scope, it: DefinitionParameters) =
            TemplateDataRepository(scope.get())
}

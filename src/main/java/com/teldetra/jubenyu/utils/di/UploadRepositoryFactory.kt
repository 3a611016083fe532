/*
 * Koin definition function that builds an UploadRepository, resolving its single constructor
 * argument from the scope by type and ignoring definition parameters.
 */
package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.model.repository.UploadRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UploadRepositoryFactory : (Scope, DefinitionParameters) -> UploadRepository {
    override fun invoke(scope: Scope, it: DefinitionParameters) =
            UploadRepository(scope.get())
}

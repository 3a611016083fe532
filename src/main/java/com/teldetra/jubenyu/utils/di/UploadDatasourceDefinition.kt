/*
 * Koin definition function that returns a new UploadDatasource on each invoke; neither the scope
 * nor the parameters are used.
 */
package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.model.datasource.UploadDatasource

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UploadDatasourceDefinition :
    Function2<Scope, DefinitionParameters, UploadDatasource> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UploadDatasource {
        return UploadDatasource()
    }
}

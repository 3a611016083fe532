/*
 * Koin definition function that constructs a GetTemplateListDatasource with no dependencies,
 * ignoring the scope and definition parameters passed to its invoke call.
 */
package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.model.datasource.GetTemplateListDatasource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetTemplateListDatasourceFactory : (Scope, DefinitionParameters) -> GetTemplateListDatasource {
    override fun invoke(scope: Scope, it: DefinitionParameters) = GetTemplateListDatasource()
}

/*
 * Koin definition function that returns a new GetCommonProblemDatasource, built with its
 * no-argument constructor, on each invoke; scope and parameters are not used.
 */
package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.model.datasource.GetCommonProblemDatasource

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCommonProblemDatasourceDefinition :
    Function2<Scope, DefinitionParameters, GetCommonProblemDatasource> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetCommonProblemDatasource {
        return GetCommonProblemDatasource()
    }
}

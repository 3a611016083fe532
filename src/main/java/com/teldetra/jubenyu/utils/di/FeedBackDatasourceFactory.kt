/*
 * Koin definition function that constructs a FeedBackDatasource with no dependencies, using
 * neither the scope nor the definition parameters it receives.
 */
package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.model.datasource.FeedBackDatasource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FeedBackDatasourceFactory : (Scope, DefinitionParameters) -> FeedBackDatasource {
    override fun invoke(scope: Scope, it: DefinitionParameters) = FeedBackDatasource()
}

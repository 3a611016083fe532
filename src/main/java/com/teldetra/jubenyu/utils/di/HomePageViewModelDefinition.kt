/*
 * Koin definition function that builds a HomePageViewModel on each invoke, resolving its
 * TemplateDataRepository from the given scope, so that repository must be registered there;
 * parameters are ignored.
 */
package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.model.repository.TemplateDataRepository
import com.teldetra.jubenyu.viewmodel.HomePageViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomePageViewModelDefinition :
    Function2<Scope, DefinitionParameters, HomePageViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HomePageViewModel {
        return HomePageViewModel(scope.get<TemplateDataRepository>())
    }
}

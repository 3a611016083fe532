/*
 * Koin definition that builds the main-screen view model from the user-info repository resolved in
 * the calling scope. Definition parameters are ignored.
 */
package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.model.repository.UserInfoRepository
import com.teldetra.jubenyu.viewmodel.MainUiViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 主界面ViewModel
 */
internal object MainUiViewModelDefinition : Function2<Scope, DefinitionParameters, MainUiViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): MainUiViewModel {
        return MainUiViewModel(scope.get<UserInfoRepository>())
    }
}

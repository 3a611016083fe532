/*
 * Koin definition that builds the settings view model from the login repository resolved in the
 * calling scope. Definition parameters are not read.
 */
package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.model.repository.LoginRepository
import com.teldetra.jubenyu.viewmodel.SettingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 设置页面ViewModel
 */
internal object SettingViewModelDefinition : Function2<Scope, DefinitionParameters, SettingViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingViewModel {
        return SettingViewModel(scope.get<LoginRepository>())
    }
}

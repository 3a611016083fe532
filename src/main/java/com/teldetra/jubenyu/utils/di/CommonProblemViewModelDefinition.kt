/*
 * Koin definition that builds the common-problems view model from the setting repository resolved
 * in the calling scope. Definition parameters go unused.
 */
package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.model.repository.SettingRepository
import com.teldetra.jubenyu.viewmodel.CommonProblemViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 常见问题页面ViewModel
 */
internal object CommonProblemViewModelDefinition : Function2<Scope, DefinitionParameters, CommonProblemViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): CommonProblemViewModel {
        // Koin throws here if no setting repository is registered, so no view model is built.
        return CommonProblemViewModel(scope.get<SettingRepository>())
    }
}

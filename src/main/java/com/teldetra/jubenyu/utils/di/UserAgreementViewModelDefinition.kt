/*
 * Koin definition that builds the user-agreement and privacy view model from the config repository
 * resolved in the calling scope. Definition parameters are ignored.
 */
package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.model.repository.ConfigRepository
import com.teldetra.jubenyu.viewmodel.UserAgreementViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 用户协议、隐私设置页面VIewModel
 */
internal object UserAgreementViewModelDefinition :
    Function2<Scope, DefinitionParameters, UserAgreementViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserAgreementViewModel {
        return UserAgreementViewModel(scope.get<ConfigRepository>())
    }
}

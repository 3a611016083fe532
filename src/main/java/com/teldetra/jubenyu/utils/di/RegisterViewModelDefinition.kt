/*
 * Koin definition that builds the registration view model from the SMS and login repositories
 * resolved in the calling scope. Definition parameters are ignored.
 */
package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.model.repository.LoginRepository
import com.teldetra.jubenyu.model.repository.SmsRepository
import com.teldetra.jubenyu.viewmodel.RegisterViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 注册页面ViewModel
 */
internal object RegisterViewModelDefinition : Function2<Scope, DefinitionParameters, RegisterViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegisterViewModel {
        // The SMS repository goes first, matching the constructor's order.
        return RegisterViewModel(scope.get<SmsRepository>(), scope.get<LoginRepository>())
    }
}

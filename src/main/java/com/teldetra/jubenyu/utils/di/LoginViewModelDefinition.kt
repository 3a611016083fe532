/*
 * Koin definition that builds the login view model around the login repository resolved from the
 * calling scope. Definition parameters are not used.
 */
package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.model.repository.LoginRepository
import com.teldetra.jubenyu.viewmodel.LoginViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 登录页面ViewModel
 */
internal object LoginViewModelDefinition : Function2<Scope, DefinitionParameters, LoginViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginViewModel {
        return LoginViewModel(scope.get<LoginRepository>())
    }
}

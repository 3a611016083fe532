/*
 * Koin definition that builds the set-password view model from the login repository resolved in
 * the calling scope. Definition parameters are unused.
 */
package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.model.repository.LoginRepository
import com.teldetra.jubenyu.viewmodel.SetPassWordViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 设置密码页面ViewModel
 */
internal object SetPassWordViewModelDefinition : Function2<Scope, DefinitionParameters, SetPassWordViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SetPassWordViewModel {
        return SetPassWordViewModel(scope.get<LoginRepository>())
    }
}

/*
 * Koin definition that builds the change-nickname view model from the login repository resolved in
 * the calling scope. Any definition parameters are ignored.
 */
package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.model.repository.LoginRepository
import com.teldetra.jubenyu.viewmodel.ChangeNicknameViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 修改昵称页面ViewModel
 */
internal object ChangeNicknameViewModelDefinition : Function2<Scope, DefinitionParameters, ChangeNicknameViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChangeNicknameViewModel {
        // Each call constructs a new instance.
        return ChangeNicknameViewModel(scope.get<LoginRepository>())
    }
}

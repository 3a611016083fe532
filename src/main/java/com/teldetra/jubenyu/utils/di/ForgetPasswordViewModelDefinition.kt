/*
 * Koin definition that builds the forgot-password view model from the user-info and SMS
 * repositories found in the calling scope. Definition parameters are not read.
 */
package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.model.repository.SmsRepository
import com.teldetra.jubenyu.model.repository.UserInfoRepository
import com.teldetra.jubenyu.viewmodel.ForgetPasswordViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 忘记密码页面ViewModel
 */
internal object ForgetPasswordViewModelDefinition : Function2<Scope, DefinitionParameters, ForgetPasswordViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ForgetPasswordViewModel {
        // The user-info repository is passed before the SMS repository, as the constructor
        // expects.
        return ForgetPasswordViewModel(scope.get<UserInfoRepository>(), scope.get<SmsRepository>())
    }
}

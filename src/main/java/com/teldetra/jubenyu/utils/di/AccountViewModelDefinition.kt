/*
 * Koin definition that builds the account-info view model from the user-info, login and upload
 * repositories, all resolved from the calling scope. The definition parameters passed in are never
 * read.
 */
package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.model.repository.LoginRepository
import com.teldetra.jubenyu.model.repository.UploadRepository
import com.teldetra.jubenyu.model.repository.UserInfoRepository
import com.teldetra.jubenyu.viewmodel.AccountViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 账号信息页面ViewModel
 */
internal object AccountViewModelDefinition : Function2<Scope, DefinitionParameters, AccountViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): AccountViewModel {
        // Repositories are passed in this order because the constructor's parameters are
        // positional.
        return AccountViewModel(scope.get<UserInfoRepository>(), scope.get<LoginRepository>(), scope.get<UploadRepository>())
    }
}

/*
 * Koin definition that builds the personal-center view model from the user-info repository in the
 * calling scope. Definition parameters are ignored.
 */
package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.model.repository.UserInfoRepository
import com.teldetra.jubenyu.viewmodel.PersonalCenterViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 个人中心页面ViewModel
 */
internal object PersonalCenterViewModelDefinition :
    Function2<Scope, DefinitionParameters, PersonalCenterViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): PersonalCenterViewModel {
        // Koin throws here if the repository has no definition.
        return PersonalCenterViewModel(scope.get<UserInfoRepository>())
    }
}

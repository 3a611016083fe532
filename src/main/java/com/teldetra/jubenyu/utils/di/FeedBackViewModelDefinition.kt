/*
 * Koin definition that builds the feedback view model from the setting and upload repositories,
 * both resolved from the calling scope. Definition parameters are ignored.
 */
package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.model.repository.SettingRepository
import com.teldetra.jubenyu.model.repository.UploadRepository
import com.teldetra.jubenyu.viewmodel.FeedBackViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 意见反馈&建议页面ViewModel
 */
internal object FeedBackViewModelDefinition : Function2<Scope, DefinitionParameters, FeedBackViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): FeedBackViewModel {
        // The setting repository comes first, matching the constructor order.
        return FeedBackViewModel(scope.get<SettingRepository>(), scope.get<UploadRepository>())
    }
}

package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.model.datasource.GetCommonProblemDatasource
import com.teldetra.jubenyu.model.datasource.GetSmsCodeDatasource
import com.teldetra.jubenyu.model.datasource.GetUserInfoDatasource
import com.teldetra.jubenyu.model.datasource.LoginDatasource
import com.teldetra.jubenyu.model.datasource.ResetPasswordDatasource
import com.teldetra.jubenyu.model.datasource.SetUerInfoDatasource
import com.teldetra.jubenyu.model.datasource.UploadDatasource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * @description module 声明
 *
 * Every entry except the ViewModels is a factory, so each lookup builds a new instance and nothing
 * is shared. Bindings resolve at lookup time, so entry order does not matter.
 */
val appModule: Module = module {
    // Each type is bound once without a qualifier; binding the same type twice would clash.
    factory(definition = GetPictureVerificationDatasourceFactory)
    factory(definition = UserAgreementDatasourceFactory)
    factory { LoginDatasource() }
    factory { SetUerInfoDatasource() }
    factory { GetSmsCodeDatasource() }
    factory { GetUserInfoDatasource() }
    factory { ResetPasswordDatasource() }
    factory { GetCommonProblemDatasource() }
    factory { UploadDatasource() }
    factory(definition = LoginOutDatasourceFactory)
    factory(definition = FeedBackDatasourceFactory)
    factory(definition = GetConfigDatasourceFactory)
    factory(definition = GetTemplateListDatasourceFactory)

    // Repositories are factories too, so two screens injecting the same repository each receive
    // their own instance; their datasources are wired through get().
    factory(definition = LoginRepositoryFactory)
    factory(definition = SmsRepositoryFactory)
    factory(definition = UserInfoRepositoryFactory)
    factory(definition = SettingRepositoryFactory)
    factory(definition = UploadRepositoryFactory)
    factory(definition = ConfigRepositoryFactory)
    factory(definition = TemplateDataRepositoryFactory)

    // viewModel creates instances through the Android ViewModelProvider, so one instance is kept
    // per ViewModelStoreOwner and survives configuration changes until that owner is cleared.
    // Bound as a ViewModel, so the requesting owner keeps one instance across its lifecycle.
    viewModel(definition = LoginAcitivityViewModelFactory)
    viewModel(definition = RegisterViewModelDefinition)
    viewModel(definition = SetPassWordViewModelDefinition)
    viewModel(definition = LoginViewModelDefinition)
    viewModel(definition = AccountViewModelDefinition)
    viewModel(definition = ForgetPasswordViewModelDefinition)
    viewModel(definition = CommonProblemViewModelDefinition)
    viewModel(definition = ChangeNicknameViewModelDefinition)
    viewModel(definition = SettingViewModelDefinition)
    viewModel(definition = FeedBackViewModelDefinition)
    viewModel(definition = UserAgreementViewModelDefinition)
    viewModel(definition = PersonalCenterViewModelDefinition)
    viewModel(definition = MainUiViewModelDefinition)
    viewModel(definition = HomePageViewModelDefinition)
}

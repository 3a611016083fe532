package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.model.datasource.FeedBackDatasource
import com.teldetra.jubenyu.model.datasource.GetCommonProblemDatasource
import com.teldetra.jubenyu.model.datasource.GetConfigDatasource
import com.teldetra.jubenyu.model.datasource.GetPictureVerificationDatasource
import com.teldetra.jubenyu.model.datasource.GetSmsCodeDatasource
import com.teldetra.jubenyu.model.datasource.GetTemplateListDatasource
import com.teldetra.jubenyu.model.datasource.GetUserInfoDatasource
import com.teldetra.jubenyu.model.datasource.LoginDatasource
import com.teldetra.jubenyu.model.datasource.LoginOutDatasource
import com.teldetra.jubenyu.model.datasource.ResetPasswordDatasource
import com.teldetra.jubenyu.model.datasource.SetUerInfoDatasource
import com.teldetra.jubenyu.model.datasource.UploadDatasource
import com.teldetra.jubenyu.model.datasource.UserAgreementDatasource
import com.teldetra.jubenyu.model.repository.ConfigRepository
import com.teldetra.jubenyu.model.repository.LoginRepository
import com.teldetra.jubenyu.model.repository.SettingRepository
import com.teldetra.jubenyu.model.repository.SmsRepository
import com.teldetra.jubenyu.model.repository.TemplateDataRepository
import com.teldetra.jubenyu.model.repository.UploadRepository
import com.teldetra.jubenyu.model.repository.UserInfoRepository
import com.teldetra.jubenyu.viewmodel.AccountViewModel
import com.teldetra.jubenyu.viewmodel.ChangeNicknameViewModel
import com.teldetra.jubenyu.viewmodel.CommonProblemViewModel
import com.teldetra.jubenyu.viewmodel.FeedBackViewModel
import com.teldetra.jubenyu.viewmodel.ForgetPasswordViewModel
import com.teldetra.jubenyu.viewmodel.HomePageViewModel
import com.teldetra.jubenyu.viewmodel.LoginAcitivityViewModel
import com.teldetra.jubenyu.viewmodel.LoginViewModel
import com.teldetra.jubenyu.viewmodel.MainUiViewModel
import com.teldetra.jubenyu.viewmodel.PersonalCenterViewModel
import com.teldetra.jubenyu.viewmodel.RegisterViewModel
import com.teldetra.jubenyu.viewmodel.SetPassWordViewModel
import com.teldetra.jubenyu.viewmodel.SettingViewModel
import com.teldetra.jubenyu.viewmodel.UserAgreementViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * @description module 声明
 */
val appModule = module {

    // Definitions are looked up by class type, so each class should be declared only once; a
    // second definition of the same type would conflict with it. No constructor here takes
    // arguments, so nothing is wired through get() and the order of declarations does not matter.
    // factory builds a new datasource on every get or inject, so callers never share an instance
    // and any state held in one is lost between lookups.
    factory {
        GetPictureVerificationDatasource()
    }

    factory {
        UserAgreementDatasource()
    }

    factory {
        GetSmsCodeDatasource()
    }

    factory {
        LoginDatasource()
    }

    factory {
        SetUerInfoDatasource()
    }

    factory {
        GetUserInfoDatasource()
    }

    factory {
        ResetPasswordDatasource()
    }

    factory {
        GetCommonProblemDatasource()
    }

    factory {
        UploadDatasource()
    }

    factory {
        LoginOutDatasource()
    }

    factory {
        FeedBackDatasource()
    }

    factory {
        GetConfigDatasource()
    }

    factory {
        GetTemplateListDatasource()
    }

    // Repositories are factories too, so two screens injecting the same repository each receive
    // their own instance.
    factory {
        LoginRepository()
    }

    factory {
        SmsRepository()
    }

    factory {
        UserInfoRepository()
    }

    factory {
        SettingRepository()
    }

    factory {
        UploadRepository()
    }

    factory {
        ConfigRepository()
    }

    factory {
        TemplateDataRepository()
    }

    // viewModel creates instances through the Android ViewModelProvider, so one instance is kept
    // per ViewModelStoreOwner and survives configuration changes until that owner is cleared.
    viewModel {
        LoginAcitivityViewModel()
    }

    viewModel {
        RegisterViewModel()
    }

    viewModel {
        SetPassWordViewModel()
    }

    viewModel {
        LoginViewModel()
    }

    viewModel {
        AccountViewModel()
    }

    viewModel {
        ForgetPasswordViewModel()
    }

    viewModel {
        CommonProblemViewModel()
    }

    viewModel {
        ChangeNicknameViewModel()
    }

    viewModel {
        SettingViewModel()
    }

    viewModel {
        FeedBackViewModel()
    }

    viewModel {
        UserAgreementViewModel()
    }

    viewModel {
        PersonalCenterViewModel()
    }

    viewModel {
        MainUiViewModel()
    }

    viewModel {
        HomePageViewModel()
    }
}

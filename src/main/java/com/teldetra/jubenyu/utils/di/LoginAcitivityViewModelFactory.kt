/*
 * Koin definition function that builds a LoginAcitivityViewModel, resolving both constructor
 * arguments from the scope by their declared parameter types; definition parameters go unread.
 */
package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.viewmodel.LoginAcitivityViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginAcitivityViewModelFactory : (Scope, DefinitionParameters) -> LoginAcitivityViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters) =
            LoginAcitivityViewModel(scope.get(), scope.get())
}

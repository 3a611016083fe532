/*
 * Koin definition that creates the SMS verification-code data source with its no-argument
 * constructor. Nothing is resolved from the scope, and the definition parameters are unused.
 */
package com.teldetra.jubenyu.utils.di

import com.teldetra.jubenyu.model.datasource.GetSmsCodeDatasource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 获取短信验证码数据源
 */
internal object GetSmsCodeDatasourceDefinition : Function2<Scope, DefinitionParameters, GetSmsCodeDatasource> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetSmsCodeDatasource {
        return GetSmsCodeDatasource()
    }
}

/*
 * Passes user-info loading and password reset to their datasources. getUserInfo hands a null
 * result through to the caller, whereas resetPassword unwraps with !! and throws
 * NullPointerException on null.
 */
package com.teldetra.jubenyu.model.repository

import android.content.Context
import com.teldetra.jubenyu.model.bean.UserInfoBean
import com.teldetra.jubenyu.model.datasource.GetUserInfoDatasource
import com.teldetra.jubenyu.model.datasource.ResetPasswordDatasource

// Model 层：负责数据获取
class UserInfoRepository(
    private val getUserInfoDatasource: GetUserInfoDatasource,
    private val resetPasswordDatasource: ResetPasswordDatasource
) {
    /**
     * context is forwarded as is.
     */
    suspend fun getUserInfo(context: Context): UserInfoBean? {
        return getUserInfoDatasource.load(context)
    }

    /**
     * The arguments reach load in the declared order: password, phone, smsCode.
     */
    suspend fun resetPassword(password: String, phone: String, smsCode: String): String {
        return resetPasswordDatasource.load(password, phone, smsCode)!!
    }


}

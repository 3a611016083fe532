/*
 * Groups the login-related calls in one class. Each suspend method passes its arguments to its own
 * datasource's load and returns the result. Every method except getUserAgreement applies !! to
 * that result, so a null from the datasource reaches the caller as a NullPointerException rather
 * than as null. The class keeps no state beyond the five injected datasources, so the methods can
 * be called in any order.
 */
package com.teldetra.jubenyu.model.repository

import android.content.Context
import com.google.gson.JsonObject
import com.teldetra.jubenyu.model.bean.PictureVerification
import com.teldetra.jubenyu.model.datasource.GetPictureVerificationDatasource
import com.teldetra.jubenyu.model.datasource.LoginDatasource
import com.teldetra.jubenyu.model.datasource.LoginOutDatasource
import com.teldetra.jubenyu.model.datasource.SetUerInfoDatasource
import com.teldetra.jubenyu.model.datasource.UserAgreementDatasource

class LoginRepository(
    private val userAgreementDatasource: UserAgreementDatasource,
    private val loginDatasource: LoginDatasource,
    private val setUerInfoDatasource: SetUerInfoDatasource,
    private val getPictureVerificationDatasource: GetPictureVerificationDatasource,
    private val loginOutDatasource: LoginOutDatasource
) {
    /**
     * Unlike the other methods here, this one passes a null from the datasource straight through,
     * so callers must handle it.
     */
    suspend fun getUserAgreement(): JsonObject? {
        return userAgreementDatasource.load()
    }


    suspend fun loginFun(
        captchaCode: String,
        captchaKey: String,
        loginType: Int,
        password: String,
        phone: String,
        smsCode: String
    ): String {
        // The six arguments reach load in the order they are declared here.
        return loginDatasource.load(captchaCode, captchaKey, loginType, password, phone, smsCode)!!;
    }

    /**
     * context is forwarded as is. The three Strings keep their order.
     */
    suspend fun setUerInfo(
        context: Context,
        avatarUrl: String,
        nickname: String,
        password: String
    ): String {
        return setUerInfoDatasource.load(
            context,
            avatarUrl,
            nickname,
            password
        )!!
    }

    suspend fun getPictureVerification(): PictureVerification {
        return getPictureVerificationDatasource.load()!!
    }

    /**
     * Forwards the context and returns the datasource's String.
     */
    suspend fun loginOut(context: Context): String {
        return loginOutDatasource.load(context)!!
    }
}

/*
 * Supports password recovery with two suspend calls. One asks the SMS repository for a code for a
 * phone number, and the other passes the new password, phone and code to the user-info repository;
 * nothing here makes one call wait for the other.
 */
package com.teldetra.jubenyu.viewmodel

import androidx.lifecycle.ViewModel
import com.teldetra.jubenyu.model.repository.SmsRepository
import com.teldetra.jubenyu.model.repository.UserInfoRepository

class ForgetPasswordViewModel(
    private val userInfoRepository: UserInfoRepository,
    private val smsRepository: SmsRepository
): ViewModel() {
    suspend fun resetPassword(password: String, phone: String, smsCode: String): String{
        return userInfoRepository.resetPassword(password, phone, smsCode)
    }
    suspend fun getSmsCode(phone: String): String{
        return smsRepository.getSmsCode(phone)
    }
}

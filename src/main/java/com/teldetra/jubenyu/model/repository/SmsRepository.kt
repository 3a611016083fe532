/*
 * Passes the phone number to GetSmsCodeDatasource and returns its String; a null result throws
 * NullPointerException.
 */
package com.teldetra.jubenyu.model.repository

import com.teldetra.jubenyu.model.datasource.GetSmsCodeDatasource

class SmsRepository(private val getSmsCodeDatasource: GetSmsCodeDatasource) {
    suspend fun getSmsCode(phone: String): String {
        return getSmsCodeDatasource.load(phone)!!
    }
}

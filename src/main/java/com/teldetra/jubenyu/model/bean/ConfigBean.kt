/*
 * Plain data holder for two nullable strings, userAgreementUrl and imgPrefix.
 */
package com.teldetra.jubenyu.model.bean

data class ConfigBean(var userAgreementUrl :String?,var imgPrefix : String?)

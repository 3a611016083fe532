/*
 * Reads and writes string values in a named SharedPreferences file private to the app; the
 * constants name the file and the keys that callers pass in.
 */
package com.teldetra.jubenyu.utils

import android.content.Context

object SharedPreferencesUtils {
    @JvmField
    val userInfo = "userInfo"
    const val TOKEN = "token"
    const val NICKNAME = "nickname"
    const val IMGURL = "imgUrl"
    const val USERID = "userId"
    const val HEADIMG = "headImg"

    fun getUserInfo() = userInfo

    /**
     * Answers default when file holds no value under key.
     */
    fun getValue(context: Context, file: String, key: String, default: String): String =
        context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, default) ?: default

    fun saveValue(context: Context, file: String, key: String, value: String) {
        // apply() makes the value readable at once and writes it to disk in the background.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }
}

/*
 * Reads and writes user details (image base URL, token, nickname, user id, head image) through
 * SharedPreferencesUtils, all in the userInfo store under fixed keys. Each getter passes an empty
 * string as the default, so callers get a String even when nothing has been saved.
 */
package com.teldetra.jubenyu.utils

import android.content.Context

fun getImgUrl(context: Context): String {
    return SharedPreferencesUtils.getValue(
        context,
        SharedPreferencesUtils.userInfo,
        SharedPreferencesUtils.IMGURL,
        ""
    )
}

/**
 * Joins the stored base and the given path with a single slash, so base "B" and path "p.png" give
 * "B/p.png".
 */
fun fixImgUrl(context: Context, imgUrl: String?): String {
    return getImgUrl(context) + "/" + imgUrl
}

fun getToken(context: Context): String {
    return SharedPreferencesUtils.getValue(
        context,
        SharedPreferencesUtils.userInfo,
        SharedPreferencesUtils.TOKEN,
        ""
    )
}

fun getNickName(context: Context): String {
    return SharedPreferencesUtils.getValue(
        context,
        SharedPreferencesUtils.userInfo,
        SharedPreferencesUtils.NICKNAME,
        ""
    )
}

fun saveNickName(context: Context, nickName: String) {
    // Overwrites the value that getNickName reads under the same NICKNAME key.
    SharedPreferencesUtils.saveValue(context, SharedPreferencesUtils.userInfo, SharedPreferencesUtils.NICKNAME, nickName)
}

fun saveUserId(context: Context, userId: String) {
    // Stores under USERID, the key that getUserId reads.
    SharedPreferencesUtils.saveValue(context, SharedPreferencesUtils.userInfo, SharedPreferencesUtils.USERID, userId)
}

fun getUserId(context: Context): String {
    return SharedPreferencesUtils.getValue(
        context,
        SharedPreferencesUtils.userInfo,
        SharedPreferencesUtils.USERID,
        ""
    )
}

fun getHeadImg(context: Context): String {
    return SharedPreferencesUtils.getValue(
        context,
        SharedPreferencesUtils.userInfo,
        SharedPreferencesUtils.HEADIMG,
        ""
    )
}

fun saveHeadImg(context: Context, imgUrl: String) {
    // Saves under HEADIMG, so later getHeadImg calls return this value.
    SharedPreferencesUtils.saveValue(
        context,
        SharedPreferencesUtils.userInfo,
        SharedPreferencesUtils.HEADIMG,
        imgUrl
    )
}

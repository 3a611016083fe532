package com.teldetra.jubenyu.model.bean

/**
 * Every field except setPwd is nullable, so callers must null-check before use.
 */
data class UserInfoBean(
    // 账号id
    var id: String?,
    // 用户昵称
    var nickname: String?,
    // 头像
    var avatarUrl: String?,
    // 手机号
    var phone: String?,
    var name: String?,
    // 是否已设置密码
    var setPwd: Boolean
)

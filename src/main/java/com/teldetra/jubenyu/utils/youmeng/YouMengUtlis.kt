/*
 * Builds attribute maps for analytics events and sends them through MobclickAgent.onEvent. Each
 * add*Ym function passes its arguments to one of five map builders and then sends the map under
 * one of the event-name constants. Every builder adds the current local date and time as separate
 * fields. Some builders are shared: template watch and combine use one builder, and segment watch
 * and template shot use another.
 */
package com.teldetra.jubenyu.utils.youmeng

import android.content.Context
import com.umeng.analytics.MobclickAgent
import java.util.Calendar
import java.util.HashMap

// 所有友盟的事件名称
const val UM_EVENT_TEMPLATEWATCH = "Um_Event_TemplateWatch"
/**
 * These strings are the event ids that get reported. Changing a value splits the counts for that
 * event between the old id and the new one.
 */
const val UM_EVENT_APPSHARE = "Um_Event_AppShare"
const val UM_EVENT_TEMPLATESHOT = "Um_Event_TemplateShot"
const val UM_EVENT_SEGMENTWATCH = "Um_Event_SegmentWatch"
const val UM_EVENT_TEMPLATECOMBINE = "Um_Event_TemplateCombine"
const val UM_EVENT_TEMPLATESHARE = "Um_Event_TemplateShare"
const val UM_EVENT_USERLOGIN = "Um_Event_UserLogin"

/**
 * 封装友盟埋点的工具类
 */
fun templateWatchAndCombineMap(
    um_Key_TemplateId: String,
    um_Key_TemplateName: String,
    um_Key_UserId: String,
): HashMap<String, String> {
    // One Calendar snapshot feeds all six time fields, so they describe the same instant. Separate
    // reads could cross a minute or second boundary, for example 10:59:59 followed by 11:00:00.
    val calendar = Calendar.getInstance()

    // The key literals are repeated in every builder. Renaming a key in only one builder would
    // report the same attribute under different names for different events.
    return hashMapOf<String, String>().apply {
        put("Um_Key_TemplateId", um_Key_TemplateId)
        put("Um_Key_TemplateName", um_Key_TemplateName)
        put("Um_Key_UserId", um_Key_UserId)
        put("Um_Key_TimeYear", calendar[Calendar.YEAR].toString())
        // Calendar.MONTH counts from zero, so March reads as 2 and is stored as "3". No value is
        // zero-padded, so 9:05 gives hour "9" and minute "5".
        put("Um_Key_TimeMonth", (calendar[Calendar.MONTH] + 1).toString())
        put("Um_Key_TimeDay", calendar[Calendar.DATE].toString())
        // HOUR_OF_DAY runs from 0 to 23 in the device's default time zone, so 3 pm gives "15".
        put("Um_Key_TimeHour", calendar[Calendar.HOUR_OF_DAY].toString())
        put("Um_Key_TimeMinute", calendar[Calendar.MINUTE].toString())
        put("Um_Key_TimeSecond", calendar[Calendar.SECOND].toString())
    }
}

/**
 * 封装友盟埋点的工具类
 */
fun segmentAndShotMap(
    um_Key_TemplateId: String,
    um_Key_TemplateName: String,
    um_Key_SegmentId: String,
    um_Key_UserId: String,
): HashMap<String, String> {
    // These are the same fields as the template-watch map, plus the segment id.
    val calendar = Calendar.getInstance()

    return hashMapOf<String, String>().apply {
        put("Um_Key_TemplateId", um_Key_TemplateId)
        put("Um_Key_SegmentId", um_Key_SegmentId)
        put("Um_Key_TemplateName", um_Key_TemplateName)
        put("Um_Key_UserId", um_Key_UserId)
        put("Um_Key_TimeYear", calendar[Calendar.YEAR].toString())
        put("Um_Key_TimeMonth", (calendar[Calendar.MONTH] + 1).toString())
        put("Um_Key_TimeDay", calendar[Calendar.DATE].toString())
        put("Um_Key_TimeHour", calendar[Calendar.HOUR_OF_DAY].toString())
        put("Um_Key_TimeMinute", calendar[Calendar.MINUTE].toString())
        put("Um_Key_TimeSecond", calendar[Calendar.SECOND].toString())
    }
}

/**
 * 封装友盟埋点的工具类
 */
fun segmentShareMap(
    um_Key_TemplateId: String,
    um_Key_TemplateName: String,
    um_Key_SegmentId: String,
    um_Key_UserId: String,
    um_Key_Channel: String
): HashMap<String, String> {
    val calendar = Calendar.getInstance()

    return hashMapOf<String, String>().apply {
        put("Um_Key_TemplateId", um_Key_TemplateId)
        put("Um_Key_SegmentId", um_Key_SegmentId)
        put("Um_Key_TemplateName", um_Key_TemplateName)
        // The channel is the only field this map adds to the segment map.
        put("Um_Key_Channel", um_Key_Channel)
        put("Um_Key_UserId", um_Key_UserId)
        put("Um_Key_TimeYear", calendar[Calendar.YEAR].toString())
        put("Um_Key_TimeMonth", (calendar[Calendar.MONTH] + 1).toString())
        put("Um_Key_TimeDay", calendar[Calendar.DATE].toString())
        put("Um_Key_TimeHour", calendar[Calendar.HOUR_OF_DAY].toString())
        put("Um_Key_TimeMinute", calendar[Calendar.MINUTE].toString())
        put("Um_Key_TimeSecond", calendar[Calendar.SECOND].toString())
    }
}

/**
 * 封装友盟埋点的工具类
 */
fun uerLoginMap(userId: String): HashMap<String, String> {
    // This map holds only the user id and the timestamp fields.
    val calendar = Calendar.getInstance()

    return hashMapOf<String, String>().apply {
        put("Um_Key_UserId", userId)
        put("Um_Key_TimeYear", calendar[Calendar.YEAR].toString())
        put("Um_Key_TimeMonth", (calendar[Calendar.MONTH] + 1).toString())
        put("Um_Key_TimeDay", calendar[Calendar.DATE].toString())
        put("Um_Key_TimeHour", calendar[Calendar.HOUR_OF_DAY].toString())
        put("Um_Key_TimeMinute", calendar[Calendar.MINUTE].toString())
        put("Um_Key_TimeSecond", calendar[Calendar.SECOND].toString())
    }
}

/**
 * 封装友盟埋点的工具类
 */
fun shareAppMap(
    userId: String,
    um_Key_Channel: String
): HashMap<String, String> {
    val calendar = Calendar.getInstance()

    return hashMapOf<String, String>().apply {
        // This map is the login map plus the channel.
        put("Um_Key_UserId", userId)
        put("Um_Key_Channel", um_Key_Channel)
        put("Um_Key_TimeYear", calendar[Calendar.YEAR].toString())
        put("Um_Key_TimeMonth", (calendar[Calendar.MONTH] + 1).toString())
        put("Um_Key_TimeDay", calendar[Calendar.DATE].toString())
        put("Um_Key_TimeHour", calendar[Calendar.HOUR_OF_DAY].toString())
        put("Um_Key_TimeMinute", calendar[Calendar.MINUTE].toString())
        put("Um_Key_TimeSecond", calendar[Calendar.SECOND].toString())
    }
}

/**
 * templateWatch 模版播放量加1
 */
fun addTemplateWatchYm(
    context: Context,
    um_Key_TemplateId: String,
    um_Key_TemplateName: String,
    um_Key_UserId: String
) {
    // The map is built inside the call, so the timestamp is the moment the event is sent, not the
    // moment the watch began.
    val map = templateWatchAndCombineMap(um_Key_TemplateId, um_Key_TemplateName, um_Key_UserId)
    MobclickAgent.onEvent(context, UM_EVENT_TEMPLATEWATCH, map)
}

/**
 * ShareTemplate 模板分享成功加1
 */
fun addShareTemplateYm(
    context: Context,
    um_Key_TemplateId: String,
    um_Key_TemplateName: String,
    um_Key_SegmentId: String,
    um_Key_UserId: String,
    um_Key_Channel: String
) {
    // The template-share event uses the segment share map, so a segment id is required here.
    val map = segmentShareMap(
        um_Key_TemplateId, um_Key_TemplateName, um_Key_SegmentId, um_Key_UserId, um_Key_Channel
    )
    MobclickAgent.onEvent(context, UM_EVENT_TEMPLATESHARE, map)
}

/**
 * SegmentWatch 镜头播放量加1
 */
fun addSegmentWatchYm(
    context: Context,
    um_Key_TemplateId: String,
    um_Key_TemplateName: String,
    um_Key_SegmentId: String,
    um_Key_UserId: String
) {
    // Segment watch and template shot send identical maps, so only the event name tells them
    // apart.
    val map = segmentAndShotMap(
        um_Key_TemplateId, um_Key_TemplateName, um_Key_SegmentId, um_Key_UserId
    )
    MobclickAgent.onEvent(context, UM_EVENT_SEGMENTWATCH, map)
}

/**
 * TemplateShot 模版打开量加1
 */
fun addTemplateShotYm(
    context: Context,
    um_Key_TemplateId: String,
    um_Key_TemplateName: String,
    um_Key_SegmentId: String,
    um_Key_UserId: String
) {
    // A template-shot event still carries the segment id it was given.
    val map = segmentAndShotMap(
        um_Key_TemplateId, um_Key_TemplateName, um_Key_SegmentId, um_Key_UserId
    )
    MobclickAgent.onEvent(context, UM_EVENT_TEMPLATESHOT, map)
}

/**
 * TemplateCombine 模版合成量加1
 */
fun addTemplateCombineYm(
    context: Context,
    um_Key_TemplateId: String,
    um_Key_TemplateName: String,
    um_Key_UserId: String
) {
    // Combine sends the same fields as watch, and the two are told apart by event name only.
    val map = templateWatchAndCombineMap(um_Key_TemplateId, um_Key_TemplateName, um_Key_UserId)
    MobclickAgent.onEvent(context, UM_EVENT_TEMPLATECOMBINE, map)
}

/**
 * UserLogin 用户登陆数加1
 */
fun addLoginYm(
    context: Context,
    userId: String,
) {
    // The user id is sent as given, and an empty string is reported as-is.
    val map = uerLoginMap(userId)
    MobclickAgent.onEvent(context, UM_EVENT_USERLOGIN, map)
}

/**
 * ShareApp 用户分享数加1
 */
fun addAppShareYm(
    context: Context,
    userId: String,
    um_Key_Channel: String
) {
    // The channel string is passed through unchanged, so the same channel must always be named the
    // same way for its counts to group together.
    val map = shareAppMap(userId, um_Key_Channel)
    MobclickAgent.onEvent(context, UM_EVENT_APPSHARE, map)
}

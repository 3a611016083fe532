package com.teldetra.jubenyu.utils

/**
 * HarmonyOS reports its brand through Huawei's com.huawei.system.BuildEx.getOsBrand(), which is
 * "harmony" there; on any other system the class is missing and this returns false.
 */
fun isHarmonyOs(): Boolean {
    return try {
        val buildEx = Class.forName("com.huawei.system.BuildEx")
        "harmony" == buildEx.getMethod("getOsBrand").invoke(buildEx)
    } catch (e: Exception) {
        false
    }
}

package com.teldetra.jubenyu.utils

/**
 * Milliseconds as "mm:ss", for example 65400 gives "01:05". Called both as decimalToMinAndS(ms)
 * and as ms.decimalToMinAndS().
 */
fun decimalToMinAndS(ms: Int): String {
    val seconds = ms / 1000
    return "%02d:%02d".format(seconds / 60, seconds % 60)
}

@JvmName("decimalToMinAndSOf")
fun Int.decimalToMinAndS(): String = decimalToMinAndS(this)

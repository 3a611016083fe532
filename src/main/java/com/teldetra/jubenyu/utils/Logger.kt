/*
 * Sends an error message to Android's log under the caller's tag.
 */
package com.teldetra.jubenyu.utils

import android.util.Log

object Logger {
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}

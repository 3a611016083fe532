/*
 * Logs a failed request with its stack trace and, only when showToast is set, shows a short toast
 * with its message, or its toString when the message is null.
 */
package com.teldetra.jubenyu.utils.net

import android.content.Context
import android.util.Log
import android.widget.Toast

object ExceptionHandler {
    fun handle(context: Context, throwable: Throwable, showToast: Boolean) {
        Log.e("ExceptionHandler", "request failed", throwable)
        if (showToast) Toast.makeText(context, throwable.message ?: throwable.toString(), Toast.LENGTH_SHORT).show()
    }
}

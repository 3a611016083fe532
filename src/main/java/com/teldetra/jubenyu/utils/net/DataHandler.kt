/*
 * Runs a suspend block once as a single-value flow, with the block on the IO dispatcher and error
 * handling on Main. A result goes to onSuccess; a thrown error goes to ExceptionHandler.handle
 * with showToast, then to onError.
 */
package com.teldetra.jubenyu.utils.net

import android.content.Context
import android.util.Log

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

object DataHandler {

    suspend fun <ResultType> performCollect(
        context: Context,
        block: suspend () -> ResultType,
        showLoading: Boolean = true,
        showToast: Boolean = true,
        onError: (suspend (throwable: Throwable) -> Unit)? = null,
        onSuccess: (suspend (resultType: ResultType) -> Unit)? = null
    ) {
        // Each flowOn applies only to the operators above it that lack their own dispatcher, so
        // block runs on IO, while onStart, onCompletion and catch run on Main; collect runs in the
        // caller's context.
        block
            .asFlow()
            .flowOn(Dispatchers.IO)
            // Start and completion hooks currently do nothing; showLoading is not used.
            .onStart {
            }
            .onCompletion {
            }
            .catch { throwable ->
                ExceptionHandler.handle(context, throwable, showToast)
                // After an error the flow completes without emitting, so onSuccess is not called.
                onError?.invoke(throwable)
                Log.i("11", "--->aaaaa222")
            }
            .flowOn(Dispatchers.Main)
            .collect {
                // An exception thrown from onSuccess reaches the caller, since catch only sees
                // errors from upstream.
                onSuccess?.invoke(it)
                Log.i("11", "--->aaaaa")
            }

    }
}

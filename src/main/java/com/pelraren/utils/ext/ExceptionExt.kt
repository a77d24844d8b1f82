/*
 * Runs a block inside runCatching so its exceptions never propagate. The variants differ only in
 * how they handle the failure: they print it, log it under the AutoOpen tag, ignore it, pass it to
 * a callback, or replace it with a fallback value.
 */
package com.pelraren.utils.ext

import com.pelraren.utils.common.GMLog

fun tryCatch(func: () -> Unit) {
    runCatching {
        func.invoke()
    }.exceptionOrNull()?.printStackTrace()
}

fun Any.tryCatchForExcIntent(func: () -> Unit) {
    runCatching {
        func.invoke()
    }.exceptionOrNull()?.let {
        it.printStackTrace()
        GMLog.e("AutoOpen", "Result = IntentError = ${it.message}\n\n ")
    }
}

fun Any.tryCatchWithoutPrint(func: () -> Unit) {
    runCatching {
        func.invoke()
    }
}

fun Any.tryCatch(func: () -> Unit, error: ((Throwable) -> Unit)? = null) {
    runCatching {
        func.invoke()
    }.exceptionOrNull()?.let {
        error?.invoke(it)
        it.printStackTrace()
    }
}

fun <T> Any.tryCatchForResult(errorParams: T, func: () -> T): T {
    return kotlin.runCatching {
        func.invoke()
    }.apply {
        exceptionOrNull()?.printStackTrace()
    }.getOrNull() ?: errorParams
}

suspend fun Any.trySuspend(func: suspend () -> Unit) {
    runCatching {
        func.invoke()
    }.exceptionOrNull()?.printStackTrace()
}

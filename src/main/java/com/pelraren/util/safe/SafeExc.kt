/*
 * Runs a lambda inside try/catch so that neither Exception nor other Throwable escapes to the
 * caller. The variants differ in whether they print the stack trace, return a fallback value, or
 * pass the caught error to optional callbacks.
 */
package com.pelraren.util.safe

object SafeExc {
    @JvmOverloads
    inline fun <T> funcWithReturn(func: () -> T, errorParams: T? = null): T? {
        try {
            return func.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return errorParams
    }

    @JvmOverloads
    inline fun func(
        func: () -> Unit,
        noinline exceptionFunc: ((Exception) -> Unit)? = null,
        noinline throwableFunc: ((Throwable) -> Unit)? = null

    ) {
        try {
            func.invoke()
        } catch (e: Exception) {
            exceptionFunc?.invoke(e)
        } catch (e: Throwable) {
            throwableFunc?.invoke(e)
        }
    }

    @JvmOverloads
    inline fun funcThrowLog(
        func: () -> Unit,
        noinline exceptionFunc: ((Exception) -> Unit)? = null,
        noinline throwableFunc: ((Throwable) -> Unit)? = null

    ) {
        try {
            func.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
            // Prints the stack trace before running the optional handler, unlike func.
            exceptionFunc?.invoke(e)
        } catch (e: Throwable) {
            e.printStackTrace()
            throwableFunc?.invoke(e)
        }
    }
}

package com.pelraren.zhushou.community.hot

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Observer that delegates to a function; equal to any adapter wrapping the same function. */
private class HotFragmentV2SamObserver(private val function: (t: Any?) -> Unit) :
    Observer<Any>, FunctionAdapter {
    override fun onChanged(value: Any) = function(value)
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Equality goes by the wrapped function, so the same lambda counts as one observer when it is
     * added or removed.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate
    /**
     * Hashes the same delegate that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}

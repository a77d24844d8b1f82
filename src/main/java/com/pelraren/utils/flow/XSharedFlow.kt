/*
 * Wraps a SharedFlow with suspend collect, collectLatest and first calls plus a plain Flow getter,
 * all of which read from source(). distinctUntilChanged() sets a flag on this same instance and
 * returns it, so it changes the source for every later call instead of making a new wrapper.
 */
package com.pelraren.utils.flow

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

/**
 * SharedFlow 包装类，方便原生Java中调用
 */
/**
 * 构造函数
 *
 * @param flow
 */
class XSharedFlow<T>(flow: SharedFlow<T>) {
    private val sharedFlow: SharedFlow<T> = flow
    private val initStatus = AtomicBoolean(false)
    private var distinct = false

    /**
     * Built anew on each call, so a collection that is already running keeps the source it started
     * with.
     */
    private fun source(): Flow<T> = if (distinct) sharedFlow.distinctUntilChanged() else sharedFlow

    //返回最新值，在初始化之前返回null
    fun getValue(): T? = sharedFlow.replayCache.getOrNull(0)

    suspend fun collect(action: suspend (value: T) -> Unit) {
        source().collect {
            action(it)
        }
    }

    /**
     * 仅初始化执行一次代码逻辑
     *
     * @param action
     */
    suspend fun collectRunOnce(action: suspend (value: T) -> Unit) {
        // The flag is never reset, so only the first call, from any thread, collects and every
        // later call returns at once.
        if (initStatus.compareAndSet(false, true)) {
            return source().collect {
                action(it)
            }
        }
    }

    suspend fun collectLatest(action: suspend (value: T) -> Unit) {
        return source().collectLatest(action)
    }

    suspend fun first(predicate: suspend (value: T) -> Boolean) {
        source().first(predicate)
    }

    fun distinctUntilChanged(): XSharedFlow<T> {
        distinct = true
        return this
    }

    fun getFlow(): Flow<T> = source()

}

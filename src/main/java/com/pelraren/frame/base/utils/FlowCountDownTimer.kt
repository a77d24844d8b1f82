/*
 * Counts down whole seconds on the main thread, passing the remaining count to a callback and then
 * calling a finish callback. The flags clean and finish link the public calls to the running loop:
 * start clears clean and launches the flow only if no run is active, and cancel sets clean so the
 * loop stops.
 */
package com.pelraren.frame.base.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * @Function: 使用flow实现的计时器,timer在主线程中执行，所以callback不需要再runOnUiThread
 */
class FlowCountDownTimer(private var time: Int) {
    private var mTime: Int = time
    private var tTime: Int = 0
    private var mCallBack: (time: Int) -> Unit = {}
    private var mOnFinish: (time: Int) -> Unit = {}
    private var finish: Boolean = true
    private var clean: Boolean = true

    constructor(time: Int, callBack: (time: Int) -> Unit, onFinish: (time: Int) -> Unit) : this(time) {
        mTime = time
        mCallBack = callBack
        mOnFinish = onFinish
    }

    private val intFlow: Flow<Int> = flow {
        finish = false
        // With mTime 3 it emits 2, 1, 0, waiting one second after each, then breaks.
        while (!clean) {
            if (tTime < mTime) {
                tTime++
                emit(mTime - tTime)
                delay(1000L)
            } else {
                break
            }
        }
    }.flowOn(Dispatchers.Main)
        .onEach {
            mCallBack(it)
        }.onCompletion {
            // A normal end, including a stop by cancel, calls mOnFinish with 0 and allows a new
            // launch.
            if (it == null) {
                clean = true
                finish = true
                mOnFinish(0)
            }
        }

    fun start(time: Int = this.time, callBack: (time: Int) -> Unit, onFinish: (time: Int) -> Unit) {
        clean = false
        tTime = 0
        this.mTime = time
        mCallBack = callBack
        mOnFinish = onFinish
        // During a run this only resets tTime and mTime, so the running loop goes on with the new
        // values.
        if (finish) {
            intFlow.launchIn(CoroutineScope(Dispatchers.Main))
        }
    }

    /**
     * 重新开始，使用初始设定的时间
     */
    fun start() {
        clean = false
        tTime = 0
        if (finish) {
            mTime = time
            intFlow.launchIn(CoroutineScope(Dispatchers.Main))
        }
    }

    fun cancel() {
        tTime = 0
        // The loop sees this at its next check, after the current one-second delay.
        clean = true
    }
}

/*
 * MutableLiveData that accepts setValue from any thread: off the main thread, the call is posted
 * to the main looper and delivered there.
 */
package com.pelraren.frame.base.livedata

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

open class NewLiveData<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    override fun setValue(value: T?) {
        if (Looper.myLooper() == Looper.getMainLooper()) super.setValue(value)
        else Handler(Looper.getMainLooper()).post { setValue(value) }
    }
}

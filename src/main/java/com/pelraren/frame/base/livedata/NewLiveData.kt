package com.pelraren.frame.base.livedata

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * MutableLiveData that the view data classes extend or use directly. The view models set it from
 * their IO coroutines too: a value set off the main thread is handed to the main thread, in order.
 */
open class NewLiveData<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    override fun setValue(value: T?) {
        if (Looper.myLooper() == Looper.getMainLooper()) super.setValue(value)
        else Handler(Looper.getMainLooper()).post { setValue(value) }
    }
}

package com.pelraren.frame.base.livedata

import androidx.lifecycle.MutableLiveData

/**
 * MutableLiveData that the view data classes extend or use directly.
 */
open class NewLiveData<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)
}

package com.pelraren.frame.base.livedata

/**
 * LiveData without extra rules: every set or posted value is delivered.
 */
class EasyLiveData<T> : NewLiveData<T>()

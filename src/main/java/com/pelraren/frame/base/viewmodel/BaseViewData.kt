package com.pelraren.frame.base.viewmodel

/**
 * Holder of a view model's LiveData fields; each view model declares its own subclass.
 */
open class BaseViewData

package com.pelraren.gmuiapi.manager

/**
 * A deferred read of one value from the display backend.
 */
internal typealias Provider<T> = () -> T

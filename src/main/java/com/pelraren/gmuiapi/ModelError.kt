/*
 * An Exception whose message has a default when none is given.
 */
package com.pelraren.gmuiapi

class ModelError(message: String = "Unsupported model or argument") : Exception(message)

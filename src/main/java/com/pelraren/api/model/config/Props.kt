/*
 * Holds the integer pRec, which defaults to zero when not given.
 */
package com.pelraren.api.model.config

data class Props(
    var pRec: Int = 0
)

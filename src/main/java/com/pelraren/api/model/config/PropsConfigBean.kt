/*
 * Wraps one required, reassignable Props value that holds pRec.
 */
package com.pelraren.api.model.config

data class PropsConfigBean(
    var props: Props
)

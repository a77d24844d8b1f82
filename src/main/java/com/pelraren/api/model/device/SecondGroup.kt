/*
 * Image and name pair; toString prints both inside single quotes.
 */
package com.pelraren.api.model.device

data class SecondGroup(
    val img: String,
    val name: String
) {
    override fun toString(): String {
        return "SecondGroup(img='$img', name='$name')"
    }
}

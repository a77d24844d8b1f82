/*
 * Builder stage whose setupComplete ends attribute setup and opens the IRequestInit stage.
 */
package com.pelraren.networklib.domain

interface IRequestAttribute<ApiClass> {
    fun setupComplete(): IRequestInit<ApiClass>
}

/*
 * True for any source other than E_INPUT_SOURCE_STORAGE, including when the source is null.
 */
package com.pelraren.device

internal object IsInputSourceHdmi : () -> Boolean {
    override fun invoke(): Boolean {
        return GmDeviceManager.getCurrentInputSource()
            ?.let { !it.equals("E_INPUT_SOURCE_STORAGE") } ?: true
    }
}

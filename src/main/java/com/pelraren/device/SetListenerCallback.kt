package com.pelraren.device

import com.pelraren.listener.GmListener
import com.pelraren.listener.PelrarenListener

/**
 * Wraps a GmListener in an PelrarenListener of the given type.
 */
class SetListenerCallback internal constructor(private val gmlistener: GmListener, type: Int) :
    PelrarenListener(type) {

    override fun onCommonNotify(flag: Int, cmd: String?) {
        // Forwards only common notifications to the wrapped GmListener; the flag and cmd are
        // passed on unchanged.
        this.gmlistener.onCommonNotify(flag, cmd ?: "")
    }
}

/*
 * Wraps a nullable projector focus listener and forwards each focus event with its type and
 * message.
 */
package com.pelraren.device

class ProjectorFocusListenerWrapper(
        private val listener: GmDisplayManager.GMProjectorFocusListener?
    ) : GmDisplayManager.GMProjectorFocusListener {

        override fun onProjectorFocusEvent(
            eventType: Int,
            message: String?
        ): Boolean {
            // Without a listener the result is false.
            return listener?.onProjectorFocusEvent(eventType, message) ?: false
        }

    }

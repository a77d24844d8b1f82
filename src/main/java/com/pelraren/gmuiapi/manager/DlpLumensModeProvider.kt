/*
 * Returns DisplayManager.manager's current DLP lumens mode byte, which may be null.
 */
package com.pelraren.gmuiapi.manager

object DlpLumensModeProvider : Provider<Byte?> {
    override fun invoke(): Byte? {
        return DisplayManager.manager.getDlpLumensMode()
    }
}

/*
 * Returns DisplayManager.manager's projector put mode byte; the type here allows no null.
 */
package com.pelraren.gmuiapi.manager

object ProjectorPutModeProvider : Provider<Byte> {
    override fun invoke(): Byte {
        return DisplayManager.manager.getProjectorPutMode()
    }

}

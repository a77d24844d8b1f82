/*
 * Returns DisplayManager.manager's DLP XPR mode flag; null passes through to callers.
 */
package com.pelraren.gmuiapi.manager

object DlpXprModeProvider : Provider<Boolean?> {
    override fun invoke(): Boolean? {
        return DisplayManager.manager.getDlpXPRMode()
    }
}

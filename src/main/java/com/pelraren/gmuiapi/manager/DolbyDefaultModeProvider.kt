/*
 * Returns DisplayManager.manager's Dolby default mode as an Int on each call.
 */
package com.pelraren.gmuiapi.manager

object DolbyDefaultModeProvider : Provider<Int> {
    override fun invoke(): Int {
        return DisplayManager.manager.getDolbyDefaultMode()
    }
}

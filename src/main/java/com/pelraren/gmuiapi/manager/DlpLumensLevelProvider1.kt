/*
 * Returns DisplayManager.manager's DLP lumens level byte; null passes through unchanged.
 */
package com.pelraren.gmuiapi.manager

object DlpLumensLevelProvider1 : Provider<Byte?> {
    override fun invoke(): Byte? {
        return DisplayManager.manager.getDlpLumensLevel()
    }

}

/*
 * Reads the DLP lumens level from DisplayManager.manager on each call, possibly null.
 */
package com.pelraren.gmuiapi.manager

object DlpLumensLevelProvider2 : Provider<Byte?> {
    override fun invoke(): Byte? {
        return DisplayManager.manager.getDlpLumensLevel()
    }

}

/*
 * Reads dlpImageVersion from DisplayManager.displayManager afresh on every invocation.
 */
package com.pelraren.gmuiapi.manager

object DlpImageVersionProvider1 : Provider<String> {
    override fun invoke(): String {
        return DisplayManager.displayManager.dlpImageVersion
    }
}

/*
 * Returns the DLP image version string held by DisplayManager.displayManager.
 */
package com.pelraren.gmuiapi.manager

object DlpImageVersionProvider2 : Provider<String> {
    override fun invoke(): String {
        return DisplayManager.displayManager.dlpImageVersion
    }
}

/*
 * Queries the display colour space for a source and picture mode that are both fixed at
 * construction.
 */
package com.pelraren.gmuiapi.manager

class DispColorSpaceProvider(private val source: Int, private val picMode: Int) : Provider<Int> {
    override fun invoke(): Int {
        return DisplayManager.displayManager.getDispColorSpace(source, picMode)
    }

}

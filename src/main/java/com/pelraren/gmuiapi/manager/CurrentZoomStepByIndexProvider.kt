/*
 * Fetches the current zoom step for the index fixed at construction.
 */
package com.pelraren.gmuiapi.manager

class CurrentZoomStepByIndexProvider(val index: Int) : Provider<Int> {
    override fun invoke(): Int {
        return DisplayManager.manager.getCurrentZoomStep(index)
    }
}

/*
 * Refreshes a caller-owned OutputTimingInfo: a fresh platform object is filled by
 * getOutputTimingInfo and its seven fields are copied over. Nothing is returned, so callers read
 * info after invoking.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.device.bean.OutputTimingInfo

class OutputTimingInfoUpdater(private val info: OutputTimingInfo) : Provider<Unit> {
    override fun invoke() {
        val outputTimingInfo = com.pelraren.gmpf.rp.OutputTimingInfo()
        DisplayManager.displayManager.getOutputTimingInfo(outputTimingInfo)
        // Fields are copied one by one, so a field added to either class needs its own line here.
        info.capabilityIdx = outputTimingInfo.capabilityIdx
        info.displayWidth = outputTimingInfo.displayWidth
        info.displayHeight = outputTimingInfo.displayHeight
        info.currentTimingIdx = outputTimingInfo.currentTimingIdx
        info.currentHorizontalRes = outputTimingInfo.currentHorizontalRes
        info.currentVerticalRes = outputTimingInfo.currentVerticalRes
        info.verticalFreq =outputTimingInfo.verticalFreq
    }
}

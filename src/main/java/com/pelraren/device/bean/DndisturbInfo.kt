package com.pelraren.device.bean

/**
 * Enable flag with entry and exit timestamps, all zero by default.
 */
data class DndisturbInfo ( var enable: Boolean = false,
                           var enterTimestamp: Long = 0,
                           var exitTimestamp: Long = 0)

/*
 * Mutable alarm settings; every field defaults to zero or false.
 */
package com.pelraren.device.bean

data class Alarm(var id: Byte = 0, //时钟ID
                 var time: Long = 0L, //时钟时间
                 var repetition: Short = 0,
                 var sleepTime: Byte = 0,
                 var enable: Boolean = false)

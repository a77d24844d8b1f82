/*
 * Byte multipliers for kilobytes and megabytes, where MB equals KB times KB.
 */
package com.pelraren.networklib.constant

object ByteConstants {
    /**
     * Byte与KB的倍数
     */
    const val KB = 1024
    /**
     * Byte与MB的倍数
     */
    const val MB = 1048576
}

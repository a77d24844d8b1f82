/*
 * Nests a nullable list of entries, each pairing a type string with optional text and alignment
 * data.
 */
package com.pelraren.api.model.device

/**
 * @des 在用设备信息实体类
 */
data class AvailableDeviceBean (
        val availableDevice: List<Type>?
) {
    data class Type (
        val type: String?,
        val data: Data?,
    ) {
        data class Data (
            val text: String?,
            val alignment: String?,
        )
    }
}

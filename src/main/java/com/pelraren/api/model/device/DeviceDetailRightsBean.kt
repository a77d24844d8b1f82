/*
 * Device rights summary: current and total counts of clears, free repairs and repair discounts,
 * guarantee dates, and per-right entries.
 */
package com.pelraren.api.model.device

/**
 * deviceRights and totalRepairDiscountNum lack defaults, so callers must pass them; deviceRights
 * may be null.
 */
data class DeviceDetailRightsBean(
    var currentClearNum: Int = 0,
    var currentFreeRepairNum: Int = 0,
    var currentRepairDiscountNum: Int = 0,
    var deviceRights: List<DeviceRight>?,
    var guaranteeEndTime: String? = null,
    var guaranteeStartTime: String? = null,
    var machineType: String? = null,
    var repairDiscount: Int = 0,
    var sn: String? = null,
    var spareService: Int = 0,
    var totalClearNum: Int = 0,
    var totalFreeRepairNum: Int = 0,
    var totalRepairDiscountNum: Int
) {

    /**
     * Each entry defaults to empty strings, zero remainTimes and ishowbottomline true.
     */
    data class DeviceRight(
        var buttonUrl: String = "",
        var description: String = "",
        var expireDate: String = "",
        var remainTimes: Int = 0,
        var rightsCode: String = "",
        var rightsTitle: String = "",
        var ishowbottomline: Boolean = true
    )
}

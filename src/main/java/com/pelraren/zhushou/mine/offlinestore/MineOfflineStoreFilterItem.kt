/*
 * Holds one store record for the filter list, with every field defaulted.
 */
package com.pelraren.zhushou.mine.offlinestore

data class MineOfflineStoreFilterItem(
    var name: String = "",
    var address: String = "",
    var type: Int = 0,
    var tel: String = "",
    var city: String = "",
    var co_id: Int = 0,
    var distance: Double  = 0.0,
    var location: String = "",
    var province: String = "",
    var store: String = ""
) {
    /**
     * Maps the codes 5, 7 and 8 to fixed labels, and any other code yields an empty string.
     */
    fun getTypeInfo(type: Int): String {
        when (type) {
            5 -> return "直营店"
            7 -> return "体验店"
            8 -> return "专卖店"
            else -> return ""
        }
    }

}

/*
 * A list of region items: the class itself extends ArrayList, so list operations apply to it
 * directly.
 */
package com.pelraren.api.model.user

class ShopAddressRegionBean : ArrayList<ShopAddressRegionBean.ShopAddressRegionBeanItem>(){
    /**
     * Every field is nullable, so absent values stay null.
     */
    data class ShopAddressRegionBeanItem(
        var parentDesId: String?,
        var regionDesId: String?,
        var regionName: String?,
        var regionStatus: String?,
        var regionType: String?
    )
}

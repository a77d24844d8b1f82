/*
 * Groups accessory recommendations under one product name: each scene pairs one banner with its
 * own list of SKUs, and all fields are mutable.
 */
package com.pelraren.api.model.device

data class RecommendAccessoryBean (
    var productName: String,
    var accessoryRecommendSceneList: MutableList<RecommendAccessoryScene>
){
    data class RecommendAccessoryScene (
        var skuList: MutableList<RecommendAccessorySku>,
        var sceneBanner: RecommendAccessoryBanner
    )

    /**
     * Price is kept as text, not a number.
     */
    data class RecommendAccessorySku (
        var name: String,
        var image: String,
        var price: String,
        var jumpUrl: String
    )

    data class RecommendAccessoryBanner (
        var bannerImgUrl: String,
        var bannerJumpUrl: String
    )
}

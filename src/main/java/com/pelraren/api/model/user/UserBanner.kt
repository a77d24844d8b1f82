/*
 * Holds a banner URL, a jump URL and a display flag.
 */
package com.pelraren.api.model.user

data class UserBanner(
    var bannerUrl:String,
    var jumpUrl:String,
    var display:Boolean,
)

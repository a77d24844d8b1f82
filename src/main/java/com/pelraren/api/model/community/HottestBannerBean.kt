/*
 * Models a list of banner entries, each carrying image files, sizes and a jump URL from which
 * getJumpType extracts a page name; every field has a default, so an entry can be built with none
 * given.
 */
package com.pelraren.api.model.community

data class HottestBannerBean(
    val list: List<BannerDetail> = listOf()
) {
    data class BannerDetail(
        val appVersion: String = "",
        val banner: Banner? = Banner(),
        val banner1: Banner1 = Banner1(),
        val contentVersion: String? = "",
        val desc: String = "",
        val jumpUrl: String = "",
        val order: String = "",
        val time: List<String> = listOf()
    ) {
        // For "page://xxx?..." links returns "xxx"; falls back to the scheme, otherwise "".
        fun getJumpType() : String{
            if(jumpUrl.startsWith("page://")){
                val jumpType = jumpUrl.substringAfter("page://").split("?").getOrNull(0)
                if(jumpType.isNullOrEmpty()){
                    val jumpType1 = jumpUrl.split("://").getOrNull(0)
                    if (jumpType1.isNullOrEmpty()) {
                        return ""
                    }
                    return jumpType1
                }
                return  jumpType
            }
            return ""
        }

    }

    data class Banner(
        val file: File = File(),
        val height: Int? = null,
        val width: Int? = null
    )

    /**
     * Same shape as Banner, but width and height default to 0 rather than null.
     */
    data class Banner1(
        val file: File = File(),
        val height: Int? = 0,
        val width: Int? = 0
    )

    data class File(
        val formated: Boolean? = null,
        val height: Int? = null,
        val type: String? = null,
        val url: String = "",
        val version: String? = null,
        val width: Int? = null
    )
}

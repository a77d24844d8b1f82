/*
 * Holds a list of block cards with banner image sizes and file data, and lets each card turn its
 * jump address into a page name and its description into a login page key.
 */
package com.pelraren.api.model.community

data class HottestBlockCardBean(
    val list: List<BlockCard> = emptyList(),
) {
    data class BlockCard(
        val appVersion: String = "",
        val banner: Banner? = Banner(),
        val banner1: Banner = Banner(),
        val contentVersion: String = "",
        val desc: String = "",
        val jumpUrl: String = "",
        val order: String = "",
        val time: List<String> = emptyList(),
    ) {
        /**
         * 从 page:// 形式的跳转地址中取出页面名，其他地址返回空串
         */
        fun getJumpType(): String {
            var pageStr = ""
            if (jumpUrl.startsWith("page://")) {
                pageStr = jumpUrl.substringAfter("page://")
                    .split("?").getOrNull(0) ?: ""
                if (pageStr.isEmpty()) {
                    pageStr = jumpUrl.split("://").getOrNull(0) ?: ""
                }
            }
            return pageStr
        }

        /**
         * 按描述返回对应的登录页面标识，没有对应页面时返回空串
         */
        fun getLoginPage(): String {
            // Only these two exact descriptions map to a key, compared as whole strings.
            if (desc == "每日签到") return "community_home_punch"
            if (desc == "服务顾问") return "community_home_service"
            return ""
        }
    }

    data class Banner(
        val file: File = File(),
        val height: Int = 0,
        val width: Int = 0,
    )

    data class File(
        val formated: Boolean = false,
        val height: Int = 0,
        val type: String = "",
        val url: String = "",
        val version: String = "",
        val width: Int = 0,
    )
}

package com.pelraren.jpush

import android.os.Build

/**
 * Phone brand checks that pick the vendor push channel and the launcher badge.
 */
object IMFunc {
    private fun brandIs(vararg names: String) =
        names.any { it.equals(Build.BRAND, true) || it.equals(Build.MANUFACTURER, true) }

    @JvmStatic
    fun isBrandHuawei() = brandIs("huawei", "honor")

    @JvmStatic
    fun isBrandXiaoMi() = brandIs("xiaomi")

    @JvmStatic
    fun isBrandMeizu() = brandIs("meizu")

    @JvmStatic
    fun isBrandVivo() = brandIs("vivo")
}

/*
 * Describes a service entry by its title and icon resource ids, a url and a visibility flag, and
 * maps the title to a page key.
 */
package com.pelraren.zhushou.mine.service

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.pelraren.zhushou.res.R

data class MineServiceItem(
    @StringRes
    var title: Int = 0,
    @DrawableRes
    var icon: Int = 0,
    var url: String? = null,
    var load: Boolean = true,
) {
    /**
     * Picks the key by title resource id: both return and repair map to "my_after_sale", and any
     * other title, including the default 0, gives an empty string.
     */
    fun getLoginPage(): String {
        return when (title) {
            R.string.mine_service_order,
            -> "my_order"
            R.string.mine_service_coupons -> "my_coupon"
            R.string.mine_service_install -> "MY_INSTALL"
            R.string.mine_service_return, R.string.mine_service_repair
            -> "my_after_sale"
            R.string.mine_service_recommend -> "my_recommend"
            R.string.mine_service_address -> "my_address"
            R.string.mine_service_replace -> "my_recycle"
            R.string.mine_service_feedback -> "my_feedback"

            else -> ""
        }
    }
}

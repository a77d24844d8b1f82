/*
 * Groups partner VIP entries with a support flag and read-only text.
 */
package com.pelraren.api.model.movies

import java.util.ArrayList

class SdkVipInfo(
    val supportIqiyiSdk: Boolean
) {

    val features: String = ""        //信息文案
    /**
     * Null until assigned, so callers must handle a missing list.
     */
    var list: ArrayList<SdkInfo>? = null //VIP code信息
}

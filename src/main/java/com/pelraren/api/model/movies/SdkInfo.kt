/*
 * Per-partner VIP details; all string fields are read-only and start empty.
 */
package com.pelraren.api.model.movies

class SdkInfo(val partner: String) {

    var isVIP: Boolean = false        // 是否VIP用户
        /**
         * Only code inside this class can change the flag.
         */
        private set
    val vipDate: String = ""        // VIP到期时间
    val partnerCode: String = ""        // 合作商vip code
    val type: String = ""               // 类型
}

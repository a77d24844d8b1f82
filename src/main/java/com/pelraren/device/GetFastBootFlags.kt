package com.pelraren.device

import com.pelraren.gmuiapi.manager.GimiCommonManager

internal object GetFastBootFlags : Function0<Boolean> {
    override fun invoke(): Boolean {
        val str: Int? = GimiCommonManager.getSTR()
        // A missing STR value counts as enabled
        return str == null || str != 0
    }
}

/*
 * Private, so only this file can call it; forwards GmTvManager.isHDMI120Hz().
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.GmTvManager

private object IsHDMI120Hz : () -> Boolean {
    override fun invoke(): Boolean {
        return GmTvManager.isHDMI120Hz()
    }
}

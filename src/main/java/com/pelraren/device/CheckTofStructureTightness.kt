/*
 * Function object that calls GmFactoryManager.checkTofStructureTightness and returns its string
 * unchanged.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.GmFactoryManager

internal object CheckTofStructureTightness : Function0<String> {
    override fun invoke(): String {
        return GmFactoryManager.checkTofStructureTightness()
    }
}

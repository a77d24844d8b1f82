/*
 * Creates a new BaseDisplayManager on every call: V2DisplayManager when ApiCheck.apiVersion is
 * VERSION20, and V3DisplayManager for any other version.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.gmuiapi.ApiCheck
import com.pelraren.gmuiapi.api2.V2DisplayManager
import com.pelraren.gmuiapi.api3.V3DisplayManager
import com.pelraren.gmuiapi.base.BaseDisplayManager

internal object DisplayManagerManager2 : ()->BaseDisplayManager {
    override fun invoke(): BaseDisplayManager =
        if(ApiCheck.apiVersion == ApiCheck.GmuiVersion.VERSION20)V2DisplayManager() else V3DisplayManager()
}

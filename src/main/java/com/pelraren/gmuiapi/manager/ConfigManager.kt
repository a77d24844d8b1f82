/*
 * Exposes device configuration values (GMUI and API versions, product name, chip and SoC type,
 * update file names) through one singleton. Most values come from a version-specific manager; chip
 * and SoC type come from the gmpf ConfigManager instance. Both backends are created lazily on
 * first use. Most values offer a property wrapped in simpleCatch and a method that routes failures
 * through catchWithListener to an error callback.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.gmuiapi.ApiCheck
import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.api2.V2ConfigManager
import com.pelraren.gmuiapi.api3.V3ConfigManager
import com.pelraren.gmuiapi.base.BaseConfigManager
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch

object ConfigManager {
    // Implementation chosen by the GMUI API version; anything other than 2.0 uses the V3 manager.
    private val manager: BaseConfigManager by lazy {
        if (ApiCheck.apiVersion == ApiCheck.GmuiVersion.VERSION20) {
            V2ConfigManager()
        } else {
            V3ConfigManager()
        }
    }

    /**
     * Obtained once via getInstance on first access and used only for the ichip product and SoC
     * type getters.
     */
    private val configManager: com.pelraren.gmpf.api.ConfigManager by lazy {
        com.pelraren.gmpf.api.ConfigManager.getInstance()
    }


    fun getGmuiVersion(errorListener: IErrorCallBack): String? = catchWithListener({ manager.getGmuiVersion() }, errorListener)

    val gmuiVersion: String?
        get() = simpleCatch { manager.getGmuiVersion() }


    fun getPelrarenApiVersion(errorListener: IErrorCallBack): Int? = catchWithListener({ manager.getPelrarenApiVersion() },
            errorListener)

    val pelrarenApiVersion: Int?
        get() = simpleCatch { manager.getPelrarenApiVersion() }


    /**
     * The listener is passed both into the manager call and to catchWithListener.
     */
    fun getProductName(errorListener: IErrorCallBack): String? = catchWithListener({ manager.getProductName(errorListener) },
            errorListener)

    /**
     * Passes null to the manager, so no listener is involved in this property form.
     */
    val productName: String?
        get() = simpleCatch { manager.getProductName(null) }


    val ichipProduct: Byte?
        get() = simpleCatch { configManager.ichipProduct }


    /**
     * Unlike the version and product-name methods, this one accepts a nullable listener.
     */
    fun getIchipProduct(errorListener: IErrorCallBack?): Byte? {
        return catchWithListener({ configManager.ichipProduct }, errorListener)
    }

    val socType: Byte?
        get() = simpleCatch { configManager.socType }


    fun getSocType(errorListener: IErrorCallBack?): Byte? {
        return catchWithListener({ configManager.socType }, errorListener)
    }

    /**
     * The update file names have no error-listener overloads.
     */
    val updateOtaName: String?
        get() = simpleCatch { manager.getUpdateOtaName() }

    val updateOtaNameCompatible: String?
        get() = simpleCatch { manager.getUpdateOtaNameCompatible() }

    val updateBinName: String?
        get() = simpleCatch { manager.getUpdateBinName() }

    val updateBinNameCompatible: String?
        get() = simpleCatch { manager.getUpdateBinNameCompatible() }

    /**
     * The ichip and SoC constants share the values 1 and 2, so the two sets differ only by name.
     */
    const val EN_ICHIP_C786 = 1.toByte()
    const val EN_ICHIP_C787 = 2.toByte()
    const val EN_ICHIP_C788 = 3.toByte()
    const val EN_ICHIP_C381 = 4.toByte()
    const val EN_SOC_MSTAR838 = 1.toByte()
    const val EN_SOC_MSTAR848 = 2.toByte()
}

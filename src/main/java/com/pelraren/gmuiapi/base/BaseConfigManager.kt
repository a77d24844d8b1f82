/*
 * Declares the config interface that subclasses implement for update file names and version
 * queries, and supplies a shared product-name lookup. The ConfigManager and PelrarenCommonManager
 * singletons are fetched lazily on first use. getProductName reads two system properties through
 * getSystemPropertyOrNull. That helper turns anything thrown into null and reports it to an
 * optional callback, and the lookup then falls back to Build.PRODUCT. The result is therefore
 * never null, even when both property reads fail.
 */
package com.pelraren.gmuiapi.base

import android.os.Build
import com.pelraren.api.PelrarenCommonManager
import com.pelraren.gmpf.api.ConfigManager
import com.pelraren.gmuiapi.IErrorCallBack

abstract class BaseConfigManager {

    protected val configManager by lazy { ConfigManager.getInstance() }
    protected val commonManager by lazy { PelrarenCommonManager.getInstance() }

    /**
     * 获取更新BinName
     */
    abstract fun getUpdateBinName(): String

    /**
     * 获取更新BinName 兼容处理
     */
    abstract fun getUpdateBinNameCompatible(): String

    /**
     * 获取更新OTAName
     */
    abstract fun getUpdateOtaName(): String

    /**
     * 获取更新OTAName 兼容处理
     */
    abstract fun getUpdateOtaNameCompatible(): String

    /**
     * 获取底座版本信息；null失败
     */
    abstract fun getGmuiVersion(): String?

    /** 获取底座api版本信息 */
    abstract fun getPelrarenApiVersion(): Int?

    /** 获取产品型号 */
    fun getProductName(errorListener: IErrorCallBack? = null): String {
        // both properties are read before choosing the first non-empty one
        val productName = getSystemPropertyOrNull(errorListener, "pelraren.product.name")
        val roProductName = getSystemPropertyOrNull(errorListener, "ro.pelraren.product.name")
        // Order of preference: pelraren.product.name, then ro.pelraren.product.name, then Build.PRODUCT;
        // empty and null both count as missing.
        val model: String =
            productName.takeIf {
                !it.isNullOrEmpty()
            }
                ?: roProductName.takeIf {
                    !it.isNullOrEmpty()
                }
                ?: Build.PRODUCT
        return model
    }

    /**
     * Serves as the only path to commonManager for property reads, so a failing read never
     * propagates out of getProductName.
     */
    private fun getSystemPropertyOrNull(back: IErrorCallBack?, key: String): String? {
        return try {
            commonManager.getSystemPropertiesStr(key)
        } catch (e: Exception) {
            e.printStackTrace()
            back?.onError(e, 1)
            null
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            back?.onError(throwable, 3)
            null
        }
    }
}

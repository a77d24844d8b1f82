/*
 * Keeps one registered ParamsListener and turns it into BasicCommonParams, either as the object
 * itself (get) or as its encrypted single-entry map (build). Call register before get or build,
 * because construction reads the listener. With no listener, pid becomes empty, versionCode
 * becomes 0 and encryption yields nothing. When middleware is off, the listener's product values
 * replace the device-derived ones.
 */
package com.pelraren.network.extend

object BaseParamsFactory {

    interface ParamsListener {
        fun getPid(): String?
        val versionCode: Int
        fun aes(paramsJson: String): String?
        fun getRoProduct(): String? {
            return "Product_mh01"
        }

        fun getPelrarenProductName(): String? {
            return "Product_mh01"
        }

        fun isUseMiddleware(): Boolean {
            return true
        }
    }

    /**
     * Replaced on each register call, so only the latest listener is used.
     */
    var listener: ParamsListener? = null

    fun register(
        listener: ParamsListener
    ) {
        this.listener = listener
    }

    fun get(): BasicCommonParams {
        val params = BasicCommonParams(listener?.getPid() ?: "", listener?.versionCode ?: 0) {
            listener?.aes(it)
        }
        // The != true test also catches a null listener: with nothing registered,
        // pelrarenDeviceName and gimiDevice are overwritten with empty strings.
        if (listener?.isUseMiddleware() != true) {
            params.setProductName(listener?.getPelrarenProductName() ?: "")
            params.setRoProduct(listener?.getRoProduct() ?: "")
        }
        return params
    }

    fun build(): Map<String, String> {
        val params = BasicCommonParams(listener?.getPid() ?: "", listener?.versionCode ?: 0) {
            listener?.aes(it)
        }
        if (listener?.isUseMiddleware() != true) {
            params.setProductName(listener?.getPelrarenProductName() ?: "")
            params.setRoProduct(listener?.getRoProduct() ?: "")
        }
        return params.toMap()
    }
}

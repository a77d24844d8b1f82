package com.pelraren.networklib.domain

/**
 * Either order is allowed; each setter returns the step that still needs the other value.
 */
interface IRequestInit<ApiClass> {
    /**
     * 设置API
     * @param api Class<ApiClass>
     * @return IRequestUrl<ApiClass>
     */
    fun setApi(api: Class<ApiClass>): IRequestUrl<ApiClass>

    /**
     * 设置域名
     * @param baseUrl String
     * @return IRequestApi<ApiClass>
     */
    fun setBaseUrl(baseUrl: String): IRequestApi<ApiClass>
}

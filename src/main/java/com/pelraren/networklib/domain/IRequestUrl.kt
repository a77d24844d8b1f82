package com.pelraren.networklib.domain

import com.pelraren.networklib.domain.baseurl.IBaseUrl

/**
 * Chain step reached once the API is set; setting the base URL yields the complete builder.
 */
interface IRequestUrl<ApiClass> : IBaseUrl.Set{
    /**
     * 设置域名
     * @param baseUrl String
     * @return IRequestComplete<ApiClass>
     */
    fun setBaseUrl(baseUrl: String): IRequestComplete<ApiClass>
}

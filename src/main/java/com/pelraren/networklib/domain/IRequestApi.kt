/*
 * Builder stage returned by IRequestInit.setBaseUrl; its setApi completes the chain with
 * IRequestComplete.
 */
package com.pelraren.networklib.domain

import com.pelraren.networklib.domain.api.IApi

interface IRequestApi<ApiClass> : IApi.Set <ApiClass>{
    fun setApi(api: Class<ApiClass>): IRequestComplete<ApiClass>
}

/*
 * Final builder stage; it adds no members beyond INetworkBuilder for the API class.
 */
package com.pelraren.networklib.domain

import com.pelraren.networklib.domain.builder.INetworkBuilder

interface IRequestComplete<ApiClass> : INetworkBuilder<ApiClass>

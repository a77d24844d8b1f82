/*
 * Plugs ResultCall into Retrofit: for a method returning ResultCall<Foo>, Retrofit converts the
 * body as Foo and the adapter wraps the resulting Call in a ResultCall.
 */
package com.pelraren.network.retrofit

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets ApiService methods return [ResultCall]; the body type is the call's type argument.
 */
object ResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its other adapter factories for any other return type.
        if (getRawType(returnType) != ResultCall::class.java) return null
        require(returnType is ParameterizedType) { "ResultCall must have a type argument, like ResultCall<Foo>" }
        val responseType = getParameterUpperBound(0, returnType)
        return object : CallAdapter<Any, ResultCall<Any>> {
            override fun responseType(): Type = responseType
            override fun adapt(call: Call<Any>): ResultCall<Any> = ResultCall(call)
        }
    }
}

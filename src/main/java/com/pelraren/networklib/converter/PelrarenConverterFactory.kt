/*
 * Retrofit converter factory that decodes a response body with Gson only when the declared return
 * type's raw class is HttpResult. For any other type it returns null, so Retrofit moves on to
 * later factories. The converter it returns reads the body text once and parses it into
 * ConverterResult to check the code. It then either parses the same text into the full declared
 * type, or throws a BusinessNetWorkException subclass chosen by that code.
 */
package com.pelraren.networklib.converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.pelraren.log.Log
import com.pelraren.networklib.entity.ConverterResult
import com.pelraren.networklib.entity.HttpResult
import com.pelraren.networklib.exception.BusinessHttpCodeEnum
import com.pelraren.networklib.exception.BusinessNetWorkException
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class PelrarenConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        // A fresh Gson with default settings is built on every lookup.
        val gson = Gson()
        val adapter: TypeAdapter<*> = gson.getAdapter(TypeToken.get(type))
        val typeToken = TypeToken.get(type)
        // The raw type ignores generic arguments, so HttpResult<A> and HttpResult<B> both match,
        // while the adapter keeps the full type.
        if (typeToken.rawType == HttpResult::class.java) {
            return GsonResponseBodyConverter(gson, adapter as TypeAdapter<Any?>)
        } else {
            Log.d(TAG, "convert: type is not HttpResult")
        }
        return null
    }

    companion object {
        private const val TAG = "PelrarenConverter"
        fun create(): PelrarenConverterFactory {
            return PelrarenConverterFactory()
        }
    }

    class GsonResponseBodyConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<T>) : Converter<ResponseBody, T> {
        @Throws(IOException::class)
        override fun convert(value: ResponseBody): T {
            // string() consumes the body, so the text is kept in a variable and parsed twice
            // instead of reading the stream again.
            val response = value.string()
            val resultBean = gson.fromJson(response, ConverterResult::class.java)
            // Only code 200 counts as success. Every other code throws, and codes not listed in
            // BusinessHttpCodeEnum end in UnknownException, carrying the code and the
            // re-serialized ConverterResult.
            return if (resultBean.code == 200) {
                this.adapter.fromJson(response)
            } else {
                if (resultBean.code == BusinessHttpCodeEnum.UNAUTHORIZED.code) {
                    throw BusinessNetWorkException.UnauthorizedException(resultBean.code, gson.toJson(resultBean))
                } else if (resultBean.code == BusinessHttpCodeEnum.PARAMS_ERROR.code) {
                    throw BusinessNetWorkException.ParamsErrorException(resultBean.code, gson.toJson(resultBean))
                } else if (resultBean.code == BusinessHttpCodeEnum.SERVER_ERROR.code) {
                    throw BusinessNetWorkException.ServerErrorException(resultBean.code, gson.toJson(resultBean))
                } else {
                    throw BusinessNetWorkException.UnknownException(resultBean.code, gson.toJson(resultBean))
                }
            }
        }
    }
}

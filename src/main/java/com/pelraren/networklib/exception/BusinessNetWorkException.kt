/*
 * Closed set of business-level network exceptions, each passing its message on to Exception. The
 * private constructor and sealed class keep the four nested types as the only subclasses, so a
 * when over them can be exhaustive.
 */
package com.pelraren.networklib.exception

/**
 * 业务层网络请求的基础异常
 * @param code Int   http请求结果
 */
sealed class BusinessNetWorkException private constructor(
    code: Int,
    errorMessage: String?
) : Exception(errorMessage) {
    class UnknownException(code: Int, message: String?) : BusinessNetWorkException(code, message)
    /**
     * The three named cases default code and message to the matching BusinessHttpCodeEnum entry;
     * UnknownException needs both given.
     */
    class ParamsErrorException(code: Int = BusinessHttpCodeEnum.PARAMS_ERROR.code, message: String? = BusinessHttpCodeEnum.PARAMS_ERROR.message) : BusinessNetWorkException(code, message)
    class UnauthorizedException(code: Int = BusinessHttpCodeEnum.UNAUTHORIZED.code, message: String? = BusinessHttpCodeEnum.UNAUTHORIZED.message) : BusinessNetWorkException(code, message)
    class ServerErrorException(code: Int = BusinessHttpCodeEnum.SERVER_ERROR.code, message: String? = BusinessHttpCodeEnum.SERVER_ERROR.message) : BusinessNetWorkException(code, message)
}

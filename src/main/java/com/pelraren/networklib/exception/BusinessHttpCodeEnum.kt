package com.pelraren.networklib.exception

/**
 * Business codes of the response envelope that get their own exception.
 */
enum class BusinessHttpCodeEnum(val code: Int, val message: String) {
    PARAMS_ERROR(400, "参数错误"),
    UNAUTHORIZED(401, "未授权"),
    SERVER_ERROR(500, "服务器错误")
}

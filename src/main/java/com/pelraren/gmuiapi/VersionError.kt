package com.pelraren.gmuiapi

/**
 * The projector's GMUI version doesn't support the call; reported to an [IErrorCallBack]
 * with [IErrorCallBack.VERSIONERROR].
 */
class VersionError(message: String = "Unknown gmuiVersion") : Exception(message)

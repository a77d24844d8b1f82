package com.pelraren.gmuiapi

/**
 * The call can't be made with what was given (a null argument, or a model without the feature);
 * reported to an [IErrorCallBack] like any other failure.
 */
class ModelError(message: String = "Unsupported model or argument") : Exception(message)

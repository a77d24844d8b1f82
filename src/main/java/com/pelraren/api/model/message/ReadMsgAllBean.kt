/*
 * Mutable holder for two string type codes, interactMessageTypeCode and messageTypeCode.
 */
package com.pelraren.api.model.message

data class ReadMsgAllBean(
    var interactMessageTypeCode: String,
    var messageTypeCode: String
)

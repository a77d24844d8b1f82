/*
 * Mutable holder with nullable url, detail, type, share and version fields, and an isOpen flag
 * defaulting to false.
 */
package com.pelraren.api.model.config

data class UrlInfo(
    var url:String? = null,
    var detail:String?=null,
    var type:String?=null,
    var share:Share?=null,
    var version:String?=null,
    var  isOpen:Boolean=false
)

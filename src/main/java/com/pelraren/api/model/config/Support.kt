/*
 * Mutable holder whose open flag defaults to false and whose version defaults to null.
 */
package com.pelraren.api.model.config

data class Support(
   var  isOpen:Boolean=false,
    var  supportVersion:String?=null
)

/*
 * Holds one fitting as nine required, read-only strings, compared by value through the data class.
 */
package com.pelraren.api.model.device

data class FittingsBean(
    val fittingsName :String  ,
    val fittingsSku :String  ,
    val fittingsSpu :String  ,
    val lowResolutionPic :String  ,
    val hdPic :String  ,
    val reserveAttr1 :String  ,
    val reserveAttr2 :String  ,
    val reserveAttr3 :String  ,
    val reserveAttr4 :String  ,
)

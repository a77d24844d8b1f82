/*
 * Small String and Int helpers declared as extensions inside an object.
 */
package com.pelraren.frame.base.ext

object TextExt {

    fun String?.isSame(other:String?):Boolean {
        if (this.isNullOrEmpty() || other.isNullOrEmpty()) return false
       return this.uppercase() == other.uppercase()
    }


    //整型变成String
    fun Int.toBinaryString():String{
        return this.toString(2).padStart(32,'0')
    }

    fun String.limitString(subLength:Int):String{
        if (length<=subLength) return this
        // Keeps subLength-1 characters plus "...": subLength 5 turns "abcdefg" into "abcd...".
        return this.substring(0,subLength-1)+"..."
    }
}

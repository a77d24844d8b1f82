/*
 * Holds a single systemVersion string, with equality and copy generated by the data class.
 */
package com.pelraren.zhushou.main

data class AospSpidermanPFhd(
    val systemVersion: String
)

/*
 * Mutable data record of an APK's URL, version and package name.
 */
package com.pelraren.control.bean.vcontrol

data class Dependance(var apk_url: String, var apk_version: String,var package_name: String)

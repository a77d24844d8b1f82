/*
 * Holds the title, button texts and colors, and toast text for the permission prompt, keyed by
 * permission group. Only the camera group is registered, and any other key falls back to that same
 * default item, so getItem never returns null.
 */
package com.pelraren.control.utils

import android.Manifest

import androidx.collection.ArrayMap

import com.pelraren.zhushou.res.R

object PermissionConfig {

    data class Item(
        val title: String,
        val negativeText: String,
        val negativeColorRes: Int,
        val positiveText: String,
        val positiveColorRes: Int,
        val cancelable: Boolean,
        val toast: String
    )

    private val defaultItem = Item(
        title = "“极米”想要使用相机权限",
        negativeText = "不允许",
        negativeColorRes = R.color.black,
        positiveText = "允许",
        positiveColorRes = R.color.blue_2E91FD,
        cancelable = false,
        toast = "没有权限，无法使用该功能"
    )

    private val map = ArrayMap<String, Item>().apply {
        put(Manifest.permission_group.CAMERA, defaultItem)
    }

    fun getItem(key: String): Item {
        return map[key] ?: defaultItem
    }
}

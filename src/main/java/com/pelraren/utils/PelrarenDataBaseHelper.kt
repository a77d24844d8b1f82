/*
 * Reads and writes one named column of a settings content provider, picking the provider URI by
 * API level through isNewPlatform. Reads query the whole table with no selection and take the
 * first row. Writes send ContentValues with no where clause, so which rows change is up to the
 * provider. Every failure is swallowed: reads fall back to -1 or "", and writes simply do nothing.
 */
package com.pelraren.utils

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build

object PelrarenDataBaseHelper {

    /**
     * 查询
     *
     * @param id 字段名
     */
    fun queryInt(context: Context, id: String): Int {
        // Stays -1 when the column is missing, the query returns null (the !! below throws and is
        // caught), or reading fails.
        var index = -1
        var cursor: Cursor? = null
        try {
            var path = if (isNewPlatform()) {
                "content://com.pelraren.appdbsettings/Settings"
            } else {
                "content://mstar.tv.usersetting/gimisetting"
            }
            cursor = context.contentResolver.query(
                Uri.parse(path),
                null, null,
                null, null
            )
            // The moveToFirst result is ignored, so on an empty cursor the getInt read throws and
            // the catch returns -1.
            cursor!!.moveToFirst()
            if (cursor.getColumnIndex(id) != -1) {
                index = cursor.getInt(cursor.getColumnIndex(id))
            }
            cursor.close()
            return index
        } catch (e: java.lang.Exception) {
            // Closes the cursor when the failure came after the query had succeeded.
            cursor?.close()
            return index
        }
    }

    /**
     * 查询
     *
     * @param id 字段名
     */
    fun queryString(context: Context, id: String): String {
        var cursor: Cursor? = null
        try {
            var path = if (isNewPlatform()) {
                "content://com.pelraren.appdbsettings/Settings"
            } else {
                "content://mstar.tv.usersetting/gimisetting"
            }
            cursor = context.contentResolver.query(
                Uri.parse(path),
                null, null,
                null, null
            )
            cursor!!.moveToFirst()
            if (cursor.getColumnIndex(id) != -1) {
                // A SQL NULL makes getString return null, which fails the non-null String check,
                // so the catch runs and the method returns "".
                val value: String = cursor.getString(cursor.getColumnIndex(id))
                cursor.close()
                return value
            }
            cursor.close()
        } catch (e: Exception) {
            cursor?.close()
        }
        // Missing columns, null cursors, NULL values and errors all return "", which cannot be
        // told apart from a stored empty string.
        return ""
    }


    /**
     * 更新
     *
     * @param id  字段名
     * @param arg 字段值
     */
    fun updateSqlInt(context: Context, id: String, arg: Int) {
        val contentValues = ContentValues()
        contentValues.put(id, arg)
        var path = if (isNewPlatform()) {
            "content://com.pelraren.appdbsettings/Settings"
        } else {
            "content://mstar.tv.usersetting/gimisetting"
        }
        try {
            // The returned row count is ignored, so callers cannot tell whether any row changed.
            context.contentResolver.update(
                Uri.parse(path),
                contentValues, null, null
            )
        } catch (e: Exception) {
        }
    }

    /**
     * 更新
     *
     * @param id  字段名
     * @param arg 字段值
     */
    fun updateSqlString(context: Context, id: String, arg: String) {
        val contentValues = ContentValues()
        contentValues.put(id, arg)
        try {
            var path = if (isNewPlatform()) {
                "content://com.pelraren.appdbsettings/Settings"
            } else {
                "content://mstar.tv.usersetting/gimisetting"
            }
            context.contentResolver.update(Uri.parse(path), contentValues, null, null)
        } catch (e: Exception) {
        }
    }

    /**
     * 26及以上为新版平台
     */
    private fun isNewPlatform(): Boolean {
        // Build.VERSION_CODES.O is API 26, so API 26 and above use the appdbsettings provider.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

}

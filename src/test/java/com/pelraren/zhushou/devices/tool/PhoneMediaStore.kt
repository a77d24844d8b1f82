package com.pelraren.zhushou.devices.tool

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File

/**
 * Stands in for the phone's media provider (authority "media"), which Robolectric does not have:
 * one SQLite table of the files a test made, queried as MediaStore's images, video, audio and files
 * collections with the caller's own projection, selection and order.
 */
class PhoneMediaStore : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("create table files (_id integer primary key, title text, _data text, mime_type text, _size integer, " +
                "_display_name text, date_modified integer, duration integer, media_type integer, artist text)")
        return true
    }

    private fun type(uri: Uri): Int? = when (uri.pathSegments.getOrNull(1)) {
        "images" -> MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
        "audio" -> MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO
        "video" -> MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
        else -> null
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
        val t = type(uri)
        val where = listOfNotNull(t?.let { "media_type=$it" }, selection?.takeIf { it.isNotBlank() }?.let { "($it)" }).joinToString(" and ")
        return db.query("files", projection, where.ifEmpty { null }, args, null, null, order)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val v = ContentValues(values)
        type(uri)?.let { v.put("media_type", it) }
        return Uri.withAppendedPath(uri, db.insert("files", null, v).toString())
    }

    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = db.delete("files", selection, args)
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = db.update("files", values, selection, args)

    companion object {
        /** A fresh store under the media authority (Robolectric forgets providers after each test). */
        fun register(): PhoneMediaStore = Robolectric.setupContentProvider(PhoneMediaStore::class.java, "media")
    }

    /** Adds [file] to the collection [collection] (e.g. Images.Media.EXTERNAL_CONTENT_URI). */
    fun add(collection: Uri, file: File, mime: String, duration: Long = 0, artist: String? = null) {
        // straight into the provider: the resolver refuses _data for media URIs, which only the system may set
        insert(collection, ContentValues().apply {
            put("title", file.nameWithoutExtension); put("_data", file.path); put("mime_type", mime); put("_size", file.length())
            put("_display_name", file.name); put("date_modified", file.lastModified() / 1000); put("duration", duration); put("artist", artist)
        })
    }
}

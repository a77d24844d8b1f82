/*
 * Holds string settings, including the enable and version fields, plus a peer ID, a server
 * nickname and an avatar whose image details nest in File.
 */
package com.pelraren.api.model.config

data class ImConfigBean(
    val android: String,
    val androidAppVersion: String,
    val appVersion: String,
    val enable: String,
    val ios: String,
    val iosAppVersion: String,
    val noSupportIosVer: String,
    val peerID: String,
    val serverAvatar: ServerAvatar,
    val serverNick: String,
    val url: String
) {
    /**
     * Width and height appear here and again inside File, so the avatar's size is stored in two
     * places.
     */
    data class ServerAvatar(
        val file: File,
        val height: Int,
        val width: Int
    )

    data class File(
        val formated: Boolean,
        val height: Int,
        val type: String,
        val url: String,
        val version: String,
        val width: Int
    )
}

/*
 * Holds a device-binding result as plain mutable values: a numeric status with an optional
 * message, naming and code strings, image URLs or paths in three sizes with dark and outline
 * variants, and Scene references for several device states. Nothing here validates or links the
 * fields, so callers read and set them directly.
 */
package com.pelraren.api.model.device

/**
 * Every property has a default, so the class can be built with no arguments and filled in later.
 * Status starts at 0 and everything else at null, so readers must null-check. The generated
 * equals, hashCode and copy cover every constructor property.
 */
data class BindDeviceV2Bean(
    var status: Int = 0,
    var msg: String? = null,
    var abbr: String? = null,
    var image: String? = null,
    var pelrarenProductName: String? = null,
    var spuName: String? = null,
    var name: String? = null,
    var vCode: String? = null,
    var thumbnail: String? = null,
    var thumbnailDark: String? = null,
    var thumbnailOutline: String? = null,
    var thumbnailOutlineDark: String? = null,
    var mediumImage: String? = null,
    var mediumImageDark: String? = null,
    var mediumImageOutline: String? = null,
    var mediumImageOutlineDark: String? = null,
    var largeImage: String? = null,
    var largeImageDark: String? = null,
    var largeImageOutline: String? = null,
    var largeImageOutlineDark: String? = null,
    var openScene: Scene? = null,
    var sleepScene: Scene? = null,
    var wakeScene: Scene? = null,
    var closeScene: Scene? = null,
    var restartClosingScene: Scene? = null,
    var restartStartingScene: Scene? = null,
    var mainScene: Scene? = null,
    var itemCode: String? = null,
)

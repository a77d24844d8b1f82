/*
 * Holds a share identifier and link, both defaulting to empty strings.
 */
package com.pelraren.api.model.device

data class ShareLinkBean(
    var shareId: String = "",
    var shareLink: String = ""
)

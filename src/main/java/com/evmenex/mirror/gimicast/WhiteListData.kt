package com.evmenex.mirror.gimicast

/**
 * Whitelist of the own mirroring, as the config service sends it: user ids and phone models;
 * curUid is the signed-in user's id, set by the app before the check.
 */
class WhiteListData {
    var uid: List<String?>? = null
    var phoneModel: List<Any?>? = null
    var curUid: String? = null
}

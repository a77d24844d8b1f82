/*
 * Describes one command message that DeviceProxy serializes with Gson into JSON. Gson with default
 * settings leaves null fields out, so each constructor fills only the parts its kind of message
 * needs. The secondary constructors start either from the empty one or from the eight-argument
 * one, and then add their extra parts.
 */
package com.pelraren.control.bean.vcontrol

class VcontrolCmd() {
    var authCode: AuthCode? = null
    /**
     * Stays 0 unless a constructor or caller sets it.
     */
    var action: Int = 0
    var msgid: String? = null
    var fromType: String? = null
    var version: String? = null
    var packageName: String? = null
    var appVersion: String? = null
    var customPlay: CustomPlay? = null
    var controlCmd: ControlCmd? = null
    var thirdPlay: ThirdPlay? = null
    var phoneInfo: PhoneInfo? = null
    /**
     * Typed Any, so Gson writes whatever object is given at runtime. In DeviceProxy this is a map,
     * which becomes a nested JSON object.
     */
    var commonCmd: Any? = null
    var curtainAlignment: CurtainAlignment? = null
    var wallAlignment: WallAlignment? = null
    var wifiInfo: WifiInfoSmartConnectBean? = null

    /**
     * The base that the next three constructors chain to; they run it first and then set their
     * extra fields.
     */
    constructor(
        action: Int, msgid: String?, fromType: String?, version: String?,
        customPlay: CustomPlay?, controlCmd: ControlCmd?, phoneInfo: PhoneInfo?, commonCmd: Any?
    ) : this() {
        this.action = action
        this.msgid = msgid
        this.fromType = fromType
        this.version = version
        this.customPlay = customPlay
        this.controlCmd = controlCmd
        this.phoneInfo = phoneInfo
        this.commonCmd = commonCmd
    }

    /** The pairing request: the same parts and the code the user confirms. */
    constructor(
        authCode: AuthCode?, action: Int, msgid: String?, fromType: String?, version: String?,
        customPlay: CustomPlay?, controlCmd: ControlCmd?, phoneInfo: PhoneInfo?, commonCmd: Any?
    ) : this(action, msgid, fromType, version, customPlay, controlCmd, phoneInfo, commonCmd) {
        this.authCode = authCode
    }

    /** A play list sent with the sending app's package and version. */
    constructor(
        action: Int, msgid: String?, fromType: String?, version: String?,
        customPlay: CustomPlay?, controlCmd: ControlCmd?, phoneInfo: PhoneInfo?, commonCmd: Any?,
        packageName: String?, appVersion: String?
    ) : this(action, msgid, fromType, version, customPlay, controlCmd, phoneInfo, commonCmd) {
        this.packageName = packageName
        this.appVersion = appVersion
    }

    /** Third-party play (action 30000): the app's version and package and what to play. */
    constructor(
        action: Int, msgid: String?, fromType: String?, version: String?, packageName: String,
        thirdPlay: ThirdPlay?, customPlay: CustomPlay?, controlCmd: ControlCmd?, phoneInfo: PhoneInfo?, commonCmd: Any?
    ) : this(action, msgid, fromType, version, customPlay, controlCmd, phoneInfo, commonCmd) {
        this.packageName = packageName
        this.thirdPlay = thirdPlay
    }

    /** A control command (action 20000) on its own. */
    constructor(authCode: AuthCode?, msgid: String?, controlCmd: ControlCmd?, action: Int) : this() {
        // Starts from the empty constructor, so fromType, version and the other parts stay null
        // and are left out of the JSON.
        this.authCode = authCode
        this.msgid = msgid
        this.controlCmd = controlCmd
        this.action = action
    }

    /** An action with a map of arguments. */
    constructor(action: Int, commonCmd: Map<String, Any?>?) : this() {
        this.action = action
        // Fixed at "2", the same msgid DeviceProxy puts into every VcontrolCmd it builds.
        this.msgid = "2"
        this.commonCmd = commonCmd
    }
}

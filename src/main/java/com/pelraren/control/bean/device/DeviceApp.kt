/*
 * Holds a result code, a message and a nullable list of Appitem entries, each describing one app.
 */
package com.pelraren.control.bean.device

class DeviceApp {
    var code = 0
    var message: String? = null
    var appList: List<Appitem>? = null

    data class Appitem(
        var packageName: String,
        var appName: String? = null,
        var length: Long = 0,
        var firstInstallTime: Long = 0,
        var systemApp: Boolean = false,
        var appVersioncode: String? = null,
        var iconUrl: Any = "",
        var isQuickApp: Boolean = false,
    ) {
        /**
         * Because it is declared in the body, equals, hashCode, copy and toString all ignore it.
         */
        var versionCode: String? = null
    }
}

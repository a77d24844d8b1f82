/*
 * Command bean; being a data class gives it equals, hashCode, copy and toString over all six
 * properties.
 */
package com.pelraren.control.bean.vcontrol

data class ControlCmd(
    var operateWhat: Int = 0,
    var operateType: Int = 0,
    var value: Int = 0,
    var packageName: String? = null,
    var path: String? = null,
    var extra: String? = null
) {
    /**
     * Shortcut for commands that need only a code and a path; the other values stay 0 or null.
     */
    constructor(operateWhat: Int, path: String?) : this(operateWhat, 0, 0, null, path, null)
}

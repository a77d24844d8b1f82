package com.pelraren.control.bean.vcontrol

/**
 * The control part of a 20000 command: operateWhat says what to do (7 an app: operateType 1 open,
 * 2 uninstall; 8 delete the file at path; 30 list the received files), value and the names carry
 * the arguments.
 */
data class ControlCmd(
    var operateWhat: Int = 0,
    var operateType: Int = 0,
    var value: Int = 0,
    var packageName: String? = null,
    var path: String? = null,
    var extra: String? = null
) {
    constructor(operateWhat: Int, path: String?) : this(operateWhat, 0, 0, null, path, null)
}

/*
 * Callback a permission prompt invokes when it ends, with a reason string.
 */
package com.evmenex.mirror.gimicast

interface PelrarenMirrorPermissionHandler {
    fun onPermissionEnd(why: String)
}

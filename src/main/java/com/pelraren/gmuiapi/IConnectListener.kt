/*
 * Connection callback base with empty default bodies, so callers override only the events they
 * need.
 */
package com.pelraren.gmuiapi

abstract class IConnectListener {
    open fun onServiceConnected() {}
    open fun onServiceDisconnected() {}
}

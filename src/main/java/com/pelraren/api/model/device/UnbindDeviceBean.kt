/*
 * Carries an unbind reply's message and status; both are required, with no defaults.
 */
package com.pelraren.api.model.device

data class UnbindDeviceBean(var msg: String, var status: Int)

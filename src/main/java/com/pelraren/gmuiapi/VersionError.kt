/*
 * An Exception whose message has a default when none is given.
 */
package com.pelraren.gmuiapi

class VersionError(message: String = "Unknown gmuiVersion") : Exception(message)

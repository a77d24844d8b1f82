/*
 * Supplies a new VersionError with an unknown-version message each time it is invoked.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.gmuiapi.VersionError

internal object DisplayManagerVersionError: () -> VersionError {
    override fun invoke(): VersionError {
        return VersionError("Unknown gmuiVersion")
    }
}

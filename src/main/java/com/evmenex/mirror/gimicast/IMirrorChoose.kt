/*
 * Receives true after GimiCastHelper starts its mirror service, and false when the remote does not
 * support it.
 */
package com.evmenex.mirror.gimicast

interface IMirrorChoose {
    fun mirrorChoose(useGimiMirror: Boolean)
}

/*
 * Mutable holder pairing a cable-mirror flag with a Bluetooth name and MAC.
 */
package com.evmenex.mirror

class MirrorResult {
    public var cableMirror: Boolean = false
    public var bluetoothName: String = ""
    public var bluetoothMac: String = ""
}

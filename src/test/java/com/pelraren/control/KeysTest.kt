package com.pelraren.control

import com.pelraren.control.manager.RemoteControlManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Keys as the remote screen taps them (RemoteControlManager, key 7 volume up, 8 volume down) change the projector's volume. */
@RunWith(RobolectricTestRunner::class)
class KeysTest {

    @Test
    fun volumeKeysChangeTheProjectorsVolume() {
        val state = ControlRig.projector().state()
        ControlRig.connect()
        state.volume = 30
        val codes = mutableListOf<Int>()
        RemoteControlManager.getInstance().sendKeyEvent(7, null) { codes.add(it.code) }
        ControlRig.waitFor("volume 31") { state.volume == 31 }
        RemoteControlManager.getInstance().sendKeyEvent(8, null) { codes.add(it.code) }
        // Each key reports twice, so four codes mean the second key is done before the third is
        // sent.
        ControlRig.waitFor("the second key's release") { codes.size == 4 }
        RemoteControlManager.getInstance().sendKeyEvent(8, null) { codes.add(it.code) }
        ControlRig.waitFor("volume 29") { state.volume == 29 }
        assertEquals(0, codes.first())
    }
}

/*
 * Renames the connected projector through the device page's information tool. The page is reached
 * signed in and connected, and the tool is opened by its route. Success is judged on the
 * projector's state, not on the page.
 */
package com.pelraren.zhushou.devices

import com.pelraren.control.ControlRig
import com.pelraren.control.ControlRig.waitFor
import com.pelraren.login.AccountSteps
import com.pelraren.zhushou.messages.StandInUsers
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The device page's information tool: the projector's rows, and a new name that reaches the projector. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DevicesInfoTest {
    private val ui = AccountSteps()

    @Test
    fun devicePageShowsTheProjectorAndItsInformation() {
        ui.connectedDevicePage(StandInUsers(), ControlRig.projector().state(), "13800007105")
        ui.open("/DEVICES/device_info_fragment")   // the "device_info" tool
        // The projector's current name appearing is the sign that the rows were read from it.
        waitFor("the information rows", 10000) { ui.find(ControlRig.projector().state().name) != null }
        ui.tap("设备名")
        ui.type("#input_value", "Study Projector")
        ui.tap("#tool_sure")
        waitFor("renamed on the projector") { ControlRig.projector().state().name == "Study Projector" }
    }
}

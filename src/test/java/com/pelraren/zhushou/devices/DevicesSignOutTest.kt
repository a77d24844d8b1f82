package com.pelraren.zhushou.devices

import com.pelraren.control.ControlRig
import com.pelraren.control.manager.ConnectManagerV2
import com.pelraren.login.AccountSteps
import com.pelraren.zhushou.messages.StandInUsers
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A sign-out on the phone: the next user's connection loop leaves the last user's projector alone. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DevicesSignOutTest {
    private val ui = AccountSteps()

    @Test
    fun theNextUserIsNotConnectedToTheLastUsersProjector() {
        val users = StandInUsers()
        ui.connectedDevicePage(users, ControlRig.projector().state(), "13800007167")
        ui.tap("我的")
        ui.tap("#mine_header_set")
        ui.tap("退出登录")
        ui.tap("确定")
        users.useInApp(users.signIn("13800007168"))
        ui.tap("设备")
        ui.settle(5000)   // the connection loop's passes, one a second
        assertFalse(ConnectManagerV2.instance.isConnectedToDevice())
        assertNotNull(ui.find("#add_device_btn"))
    }
}

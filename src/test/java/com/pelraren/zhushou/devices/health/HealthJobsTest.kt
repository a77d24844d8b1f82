package com.pelraren.zhushou.devices.health

import android.content.Intent
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.pelraren.control.ControlRig
import com.pelraren.control.ControlRig.waitFor
import com.pelraren.control.manager.ToolManager
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.health.ui.HealthActivity
import com.pelraren.zhushou.devices.health.ui.HealthDetailActivity
import com.pelraren.zhushou.devices.widget.HealthCategoryItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * Health reminders against the projector stand-in: the categories come with the device state (as
 * DeviceStatusListener hands it to the health utility), the detail page's rows send their settings
 * and the start, which the projector keeps and reports back.
 */
@RunWith(RobolectricTestRunner::class)
class HealthJobsTest {

    @Test
    fun wakeAlarmSettingsAndStart() {
        val state = ControlRig.projector().state()
        ControlRig.connectBound()
        ToolManager.getDeviceStatus { if (it.code == 0) HealthUtilImpl().handleFeatureState(JSONObject.parseObject(it.data)) }
        waitFor("the health categories") { HealthManager.getWakeData() != null }

        val home = Robolectric.buildActivity(HealthActivity::class.java).setup().get()
        assertEquals("唤醒", home.findViewById<HealthCategoryItemView>(R.id.view_wake).title)

        // what tapping the wake entry opens (its route gives the category key)
        val detail = Robolectric.buildActivity(HealthDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HealthDetailActivity::class.java)
                .putExtra(HealthDetailActivity.HEALTH_FEATURE_INTENT_KEY, HealthManager.IMMERSED_HEALTHY_WAKEUP)).setup().visible().get()
        val rows = detail.findViewById<RecyclerView>(R.id.rv_setting_item)
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        assertEquals(3, rows.adapter!!.itemCount)

        // the alarm switch off
        rows.getChildAt(0).findViewById<Switch>(R.id.sw_health).performClick()
        waitFor("the alarm off on the projector") { state.health.value(HealthManager.IMMERSED_HEALTHY_WAKEUP, "HEALTHY_ALARM_ENABLE")?.asString == "0" }
        waitFor("the new setting back in the app") {
            HealthManager.getWakeData()?.value?.childList?.first { it.key == "HEALTHY_ALARM_ENABLE" }?.dataValue == "0"
        }

        // the wake time: its dialog, the minute wheel moved on, saved
        rows.getChildAt(1).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.wv_min).performClick()
        dialog.findViewById<TextView>(R.id.btn_save).performClick()
        waitFor("the wake time on the projector") {
            state.health.value(HealthManager.IMMERSED_HEALTHY_WAKEUP, "HEALTHY_ALARM_TIME")?.asString != (7 * 3600_000L).toString()
        }
        assertNotEquals(null, state.health.value(HealthManager.IMMERSED_HEALTHY_WAKEUP, "HEALTHY_ALARM_TIME")?.asString?.toLongOrNull())

        detail.findViewById<TextView>(R.id.btn_confirm).performClick()
        waitFor("the wake-up started") { state.health.started == HealthManager.IMMERSED_HEALTHY_WAKEUP }
        waitFor("the health pages closed") { detail.isFinishing && home.isFinishing }
    }

    /** The health home page goes (as the system may take a page under another) while its detail page stays: the start still closes the detail page. */
    @Test
    fun startClosesTheDetailPageAfterTheHomePageWent() {
        val state = ControlRig.projector().state()
        ControlRig.connectBound()
        ToolManager.getDeviceStatus { if (it.code == 0) HealthUtilImpl().handleFeatureState(JSONObject.parseObject(it.data)) }
        waitFor("the health categories") { HealthManager.getBreatheData() != null }

        val home = Robolectric.buildActivity(HealthActivity::class.java).setup()
        val detail = Robolectric.buildActivity(HealthDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HealthDetailActivity::class.java)
                .putExtra(HealthDetailActivity.HEALTH_FEATURE_INTENT_KEY, HealthManager.IMMERSED_HEALTHY_BREATHE)).setup().visible().get()
        home.pause().stop().destroy()

        detail.findViewById<TextView>(R.id.btn_confirm).performClick()
        waitFor("the breathing started") { state.health.started == HealthManager.IMMERSED_HEALTHY_BREATHE }
        assertEquals(true, detail.isFinishing)
    }
}

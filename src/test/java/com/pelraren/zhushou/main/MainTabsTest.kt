package com.pelraren.zhushou.main

import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The main tab bar: five tabs in their order, the devices tab active with its large icon. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MainTabsTest {
    @Test
    fun tabBarShowsFiveTabsWithDevicesActive() {
        val model = MainViewModel()
        model.updateTabList(DEVICES_FRAGMENT_PAGE_INDEX)
        val tabs = model.mViewData.tabsLiveData.value!!
        val app = RuntimeEnvironment.getApplication()
        assertEquals(listOf("社区", "影视", "设备", "商城", "我的"), tabs.map { app.getString(it.data.title) })
        assertEquals(listOf(false, false, true, false, false), tabs.map { it.data.isActive })

        val adapter = MainTabAdapter()
        adapter.submitList(tabs)
        val parent = FrameLayout(app)
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, DEVICES_FRAGMENT_PAGE_INDEX)
        val row = holder.itemView
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tab_large_icon).visibility)
        assertEquals(View.INVISIBLE, row.findViewById<View>(R.id.tab_title).visibility)
    }
}

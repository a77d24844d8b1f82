package com.pelraren.zhushou.mine

import com.pelraren.zhushou.messages.StandInUsers
import com.pelraren.zhushou.messages.StandInUsers.Companion.waitFor
import com.pelraren.zhushou.mine.offlinestore.MineOfflineStoreViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The offline-store page's model: cities with stores, the caller placed in its city, that city's stores nearest first. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OfflineStoreTest {
    private val users = StandInUsers()

    @Test
    fun storesOfTheCallersCityNearestFirst() {
        users.useInApp(users.signIn("13800000401"))
        val model = MineOfflineStoreViewModel()
        model.onLoad(RuntimeEnvironment.getApplication())
        waitFor { model.mViewData.mStoresLiveData.value != null && model.mViewData.mOfflineStoreCitys.value != null }

        val zhejiang = model.mViewData.mOfflineStoreCitys.value!!.single { it.province == "浙江省" }
        assertEquals(listOf("杭州市", "宁波市"), zhejiang.citys)
        assertEquals("杭州市", model.mViewData.mCity.value)
        assertEquals(listOf("西湖体验店", "滨江授权店"), model.mViewData.mStoresLiveData.value!!.map { it.data.name })
    }
}

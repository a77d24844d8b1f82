package com.pelraren.zhushou.mine

import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.messages.StandInUsers
import com.pelraren.zhushou.messages.StandInUsers.Companion.waitFor
import com.pelraren.zhushou.mine.address.MineEditShopAddressViewModel
import com.pelraren.zhushou.mine.address.MineShopAddressItem
import com.pelraren.zhushou.mine.address.MineShopAddressViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** Shop addresses: added, listed, edited and deleted on the stand-in; one without a name is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ShopAddressTest {
    private val users = StandInUsers()

    private fun list(): List<MineShopAddressItem> {
        val model = MineShopAddressViewModel()
        model.getAddress()
        waitFor { model.mViewData.gridItemLiveData.value != null }
        return model.mViewData.gridItemLiveData.value!!.map { it.data as MineShopAddressItem }
    }

    @Test
    fun addEditDeleteAndRefuseMissingField() {
        users.useInApp(users.signIn("13800000201"))
        val edit = MineEditShopAddressViewModel()
        edit.addAddress(MineShopAddressItem().apply {
            // the form's region picker sets the ids alone
            consignee = "张三"; telNumber = "13800000201"; provinceDesId = "440000"
            cityDesId = "440300"; districtDesId = "440305"; address = "科技园一路1号"
        })
        waitFor { edit.mViewData.popBackStackLiveData.value == true }
        val added = list().single()
        assertEquals("张三", added.consignee)
        assertEquals(listOf("广东省", "深圳市", "南山区"), listOf(added.provinceName, added.cityName, added.districtName))

        val editing = MineEditShopAddressViewModel()
        editing.editAddress(added.apply { address = "科技园二路2号" })
        waitFor { editing.mViewData.popBackStackLiveData.value == true }
        assertEquals("科技园二路2号", list().single().address)

        // A form without the consignee is refused: nothing is saved and the page stays.
        val refused = MineEditShopAddressViewModel()
        refused.addAddress(MineShopAddressItem().apply { consignee = ""; telNumber = "13800000201"; address = "某路" })
        Thread.sleep(500); waitFor { true }
        assertNull(refused.mViewData.popBackStackLiveData.value)
        assertEquals(1, list().size)

        val deleting = MineEditShopAddressViewModel()
        deleting.deleteAddress(added.addressDesId.toString())
        waitFor { deleting.mViewData.popBackStackLiveData.value == true }
        assertEquals(0, list().size)
    }

    /** A located address whose names match no bundled region has no region ids: they are sent empty, not as "null". */
    @Test
    fun locatedAddressWithUnknownRegionsSendsNoNullIds() {
        users.useInApp(users.signIn("13800000202"))
        val edit = MineEditShopAddressViewModel()
        // as the reverse geocoding leaves the form when its names match no bundled region
        edit.addAddress(MineShopAddressItem(consignee = "李四", telNumber = "13800000202", address = "某路1号",
            provinceName = "某省", cityName = "某市", districtName = null, provinceDesId = null, cityDesId = null, districtDesId = null))
        waitFor { edit.mViewData.popBackStackLiveData.value == true }
        val added = list().single()
        assertEquals(listOf("", "", ""), listOf(added.provinceDesId, added.cityDesId, added.districtDesId))
        assertEquals(listOf("某省", "某市", ""), listOf(added.provinceName, added.cityName, added.districtName))
    }

    /** An empty address.json in the app's files (a write that did not finish) gives way to the bundled regions. */
    @Test
    fun emptyAddressFileFallsBackToTheBundledRegions() {
        File(App.instance.getExternalFilesDir(null), "address.json").writeText("")
        var provinces: List<String>? = null
        MineEditShopAddressViewModel().getPCDData(App.instance) { p, _, _ -> provinces = p.map { it.regionName } }
        assertEquals("北京市", provinces!!.first())
    }
}

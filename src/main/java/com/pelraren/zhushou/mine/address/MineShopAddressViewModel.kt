/*
 * Loads the signed-in user's shipping addresses and publishes them as list items for a grid.
 * getAddress reads userDb and, when it is present, requests the addresses with its access token.
 * Each returned record is copied field by field into a MineShopAddressItem, which is wrapped in a
 * BaseItem. The resulting list is posted to the ViewData live data, and an empty or null response
 * posts an empty list.
 */
package com.pelraren.zhushou.mine.address

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.zhushou.mine.R

class MineShopAddressViewModel : BaseViewModel<MineShopAddressViewModel.ViewData>() {

    override fun createViewData() = ViewData()

    fun getAddress() {
        // If userDb is null, no request is made and the live data keeps its previous value.
        userDb?.let {
            ApiExt.request(ApiService.INSTANCE.getAddress(it.accessToken), { reponse ->
                val shopData = reponse.data
                if (!shopData.isNullOrEmpty()) {
                    val shopItems = ArrayList<BaseItem<MineShopAddressItem>>()
                    shopData.forEachIndexed { index, data ->
                        shopItems.add(BaseItem(MineShopAddressItem().apply {
                            userId = data.userId
                            acquiescence = data.acquiescence
                            consignee = data.consignee
                            telNumber = data.telNumber
                            provinceName = data.provinceName
                            provinceDesId = data.provinceDesId
                            cityName = data.cityName
                            cityDesId = data.cityDesId
                            districtName = data.districtName
                            districtDesId = data.districtDesId
                            address = data.address
                            addressDesId = data.addressDesId
                        }).apply {
                            // The id is the record's position in the response, so the third
                            // address gets id 2.
                            id = index
                            viewType = R.layout.mine_shop_address_item
                        })
                    }
                    mViewData.gridItemLiveData.value = shopItems
                } else {
                    // Posting an empty list instead of skipping lets observers clear addresses
                    // they showed before.
                    mViewData.gridItemLiveData.value = emptyList()
                }
            }, {})
        }
    }

    class ViewData : BaseViewData() {
        var gridItemLiveData = SameLiveData<List<BaseItem<MineShopAddressItem>>>()
    }
}

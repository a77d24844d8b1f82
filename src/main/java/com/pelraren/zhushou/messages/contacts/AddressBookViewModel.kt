/*
 * Keeps address book screen state in a view-data object holding one string live data, which the
 * base view model obtains through createViewData.
 */
package com.pelraren.zhushou.messages.contacts

import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class AddressBookViewModel : BaseViewModel<AddressBookViewModel.ViewData>() {

    class ViewData : BaseViewData() {
        var searchLiveData = SameLiveData<String>()
    }

    override fun createViewData() = ViewData()
}

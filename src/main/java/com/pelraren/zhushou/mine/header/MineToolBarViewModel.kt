/*
 * View model for the mine toolbar whose view data carries two Boolean LiveData flags, one for new
 * messages and one for new settings items.
 */
package com.pelraren.zhushou.mine.header

import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class MineToolBarViewModel : BaseViewModel<MineToolBarViewModel.ViewData>() {

    override fun createViewData(): ViewData {
        return ViewData()
    }

    class ViewData : BaseViewData() {
        var hasNewMessages = SameLiveData<Boolean>()
        var hasNewSet = SameLiveData<Boolean>()
    }
}

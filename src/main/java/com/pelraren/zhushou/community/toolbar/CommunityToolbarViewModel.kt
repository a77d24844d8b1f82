/*
 * Gives the community toolbar its view data: createViewData returns a new ViewData that carries
 * nothing beyond BaseViewData.
 */
package com.pelraren.zhushou.community.toolbar

import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class CommunityToolbarViewModel: BaseViewModel<CommunityToolbarViewModel.ViewData>() {
    class ViewData: BaseViewData()

    override fun createViewData(): ViewData {
        return ViewData()
    }

}

/*
 * Gives each grid screen a view data object that holds a LiveData list of adapter items;
 * subclasses fill it in updateGridList, which the fragment calls to load and reload.
 */
package com.pelraren.layout.zhushou

import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

abstract class ToolBarGridViewModel : BaseViewModel<ToolBarGridViewModel.ViewData>() {

    override fun createViewData(): ViewData {
        return ViewData()
    }

    /**
     * RecyclerView 展示的列表数据源
     */
    class ViewData : BaseViewData() {
       var gridItemLiveData = SameLiveData<List<BaseItem<*>>>()
    }

    abstract fun updateGridList()
}

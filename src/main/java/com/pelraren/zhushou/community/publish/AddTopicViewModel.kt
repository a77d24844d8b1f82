/*
 * Loads topics from the API ten at a time and keeps every page loaded so far in one list.
 * getAllTopicList stores the latest response and publishes a copy of the accumulated list through
 * pageLiveData, which observePageList attaches a lifecycle owner to. loadMore reads the stored
 * response's paginator to request the next page, so it does nothing until a first response has
 * arrived.
 */
package com.pelraren.zhushou.community.publish

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.model.community.AddTopicBean
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class AddTopicViewModel : BaseViewModel<AddTopicViewModel.ViewData>() {

    /**
     * Holds the latest response; loadMore reads its paginator.
     */
    private var addTopicBean: AddTopicBean? = null

    /**
     * Accumulates every loaded page; page 1 starts it again, as a recreated view asks for page 1
     * of a view model that kept its pages.
     */
    private val cacheList = mutableListOf<AddTopicBean.Item>()

    fun getAllTopicList(currentPage: Int) {
        ApiExt.request(ApiService.INSTANCE.getAllTopicList(currentPage, 10),
            {
            addTopicBean = it
            if (currentPage == 1) cacheList.clear()
            if (!it.data.isNullOrEmpty()) {
                val data =  addTopicBean?.data
                val list = data!!
                cacheList.addAll(list)
            }
            // A new ArrayList is published each time, so observers never hold the list that is
            // being appended to, and postValue allows the callback to run off the main thread.
            mViewData.pageLiveData.postValue(ArrayList(cacheList))
        }, {
            // On failure observers get the already loaded topics again.
            mViewData.pageLiveData.value = (ArrayList(cacheList))
        })

    }

    fun loadMore() {
        val paginator = addTopicBean?.paginator
        // For example, page 2 of 3 requests page 3, while page 3 of 3 requests nothing.
        if (paginator != null && paginator.currentPage < paginator.totalPage) {
            getAllTopicList(paginator.currentPage + 1)
        }

    }

    fun observePageList(owner: LifecycleOwner, observer: Observer<List<AddTopicBean.Item>>) {
        mViewData.pageLiveData.observe(owner, observer)
    }


    override fun createViewData(): ViewData = ViewData()

    class ViewData : BaseViewData() {
        val pageLiveData = MutableLiveData<List<AddTopicBean.Item>>()
    }
}

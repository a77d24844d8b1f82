/*
 * Fetches hot tags and tag search results through ApiExt.request, parses the returned JSON with
 * Gson into the bean types, and stores the lists in two LiveData fields held in ViewData. Callers
 * subscribe through the observe methods with a LifecycleOwner. Results arrive only once the
 * request callback runs. An empty response posts nothing, so observers keep their previous value.
 */
package com.pelraren.matisse.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.matisse.bean.CommunityHotTagBean
import com.pelraren.matisse.bean.CommunitySearchTagBean
import com.pelraren.matisse.bean.TagBean

class TagsViewModel : BaseViewModel<TagsViewModel.ViewData>() {

    override fun createViewData(): ViewData {
        return ViewData()
    }

    class ViewData : BaseViewData() {
        val hotTagsLiveData = MutableLiveData<List<TagBean>>()
        val searchTagsLiveData = MutableLiveData<List<TagBean>>()
    }

    fun getHotTags() {
        ApiExt.request(ApiService.INSTANCE.getHotTags()) { json ->
            if (json.isNotEmpty()) {
                val bean = Gson().fromJson(json, CommunityHotTagBean::class.java)
                // postValue passes the list to the main thread, so this works whichever thread
                // runs the callback.
                mViewData.hotTagsLiveData.postValue(bean.list)
            }
        }
    }

    fun getAllSKUByPage(content: String) {
        // Only the first page, with up to 30 results, is requested for the given search text.
        ApiExt.request(ApiService.INSTANCE.getAllSKUByPage(content, 1,30)) { json ->
            if (json.isNotEmpty()) {
                val bean = Gson().fromJson(json, CommunitySearchTagBean::class.java)
                mViewData.searchTagsLiveData.postValue(bean.data)
            }
        }
    }

    fun observeHotTags(owner: LifecycleOwner, observer: Observer<List<TagBean>>) {
        mViewData.hotTagsLiveData.observe(owner, observer)
    }

    fun observeSearchTags(owner: LifecycleOwner, observer: Observer<List<TagBean>>) {
        mViewData.searchTagsLiveData.observe(owner, observer)
    }
}

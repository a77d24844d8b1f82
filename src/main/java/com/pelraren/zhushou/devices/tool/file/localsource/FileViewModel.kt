/*
 * Runs each FindResource search in viewModelScope through launchIO and publishes the result into
 * the matching LiveData field of ViewData. The searches can be started in any order and run
 * independently, and each one posts only to its own field.
 */
package com.pelraren.zhushou.devices.tool.file.localsource

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelraren.control.bean.file.Mp3Info
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.utils.ext.launchIO
import com.pelraren.zhushou.devices.tool.file.FindResource

class FileViewModel : BaseViewModel<FileViewModel.ViewData>() {
    override fun createViewData(): ViewData {
        return ViewData()
    }

    fun startFindFile(context: Context) {
        // postValue, rather than setValue, lets the coroutine publish from a background thread.
        // Observers receive the value on the main thread, and if several posts arrive before
        // delivery, only the last one is seen.
        viewModelScope.launchIO {
            val find = FindResource.findFiles(context)
            mViewData.file.postValue(find)
        }
    }

    fun startFindPicture(context: Context) {
        viewModelScope.launchIO {
            val find = FindResource.findImages(context)
            mViewData.picture.postValue(find)
        }
    }

    fun startFindVideo(context: Context) {
        viewModelScope.launchIO {
            val find = FindResource.findVideos(context)
            mViewData.video.postValue(find)
        }
    }

    /**
     * Unlike the other searches, the music search takes no Context.
     */
    fun startFindMusic() {
        viewModelScope.launchIO {
            val find = FindResource.findMusic()
            mViewData.music.postValue(find)
        }
    }

    class ViewData : BaseViewData() {
        /**
         * These fields are typed Any, so observers must cast the results themselves.
         */
        val file = MutableLiveData<Any>()
        val picture = MutableLiveData<Any>()
        val video = MutableLiveData<Any>()
        val music = MutableLiveData<Mp3Info>()
    }

}

/*
 * Exposes video items as observable LiveData wrapping a copy-on-write list of VideoInfo.
 */
package com.pelraren.control.file.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelraren.control.bean.file.VideoInfo
import java.util.concurrent.CopyOnWriteArrayList

class VideoViewModel : MediaViewModel() {
    var videoLiveData = MutableLiveData<CopyOnWriteArrayList<VideoInfo>>()
}

/*
 * Holds audio items as LiveData wrapping a copy-on-write list of AudioInfo.
 */
package com.pelraren.control.file.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelraren.control.bean.file.bean.AudioInfo
import java.util.concurrent.CopyOnWriteArrayList

class AudioViewModel : MediaViewModel() {
    var audioLiveData = MutableLiveData<CopyOnWriteArrayList<AudioInfo>>()
}

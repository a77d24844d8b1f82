/*
 * Exposes images grouped by string key into copy-on-write lists, plus a separate observable list
 * of nullable category strings.
 */
package com.pelraren.control.file.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelraren.control.bean.file.ImageInfo
import java.util.concurrent.CopyOnWriteArrayList

class ImageViewModel : MediaViewModel() {
    var imageLiveData = MutableLiveData<Map<String, CopyOnWriteArrayList<ImageInfo>>>()

    var categoryList = MutableLiveData<MutableList<String?>>()

}

/*
 * Exposes documents as LiveData holding a concurrent map from integer keys to copy-on-write
 * DocInfo lists.
 */
package com.pelraren.control.file.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelraren.control.bean.file.bean.DocInfo
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class DocViewModel : MediaViewModel() {
    var docLiveData =
        MutableLiveData<ConcurrentHashMap<Int, CopyOnWriteArrayList<DocInfo>>>()
}

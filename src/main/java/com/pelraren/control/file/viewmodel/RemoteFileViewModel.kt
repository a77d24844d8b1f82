/*
 * Holds the transfer record list that RemoteFileLoader builds and assigns to recordLiveData.
 */
package com.pelraren.control.file.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelraren.control.bean.file.bean.FileDLInfo

class RemoteFileViewModel : MediaViewModel() {
    var recordLiveData = MutableLiveData<MutableList<FileDLInfo>>()
}

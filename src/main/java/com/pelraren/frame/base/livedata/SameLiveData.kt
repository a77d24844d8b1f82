package com.pelraren.frame.base.livedata

import android.os.Looper

/**
 * <p>
 *     值相同的情况下，不会发送数据
 * </p>
 */
class SameLiveData<T> : NewLiveData<T>() {
    /**
     * Equal values are skipped. LiveData's own post delivers through this method, so it must set
     * the value here rather than post again (posting again would repeat without end).
     */
    public override fun setValue(value: T?) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            postValue(value)
        } else if (!isSame(value) || value == null) {
            super.setValue(value)
        }
    }

    public override fun postValue(value: T?) {
        // Null always passes, even when the current value is already null.
        if (!isSame(value) || value == null) {
            super.postValue(value)
        }
    }

    private fun isSame(value: T?): Boolean {
        val curValue: T? = getValue()
        if ((curValue != null) && (curValue == value)) {
            return true
        } else if ((curValue == null) && (value == null)) {
            return true
        }
        return false
    }
}

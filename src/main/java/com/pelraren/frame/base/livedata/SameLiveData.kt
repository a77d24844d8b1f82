package com.pelraren.frame.base.livedata

/**
 * <p>
 *     值相同的情况下，不会发送数据
 * </p>
 */
class SameLiveData<T> : NewLiveData<T>() {
    /**
     * Equal values are skipped. Off the main thread it goes through postValue, so delivery is
     * asynchronous; LiveData's own post runnable ends here on the main thread, so there it sets the
     * value itself rather than posting again (which would post forever).
     */
    public override fun setValue(value: T?) {
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) return postValue(value)
        if (!isSame(value) || value == null) super.setValue(value)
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

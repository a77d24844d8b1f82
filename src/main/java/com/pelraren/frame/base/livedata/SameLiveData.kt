package com.pelraren.frame.base.livedata

/**
 * <p>
 *     值相同的情况下，不会发送数据
 * </p>
 */
class SameLiveData<T> : NewLiveData<T>() {
    /**
     * Goes through postValue, so delivery is asynchronous and equal values are skipped.
     */
    public override fun setValue(value: T?) {
        postValue(value)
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

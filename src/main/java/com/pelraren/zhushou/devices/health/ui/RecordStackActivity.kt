/*
 * Base activity that adds each instance to HealthManager's stack when created and removes it when
 * destroyed.
 */
package com.pelraren.zhushou.devices.health.ui

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.pelraren.frame.base.activity.BaseVmVbActivity
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.zhushou.devices.health.HealthManager

abstract class RecordStackActivity<VM : BaseViewModel<*>, VB : ViewBinding> :
    BaseVmVbActivity<VM, VB>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addRecord()
    }

    fun addRecord() {
        HealthManager.push2Stack(this@RecordStackActivity)
    }

    fun removeRecord() {
        // Matches by identity on get(), so every entry for this instance is removed and entries
        // for other activities stay.
        HealthManager.acStack.removeAll { it.get() === this@RecordStackActivity }
    }

    /**
     * Removes this instance's own entry, wherever it stands, so activities may be destroyed in
     * any order.
     */
    override fun onDestroy() {
        super.onDestroy()
        removeRecord()
    }
}

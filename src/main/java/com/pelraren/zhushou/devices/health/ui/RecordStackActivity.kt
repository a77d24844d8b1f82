package com.pelraren.zhushou.devices.health.ui

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.pelraren.frame.base.activity.BaseVmVbActivity
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.zhushou.devices.health.HealthManager

/**
 * Base activity that records each instance in HealthManager's stack for as long as it lives.
 */
abstract class RecordStackActivity<VM : BaseViewModel<*>, VB : ViewBinding> :
    BaseVmVbActivity<VM, VB>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addRecord()
    }

    /**
     * Called once per onCreate, so an activity recreated after a configuration change pushes
     * again.
     */
    fun addRecord() {
        HealthManager.push2Stack(this@RecordStackActivity)
    }

    fun removeRecord() {
        HealthManager.popFromStack()
    }

    /**
     * Pops the top entry, not this instance, so correct pairing relies on activities being
     * destroyed in reverse order of creation.
     */
    override fun onDestroy() {
        super.onDestroy()
        removeRecord()
    }
}

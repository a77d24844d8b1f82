package com.pelraren.frame.base.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.compat.util.SPStaticUtils
import com.pelraren.permissionx.overlay.PermissionTipsViewUtils

/**
 * Base for all panels here: drops saved child-fragment state, throttles back navigation and hides
 * permission tips once a result arrives.
 */
open class BaseFragment : Fragment() {

    /** 上次执行返回操作的时间 */
    private var preSystemTime = 0L

    /** 返回true 时会给根布局加上系统窗口顶部高度的 paddingTop */
    open fun isInsetsSystemWindow() = false

    private var isRealHide = true

    /** 恢复和保存状态时需要移除的 Fragment 状态键 */
    private val fragmentsKey = "android:support:fragments"
    private val frameworkFragmentsKey = "android:fragments"
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //不恢复已保存的 Fragment 状态
        savedInstanceState?.remove(fragmentsKey)
        // Both keys are removed, but child fragments are restored during creation, before this
        // runs, so removing them here does not stop nested fragments from being recreated.
        savedInstanceState?.remove(frameworkFragmentsKey)

        super.onViewCreated(view, savedInstanceState)
        // Padding is applied on every view creation, including when the view is rebuilt from
        // saved state.
        setWindowInsets(view)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        //不保存 Fragment 状态
        outState.remove(fragmentsKey)
        // Removed after super has written them, so the outgoing bundle never carries child
        // fragment state.
        outState.remove(frameworkFragmentsKey)
    }
    private fun setWindowInsets(view: View) {
        if(isInsetsSystemWindow()){
            // A missing stored value gives 0, which leaves no top padding.
            val top =  SPStaticUtils.getInt("systemWindowInsetTop", 0)
            view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
        }
    }
    /**
     * finish 栈中面板数量
     *
     * 不建议直接使用这个方法,需要重写这个方法才能生效
     */
    open fun finishStackEntryCount(): Int {
        // The default of 0 means popping stops once the back stack is empty.
        return 0
    }

    /**
     * 弹出回退栈,两次调用间隔小于 200ms 时忽略
     * @param tags 要弹出到的回退栈名称
     */
    fun popBackStack(
        tags: String? = null,
        flags: Int? = 0
    ) {

        val difTime = System.currentTimeMillis() - preSystemTime
        // For example, calls at 1000ms and 1150ms differ by 150, so the second is dropped; the
        // first call always passes because preSystemTime starts at 0.
        if (difTime < 200) {
            return
        }
        preSystemTime = System.currentTimeMillis()

        //回退栈数量等于 finishStackEntryCount() 时不需要弹出
        try {
            activity?.let {
                val entryCount = activity?.supportFragmentManager?.backStackEntryCount
                entryCount?.let {
                    // When the count already equals finishStackEntryCount(), nothing is popped, so
                    // the bottom panels stay.
                    if (entryCount == finishStackEntryCount()) {
                        return
                    }
                }
                // Only null, 0 or 1 (POP_BACK_STACK_INCLUSIVE) are passed on; any other flag value
                // pops nothing.
                if (flags == null || flags == 0 || flags == 1) {
                    activity?.supportFragmentManager?.popBackStackImmediate(tags, flags ?: 0)
                }
            }
        }catch (ex :Throwable){
            // Exceptions from an immediate pop are caught and printed so a back press cannot crash
            // the app.
            ex.printStackTrace()
        }
    }
    fun popBackAllStack(){
        val entryCount = activity?.supportFragmentManager?.backStackEntryCount
        entryCount?.let {
            if (entryCount == 0) { return }
        }
        // A null name with the inclusive flag pops every entry, still subject to the 200ms
        // throttle and the finishStackEntryCount() check.
        popBackStack(null,FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtils.i("onHiddenChanged +  $hidden ", "Fragment  Class =  " + this.javaClass.simpleName)

    }
    //权限结果返回后隐藏权限提示视图
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionTipsViewUtils.hideTipsView(activity)
    }
}

/*
 * Shows a bottom-sheet dialog with the device image and a spinning loading indicator, which closes
 * when the close button is tapped or on a timer started in initView. During setup it collects the
 * option codes held by the view model's user. It then matches them against the global user ext
 * info to fill two value lists. On dismissal it stops the animation, may open the success page
 * after a delay, and pops the activity's back stack.
 */
package com.pelraren.zhushou.devices.bindingdialog

import android.animation.ObjectAnimator
import android.content.DialogInterface
import androidx.fragment.app.Fragment
import coil.load
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.frame.base.anim.CommonAnimate
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.dialog.BaseVmVbBottomDialogFragment
import com.pelraren.frame.base.ext.fragment.showPageFragment
import com.pelraren.utils.ext.launchGlobalIO
import com.pelraren.utils.ext.launchMain
import com.pelraren.zhushou.res.R
import com.pelraren.zhushou.set.bindingdialog.LoadingViewModel
import com.pelraren.zhushou.set.databinding.BindingLoadingDialogBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext

class BinDingLoadingDialog : BaseVmVbBottomDialogFragment<LoadingViewModel, BindingLoadingDialogBinding>() {
    private var loadObjectAnimator: ObjectAnimator? = null
    /**
     * Set when the timer fires after state was saved; onResume clears it and dismisses then.
     */
    private var dismissPending = false
    private var dismissJob: Job? = null

    /**
     * Used only as a lookup set for the two value lists below.
     */
    private val curTags = ArrayList<String>()
    private val viewingObject: MutableList<String> = ArrayList()
    private val interest: MutableList<String> = ArrayList()

    @JvmField
    @Autowired
    var imageUrl: String = ""

    override fun initView() {
        // Injection must run before imageUrl is read below, otherwise the default value is loaded.
        ARouter.getInstance().inject(this)

        val devicesImg = mViewBind.devicesImg
        devicesImg.load(imageUrl) {
            placeholder(R.mipmap.device_ic_default_connecting)
        }

        mViewBind.shutDown.setOnClickListener {
            dismiss()
        }
        // Cancelling any earlier animator and job first keeps a repeated initView from leaving a
        // second animation or timer running.
        loadObjectAnimator?.cancel()
        loadObjectAnimator = CommonAnimate.startLoadAnim(mViewBind.loadingImg)
        dismissJob?.cancel()
        dismissJob = launchGlobalIO(2000) {
            // The dialog is only touched after switching to the main dispatcher.
            withContext(Dispatchers.Main) { autoDismiss() }
        }

        // 收集当前用户已选的标签编码
        mViewModel.user?.extInfos?.forEach { model ->
            model.fieldOptions?.forEach { option ->
                option.fieldOptionCode?.let {
                    curTags.add(it)
                }
            }
        }

        // An option is kept only when its code is in curTags and its value is not null; the two
        // field codes fill separate lists.
        App.globalInstance.getUserExtInfo()?.forEach { model ->
            if (model.fieldCode == "F10001") {
                model.fieldOptions?.forEach { option ->
                    if (curTags.contains(option.fieldOptionCode)) {
                        option.fieldOptionValue?.let {
                            viewingObject.add(it)
                        }
                    }
                }
            }
            if (model.fieldCode == "F10003") {
                model.fieldOptions?.forEach { option ->
                    if (curTags.contains(option.fieldOptionCode)) {
                        option.fieldOptionValue?.let {
                            interest.add(it)
                        }
                    }
                }
            }

        }
    }

    override fun initObserver() {

    }

    private fun autoDismiss() {
        // A dismiss() after onSaveInstanceState would throw on the fragment transaction, so the
        // dismissal waits for onResume.
        if (isStateSaved) dismissPending = true else dismiss()
    }

    override fun onResume() {
        super.onResume()
        if (dismissPending) {
            dismissPending = false
            dismiss()
        }
    }

    override fun onDestroyView() {
        // Stops the timer so autoDismiss cannot run against a destroyed view.
        dismissJob?.cancel()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        loadObjectAnimator?.cancel()
        // The success page opens only when at least one of the two lists is empty.
        if (viewingObject.size == 0 || interest.size == 0) {
            // Captured now because the launched block runs later.
            val supportFragmentManager = activity?.supportFragmentManager
            MainScope().launchMain(200) {
                val fragment = ARouter.getInstance().build("/SET/BinDingSuccessFragment").navigation() as Fragment
                showPageFragment(supportFragmentManager, fragment, android.R.id.content, "/SET/BinDingSuccessFragment")
            }
        }
        // Runs at once, before the delayed block above adds the success page.
        activity?.supportFragmentManager?.popBackStack()
    }
}

package com.pelraren.zhushou.set.about

import android.os.Handler
import android.view.View
import androidx.viewbinding.ViewBinding
import coil.load
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.api.util.AppUtils
import com.pelraren.control.utils.AllUtils
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.frame.base.adapter.BaseMultiAdapter
import com.pelraren.zhushou.set.R
import com.pelraren.zhushou.set.about.item.AboutUi
import com.pelraren.zhushou.set.about.item.AppUi
import com.pelraren.zhushou.set.about.item.CopyrightUi
import com.pelraren.zhushou.set.databinding.AboutAppItemBinding
import com.pelraren.zhushou.set.databinding.AboutCopyrightItemBinding
import com.pelraren.zhushou.set.databinding.AboutItemBinding
import java.util.concurrent.atomic.AtomicInteger

class AboutAdapter : BaseMultiAdapter<BaseItem<*>>(ItemDiffCallback()) {

    /**
     * Set by setRegisterIdClick; stays null until then, and the ?. call below skips it.
     */
    private var showRegisterIdFunc: (() -> Unit)? = null
    private var handler: Handler? = null
    /**
     * Counts icon taps for the adapter's lifetime; it is never reset, so once it reaches 8 every
     * further tap repeats the logging action.
     */
    private val clickCount = AtomicInteger(0)


    class ItemDiffCallback : BaseListAdapter.SameModelDiffCallback<BaseItem<*>>() {
        override fun areItemsTheSame(
                oldItem: BaseItem<*>,
                newItem: BaseItem<*>
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
                oldItem: BaseItem<*>,
                newItem: BaseItem<*>
        ): Boolean {
            // Contents always count as equal, so the diff does not rebind a row whose id is
            // unchanged, even if its data differs.
            return true
        }
    }

    override fun createBindView(view: View, viewType: Int): ViewBinding {
        return when (viewType) {

            R.layout.about_item -> {
                AboutItemBinding.bind(view)
            }

            R.layout.about_app_item -> {
                AboutAppItemBinding.bind(view)
            }

            R.layout.about_copyright_item -> {
                AboutCopyrightItemBinding.bind(view)
            }

            else -> {
                // Unknown view types fall back to the plain row binding.
                AboutItemBinding.bind(view)

            }
        }
    }

    override fun onBindItemView(viewBing: ViewBinding, item: BaseItem<*>, position: Int) {
        val itemData = item.data
        when (viewBing) {
            is AboutItemBinding -> {
                if (itemData is AboutUi) {
                    viewBing.itemSelector.background =
                            viewBing.root.context.getDrawable(itemData.selector);
                    viewBing.aboutTitle.text = itemData.title
                    viewBing.aboutValue.text = itemData.value
                    viewBing.aboutValue.hint =
                            itemData.hint
                    // A textColor of 0 leaves the layout's own colors in place.
                    if (itemData.textColor != 0) {
                        viewBing.aboutValue.setHintTextColor(itemData.textColor)
                        viewBing.aboutValue.setTextColor(itemData.textColor)

                    }

                    // Hides the divider on the second-to-last row; with 6 items that is position
                    // 4.
                    viewBing.spiltLine.visibility = if (position == itemCount - 2) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }

                }
            }

            is AboutAppItemBinding -> {
                if (itemData is AppUi) {

                    viewBing.appIcon.load(itemData.icon);
                    viewBing.appName.text = itemData.name
                    viewBing.appVersion.text = itemData.vesion
                    viewBing.appIcon.setOnClickListener {
                        handler?.let {
                            if (it.hasMessages(0)) {
                                return@setOnClickListener
                            }
                        }
                        handleButtonClicked()
                        handler?.sendEmptyMessageDelayed(0, 500)
                        handler?.removeCallbacksAndMessages(null)
                    }
                    // A fast double tap calls the register-id callback; a single tap toggles the
                    // label instead.
                    viewBing.appVersion.setOnClickListener {
                        if (AllUtils.instance.isFastDoubleClick()) {
                            showRegisterIdFunc?.invoke()
                        } else {
                            // A null version writes null back, leaving the label empty.
                            if (itemData.vesion == null) {
                                viewBing.appVersion.text = itemData.vesion
                            } else {
                                // Compares lengths only. With a version of length 5, a label of
                                // length 5 becomes the version followed by the version code in
                                // parentheses; the next tap sees the longer label and restores the
                                // bare version.
                                if (viewBing.appVersion.text.length == itemData?.vesion?.length) {
                                    viewBing.appVersion.text =
                                            "${itemData?.vesion}(${AppUtils.getAppVersionCode()})"
                                } else {
                                    viewBing.appVersion.text = itemData?.vesion
                                }
                            }
                        }
                    }
                }
            }

            is AboutCopyrightItemBinding -> {
                if (itemData is CopyrightUi) {
                    viewBing.aboutCompany.text = itemData.company
                    viewBing.aboutCopyright.text = itemData.copyright
                }
            }
        }
    }

    /**
     * AboutFragment uses this to toggle showing the register id.
     */
    fun setRegisterIdClick(registerIdFunc: () -> Unit) {
        showRegisterIdFunc = registerIdFunc
    }

    override fun unBindItemView(viewBing: ViewBinding) {

    }

    /**
     * 按钮点击的回调处理
     */
    private fun handleButtonClicked() {
        // Each call adds one and the check below reads the new total, so the 8th call is the first
        // to act.
        clickCount.incrementAndGet()

        // 从第8次点击起执行对应操作
        if (clickCount.get() >= 8) {
            // 打印toast
            ToastUtils.showShort("已打开日志记录")

            // 打开日志文件写入开关
            LogUtils.getConfig().isLogSwitch = true
            // Mirrors the log switch, so writing logs to file turns on along with it.
            LogUtils.getConfig().isLog2FileSwitch = LogUtils.getConfig().isLogSwitch
        }
    }
}

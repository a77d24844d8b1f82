/*
 * Shows a two-button confirm dialog. Title, description, button texts and two flags come from
 * fragment arguments, which ARouter injects in initView; initUi then applies visibility and
 * styling, and initEvent wires the clicks. The chained style setters only store values in nullable
 * fields, and initUi applies a field only when it is non-null, so the setters must be called
 * before the view is initialized. isLeftSure decides which side acts as sure, and the click
 * handlers route to AlertDialogListener on that basis. dismissDialogWhenClickSure decides whether
 * the sure button closes the dialog.
 */
package com.pelraren.layout.zhushou

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.frame.base.dialog.BaseVbDialogFragment
import com.pelraren.frame.base.ext.ViewExt
import com.pelraren.zhushou.layout.databinding.AlertDialogFragmentBinding
import com.pelraren.zhushou.res.R

class AlertDialogFragment : BaseVbDialogFragment<AlertDialogFragmentBinding>() {
    /**
     * 按钮的字体颜色值（res里的颜色）
     */
    private var rightColor: Int? = null
    /**
     * Color fields hold color resource ids, not ARGB values, because initUi resolves them through
     * resources.getColor.
     */
    private var leftColor: Int? = null

    /**
     * 按钮字体大小
     */
    private var rightSize: Int? = null
    /**
     * Size fields hold dimension resource ids. initUi resolves them with getDimension, so they are
     * not raw sp or px numbers.
     */
    private var leftSize: Int? = null

    /**
     * 标题和描述的字体大小
     */
    private var titleSize: Int? = null
    private var descSize: Int? = null

    /**
     * 弹窗主体的背景（res里的资源）
     */
    private var bgResid: Int? = null

    /**
     * 是否需要设置标题和描述的字体
     */
    private var titleFontMiSans: Boolean? = null
    /**
     * initUi checks only whether these flags are non-null, and the setters only ever store true,
     * so null means the layout's default font.
     */
    private var descFontMiSans: Boolean? = null

    /**
     * 左右按钮的字体
     */
    private var leftFontMiSans: Boolean? = null
    private var rightFontMiSans: Boolean? = null

    /**
     * 标题描述字体颜色
     */
    private var titleColor: Int? = null
    private var descColor: Int? = null

    /**
     * 横线颜色
     */
    private var lineColor: Int? = null

    /**
     * 是否只只需要一个按钮
     */
    private var onlyOneBtn: Boolean? = false

    /**
     * 点击确定后弹窗消失
     */
    private var dismissDialogWhenClickSure: Boolean = true

    /**
     * 弹窗标题
     */
    @JvmField
    var title: String? = null

    /**
     * 弹窗描述
     */
    @JvmField
    var desc: String? = null

    /**
     * 弹窗取消
     */
    @JvmField
    var cancel: String? = null

    /**
     * 弹窗确定
     */
    @JvmField
    var sure: String? = null

    /**
     * 左按钮是否为确定按钮
     */
    @JvmField
    var isLeftSure: Boolean = false

    /**
     * 右边的确定按钮是否显示为红色
     */
    @JvmField
    var isRightSureRed: Boolean = false


    /**
     * Which callback fires depends on isLeftSure, not on which side was tapped.
     */
    interface AlertDialogListener {
        fun onCancelClicked()
        fun onSureClicked()
    }

    /**
     * Every click handler checks this for null before calling it. A dialog with no listener just
     * dismisses, or does nothing when a sure click should not dismiss. The setter below gets a
     * JvmName because the property's own setter already takes the JVM name setAlertDialogListener.
     */
    var alertDialogListener: AlertDialogListener? = null

    /** The call form that callers use for [alertDialogListener]. */
    @JvmName("putAlertDialogListener")
    fun setAlertDialogListener(listener: AlertDialogListener?) {
        alertDialogListener = listener
    }
    override fun initView() {
        // Injection must run first so that title, desc, cancel, sure and both flags hold the
        // argument values before initUi reads them.
        ARouter.getInstance().inject(this)
        //布局的初始化
        initUi()
        //事件的加载
        initEvent()
    }

    /**
     * 绘制界面
     */
    private fun initUi() {
        // A null text leaves the TextView empty; the branches below decide whether it is shown at
        // all.
        mViewBind.desc.text = desc
        mViewBind.title.text = title
        // Local vals let the null checks below smart-cast, which the mutable properties would not
        // allow.
        val title = title
        val desc = desc
        //根据是否描述和标题是否有长度进行处理
        if (title.isNullOrEmpty() || desc.isNullOrEmpty()) {
            if (!title.isNullOrEmpty()) {
                mViewBind.title.visibility = View.VISIBLE
                mViewBind.desc.visibility = View.GONE
                mViewBind.paddingBottom.visibility = View.VISIBLE
                mViewBind.paddingMiddle.visibility = View.GONE
                mViewBind.paddingTop.visibility = View.VISIBLE
            } else if (!desc.isNullOrEmpty()) {
                mViewBind.title.visibility = View.GONE
                mViewBind.desc.visibility = View.VISIBLE
                mViewBind.paddingBottom.visibility = View.VISIBLE
                mViewBind.paddingMiddle.visibility = View.GONE
                mViewBind.paddingTop.visibility = View.VISIBLE
            }
        } else {
            mViewBind.title.visibility = View.VISIBLE
            mViewBind.desc.visibility = View.VISIBLE
            //是需要加一个缝隙
            mViewBind.paddingBottom.visibility = View.VISIBLE
            mViewBind.paddingTop.visibility = View.VISIBLE
            // These override the VISIBLE values set just above, so when both texts exist only
            // paddingMiddle shows.
            mViewBind.paddingBottom.visibility = View.GONE
            mViewBind.paddingMiddle.visibility = View.VISIBLE
            mViewBind.paddingTop.visibility = View.GONE
        }
        //处理左右边按钮的样式
        if (isLeftSure) {
            mViewBind.leftBtn.setTextColor(resources.getColor(R.color.black))
            mViewBind.rightBtn.setTextColor(resources.getColor(R.color.black_60))
            // A null or empty text falls back to the shared common_sure string; cancel falls back
            // to common_cancel in the same way.
            if (null != sure && !sure.isNullOrEmpty()) {
                mViewBind.leftBtn.text = sure
            } else {
                mViewBind.leftBtn.text = getString(R.string.common_sure)
            }
            if (null != cancel && !cancel.isNullOrEmpty()) {
                mViewBind.rightBtn.text = cancel
            } else {
                mViewBind.rightBtn.text = getString(R.string.common_cancel)
            }
        } else {
            mViewBind.rightBtn.setTextColor(resources.getColor(R.color.black))
            mViewBind.leftBtn.setTextColor(resources.getColor(R.color.black_60))
            if (null != sure && !sure.isNullOrEmpty()) {
                mViewBind.rightBtn.text = sure
                // A sure text equal to this literal turns red even when isRightSureRed is false.
                // Red is only ever applied in this right-sure branch, so isRightSureRed has no
                // effect when isLeftSure is true.
                if (sure.equals("解绑")) {
                    mViewBind.rightBtn.setTextColor(Color.parseColor("#FF3E3E"))
                } else if (isRightSureRed){
                    mViewBind.rightBtn.setTextColor(Color.parseColor("#FF3E3E"))
                }
            } else {
                if (isRightSureRed) {
                    mViewBind.rightBtn.setTextColor(Color.parseColor("#FF3E3E"))
                }
                mViewBind.rightBtn.text = getString(R.string.common_sure)
            }
            if (null != cancel && !cancel.isNullOrEmpty()) {
                mViewBind.leftBtn.text = cancel
            } else {
                mViewBind.leftBtn.text = getString(R.string.common_cancel)
            }
        }
        //处理设置得字体颜色部分
        if (null != rightColor) {//右边按钮颜色
            // Explicit colors are applied after the defaults above, so they override both the
            // black/black_60 pair and the red sure color.
            mViewBind.rightBtn.setTextColor(resources.getColor(rightColor!!))
        }
        if (null != leftColor) {//左边按钮颜色
            mViewBind.leftBtn.setTextColor(resources.getColor(leftColor!!))
        }
        if (null != rightSize) {//右边按钮尺寸
            // getDimension already returns pixels, so the size is set with COMPLEX_UNIT_PX; a
            // scaled unit here would scale it a second time.
            mViewBind.rightBtn.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(rightSize!!)
            )
        }
        if (null != titleSize) {//标题尺寸
            mViewBind.title.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(titleSize!!)
            )
        }
        if (null != descSize) {//描述尺寸
            mViewBind.desc.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(descSize!!)
            )
        }
        if (null != leftSize) {//左边按钮尺寸
            mViewBind.leftBtn.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(leftSize!!)
            )
        }
        if (null != leftFontMiSans) {//设置左边按钮字体
            // Running inside ViewExt brings its setTextFontMiSans extension into scope for this
            // TextView.
            ViewExt.run { mViewBind.leftBtn.setTextFontMiSans() }
        }
        if (null != rightFontMiSans) {//设置右边按钮字体
            ViewExt.run { mViewBind.rightBtn.setTextFontMiSans() }
        }
        if (null != titleFontMiSans) {
            ViewExt.run { mViewBind.title.setTextFontMiSans() }
        }
        if (null != descFontMiSans) {
            ViewExt.run { mViewBind.desc.setTextFontMiSans() }
        }
        if (null != titleColor) {
            mViewBind.title.setTextColor(resources.getColor(titleColor!!))
        }
        if (null != descColor) {
            mViewBind.desc.setTextColor(resources.getColor(descColor!!))
        }
        if (null != bgResid) {
            // bgResid is a resource id set as the background of the dialog body.
            mViewBind.bg.setBackgroundResource(bgResid!!)
        }
        if (null != lineColor) {
            // lineColor goes to setBackgroundResource, so it must be a resource id rather than an
            // ARGB value. Both divider lines share it.
            mViewBind.line1.setBackgroundResource(lineColor!!)

            mViewBind.line2.setBackgroundResource(lineColor!!)
        }
        // The button that keeps its text stays; if both sure and cancel are set, the sure text is kept.
        if (onlyOneBtn == true) {
            // Hiding line2 removes the divider between the buttons. If sure text exists it goes on
            // the right button and the left is hidden; otherwise a cancel text keeps the left
            // button. With neither text, both buttons stay visible.
            mViewBind.line2.visibility = View.GONE
            if (null != sure && !sure.isNullOrEmpty()) {
                mViewBind.rightBtn.text = sure
                mViewBind.leftBtn.visibility = View.GONE
            } else if (null != cancel && !cancel.isNullOrEmpty()) {
                mViewBind.leftBtn.text = cancel
                mViewBind.rightBtn.visibility = View.GONE
            }
        }
    }

    /**
     * Each setter stores one value and returns this for chaining. The values are read only in
     * initUi, so they must be set before it runs.
     */
    fun setBackground(
        bg: Int,
    ): AlertDialogFragment {
        this.bgResid = bg
        return this
    }

    fun setTitleColor(color: Int): AlertDialogFragment {
        this.titleColor = color
        return this
    }

    fun setDescColor(color: Int): AlertDialogFragment {
        this.descColor = color
        return this
    }

    fun setRightColor(color: Int): AlertDialogFragment {
        this.rightColor = color
        return this
    }

    fun setLeftColor(color: Int): AlertDialogFragment {
        this.leftColor = color
        return this
    }

    /**
     * Takes a dimension resource id; initUi converts it to pixels.
     */
    fun setRightSize(size: Int): AlertDialogFragment {
        this.rightSize = size
        return this
    }

    fun setLeftSize(size: Int): AlertDialogFragment {
        this.leftSize = size
        return this
    }

    fun setTitleSize(size: Int): AlertDialogFragment {
        this.titleSize = size
        return this
    }

    fun setDescSize(size: Int): AlertDialogFragment {
        this.descSize = size
        return this
    }

    /**
     * Takes no argument and only marks the font to apply; initUi then calls setTextFontMiSans on
     * the left button.
     */
    fun setLeftFontMiSans(): AlertDialogFragment {
        this.leftFontMiSans = true
        return this
    }

    fun setRightFontMiSans(): AlertDialogFragment {
        this.rightFontMiSans = true
        return this
    }


    fun setTitleFontMiSans(): AlertDialogFragment {
        this.titleFontMiSans = true
        return this
    }

    fun setDescFontMiSans(): AlertDialogFragment {
        this.descFontMiSans = true
        return this

    }

    fun setLineColor(color: Int): AlertDialogFragment {
        this.lineColor = color
        return this
    }

    /**
     * Applied at the end of initUi, after the texts are set, so it can move the sure text onto the
     * right button.
     */
    fun setOnlyOneBtn(only: Boolean): AlertDialogFragment {
        this.onlyOneBtn = only
        return this
    }

    /**
     * Affects only the sure path, because cancel clicks always dismiss.
     */
    fun setDismissDialogWhenClickSure(dismiss: Boolean): AlertDialogFragment {
        this.dismissDialogWhenClickSure = dismiss
        return this
    }

    @SuppressLint("ResourceType")
    private fun initEvent() {
        // When isLeftSure is set, the left button acts as sure: it dismisses only if
        // dismissDialogWhenClickSure is set, then calls onSureClicked. Otherwise it acts as
        // cancel, always dismissing before onCancelClicked.
        mViewBind.leftBtn.setOnClickListener {
            //判断左右是确定还是取消
            if (isLeftSure) {
                //确认取消默认点击会消失
                if (dismissDialogWhenClickSure) {
                    dismiss()
                }
                if (alertDialogListener != null) {
                    alertDialogListener!!.onSureClicked()
                }
            } else {
                dismiss()
                if (alertDialogListener != null) {
                    alertDialogListener!!.onCancelClicked()
                }
            }
        }
        // Mirrors the left button. In the cancel branch, onCancelClicked runs before dismiss,
        // whereas on the left side dismiss comes first.
        mViewBind.rightBtn.setOnClickListener {
            if (isLeftSure) {
                if (alertDialogListener != null) {
                    alertDialogListener!!.onCancelClicked()
                }
                dismiss()
            } else {
                //确认取消默认点击会消失
                if (dismissDialogWhenClickSure) {
                    dismiss()
                }
                if (alertDialogListener != null) {
                    alertDialogListener!!.onSureClicked()
                }
            }
        }
    }
}

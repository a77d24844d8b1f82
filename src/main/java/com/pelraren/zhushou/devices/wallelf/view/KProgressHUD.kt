/*
 * A builder for a modal progress dialog. The setters store the style, size, label and progress,
 * and show inflates the HUD layout from them, adds a spinner or a horizontal bar, and opens a
 * dialog that back presses and outside touches cannot close. Setters called after show also update
 * the live label, the bar's maximum and the progress. dismiss closes the dialog and lets a later
 * show build a new one.
 */
package com.pelraren.zhushou.devices.wallelf.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.pelraren.zhushou.devices.databinding.WallelfKprogresshudHudBinding

class KProgressHUD private constructor(private val context: Context) {
    /**
     * Only SPIN_INDETERMINATE gets a spinner; the three determinate styles all get the same
     * horizontal bar.
     */
    enum class Style { SPIN_INDETERMINATE, PIE_DETERMINATE, ANNULAR_DETERMINATE, BAR_DETERMINATE }

    private var style = Style.SPIN_INDETERMINATE
    private var maxProgress = 100
    private var widthDp = 0
    private var heightDp = 0
    private var cornerRadius = 10f
    private var autoDismiss = true
    private var label: String? = null
    private var progress = 0
    private var dialog: Dialog? = null
    private var binding: WallelfKprogresshudHudBinding? = null
    private var progressBar: ProgressBar? = null

    companion object {
        @JvmStatic
        fun create(context: Context): KProgressHUD = KProgressHUD(context)
    }

    fun setStyle(style: Style) = apply { this.style = style }

    fun setMaxProgress(max: Int) = apply { maxProgress = max; progressBar?.max = max }

    /**
     * The size is in dp, and show applies it only when both sides are positive.
     */
    fun setSize(width: Int, height: Int) = apply { widthDp = width; heightDp = height }

    fun setCornerRadius(radius: Float) = apply { cornerRadius = radius }

    fun setAutoDismiss(autoDismiss: Boolean) = apply { this.autoDismiss = autoDismiss }

    fun setLabel(label: String?) = apply {
        this.label = label
        binding?.label?.apply { text = label; visibility = if (label.isNullOrEmpty()) View.GONE else View.VISIBLE }
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        progressBar?.progress = progress
        // A determinate HUD closes by itself once full, unless auto dismiss was turned off.
        if (autoDismiss && style != Style.SPIN_INDETERMINATE && progress >= maxProgress) dismiss()
    }

    val isShowing: Boolean get() = dialog?.isShowing == true

    fun show() = apply {
        // A second show while the dialog is open does nothing, so dialogs never stack.
        if (isShowing) return@apply
        val b = WallelfKprogresshudHudBinding.inflate(LayoutInflater.from(context))
        binding = b
        b.background.setCornerRadius(cornerRadius)
        val density = context.resources.displayMetrics.density
        if (widthDp > 0 && heightDp > 0) {
            // Converts dp to pixels: 120 by 80 dp at density 2.0 gives 240 by 160 px.
            b.background.layoutParams = ViewGroup.LayoutParams((widthDp * density).toInt(), (heightDp * density).toInt())
        }
        val bar = if (style == Style.SPIN_INDETERMINATE) ProgressBar(context)
        else ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
        bar.max = maxProgress
        bar.progress = progress
        progressBar = bar
        b.container.addView(bar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        // Applies the stored label to the new binding, and hides the label view when the label is
        // empty.
        setLabel(label)
        dialog = Dialog(context).apply {
            val rootParams = b.root.layoutParams
            // Keeps the root's own layout params when inflation gave it some.
            if (rootParams != null) setContentView(b.root, rootParams) else setContentView(b.root)
            setCancelable(false)
            show()
        }
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }
}

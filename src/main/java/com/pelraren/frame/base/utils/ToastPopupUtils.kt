/*
 * Shows short messages either as a PopupWindow pinned to the top of a window or as a centered
 * Toast, both built from the custom_snackbar layout. The object keeps a view and a context only
 * through weak references, which init sets, so it does not keep them alive. The second
 * showTostPopup and showTaskToast read those references, so init must run first and the objects
 * must still be reachable. Each popup hands its own dismiss call to launchGlobalMain together with
 * the duration.
 */
package com.pelraren.frame.base.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import java.lang.ref.WeakReference
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelraren.frame.R
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.ViewExt
import com.pelraren.frame.databinding.CustomSnackbarBinding
import com.pelraren.utils.ext.launchGlobalMain

object ToastPopupUtils {

    /**
     * Weak references, so a stored activity view or context can still be garbage collected.
     */
    private var viewRef: WeakReference<View>? = null
    private var contextRef: WeakReference<Context>? = null

    /**
     * Assigning null clears the reference, and reading returns null once the referent has been
     * collected.
     */
    var view: View?
        get() = viewRef?.get()
        set(value) { viewRef = value?.let { WeakReference(it) } }
    var context: Context?
        get() = contextRef?.get()
        set(value) { contextRef = value?.let { WeakReference(it) } }

    fun init(_view: View,_context: Context){
        view = _view
        context = _context
    }

    /**
     * 带logo的toast
     */
    fun showTostPopup(
        view: View,  //anchor
        context: Context,
        txt: String,
        integer: Int?,
        paddingtop: Int,
        animationStyle: Int = 0,
        xoffset: Float = 0f,
        yoffset: Float = 0f,
        duration: Long = 3000,  //持续时间
    ) {
        // A fresh PopupWindow is built on every call; apart from this method, only the scheduled
        // dismiss lambda holds it.
        var pop = PopupWindow(context)
        launchGlobalMain(duration) { pop.dismiss()  }

        var contentView = LayoutInflater.from(context).inflate(R.layout.custom_snackbar, null)
        pop.contentView = contentView

        // The top padding pushes the content down by paddingtop pixels inside the transparent
        // popup.
        val root = pop.contentView.findViewById<ConstraintLayout>(R.id.snackbar_root_veiw)
        val img = pop.contentView.findViewById<View>(R.id.toast_img)   //logo
        val gasket = pop.contentView.findViewById<View>(R.id.gasket)   //间隙
        val text = pop.contentView.findViewById<TextView>(R.id.toast_txt)
        text.text = txt
        // The logo and the gap are only made visible when a drawable resource id is given;
        // otherwise they keep the layout's own visibility.
        if (integer != null) {
            (img as ImageView).setImageResource(integer)
            gasket.visibility = View.VISIBLE
        }
        root.setPadding(0, paddingtop, 0, 0)
        pop.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Zero means no style was passed, so PopupWindow's default animation stays.
        if (animationStyle != 0) {
            pop.animationStyle = animationStyle
        }
        // Gravity.TOP places the popup relative to the anchor's window, and the offsets are
        // truncated toward zero, so 12.7f becomes 12.
        pop.showAtLocation(
            view,
            Gravity.TOP,
            xoffset.toInt(),
            yoffset.toInt()
        )
    }

    /**
     * Same steps as the overload above, but the anchor and the inflating context come from the
     * weak references that init filled.
     */
    fun showTostPopup(
        txt: String,
        paddingtop: Int,
        integer: Int?,
        animationStyle: Int = 0,
        xoffset: Float = 0f,
        yoffset: Float = 0f,
        duration: Long = 3000
    ) {
        var pop = PopupWindow(context)
        launchGlobalMain(duration) { pop.dismiss() }

        var contentView = LayoutInflater.from(context).inflate(R.layout.custom_snackbar, null)
        pop.contentView = contentView

        val root = pop.contentView.findViewById<ConstraintLayout>(R.id.snackbar_root_veiw)
        val img = pop.contentView.findViewById<View>(R.id.toast_img)
        val gasket = pop.contentView.findViewById<View>(R.id.gasket)
        val text = pop.contentView.findViewById<TextView>(R.id.toast_txt)
        text.text = txt
        if (integer != null) {
            (img as ImageView).setImageResource(integer)
            gasket.visibility = View.VISIBLE
        }
        root.setPadding(0, paddingtop, 0, 0)
        pop.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        if (animationStyle != 0) {
            pop.animationStyle = animationStyle
        }
        pop.showAtLocation(
            view,
            Gravity.TOP,
            xoffset.toInt(),
            yoffset.toInt()
        )
    }

    /**
     * The layout is inflated with the stored context, but the Toast itself is built with
     * App.instance.
     */
    fun showTaskToast(toast:String){
        val binding = CustomSnackbarBinding.inflate(LayoutInflater.from(context))
        binding.toastTxt.text = toast
        with(ViewExt) { binding.toastTxt.setTextFontMiSans() }
        // This replaces the container background with the task-toast shape, so it differs from the
        // popup look.
        binding.llContainer.setBackgroundResource(com.pelraren.zhushou.res.R.drawable.shape_task_system_toast)
        var toast = Toast(App.instance)
        toast.duration = 3000
        toast.view = binding.root
        // Centered on screen with no offset.
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    /**
     * Identical to showTaskToast except that inflation uses App.instance, so this method does not
     * depend on init.
     */
    fun showToast(toast:String){
        val binding = CustomSnackbarBinding.inflate(LayoutInflater.from(App.instance))
        binding.toastTxt.text = toast
        with(ViewExt) { binding.toastTxt.setTextFontMiSans() }
        binding.llContainer.setBackgroundResource(com.pelraren.zhushou.res.R.drawable.shape_task_system_toast)
        var toast = Toast(App.instance)
        toast.duration = 3000
        toast.view = binding.root
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}

/*
 * A panel of mirroring controls for the device page. Its buttons pass a tool type to ToolsManager
 * or open the mirror settings fragment, and the host pushes connection, pause support and mirror
 * state into the data-bound layout. Every panel button except the end button calls findFragment,
 * so the view must sit inside a fragment's view or those clicks throw. showFloat adds a floating
 * window with close and stop-mirror buttons, tagged so that closeFloat can dismiss it.
 */
package com.pelraren.zhushou.devices.tool.mirror

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.lzf.easyfloat.EasyFloat
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.LayoutMirrorControlBinding
import com.pelraren.zhushou.devices.tool.ToolsManager

class MirrorControlToolsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val binding = LayoutMirrorControlBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.btnMirrorOn.setOnClickListener { open("mirror") }
        // The start button and the in-progress button both open the same mirror tool.
        binding.btnMirrorIng.setOnClickListener { open("mirror") }
        binding.btnMirrorEnd.setOnClickListener { ToolsManager.closeMirror() }
        binding.localSource.setOnClickListener { open("local_source") }
        binding.localFile.setOnClickListener { open("send_file_to_tv") }
        binding.mirrorSet.setOnClickListener {
            findFragment<Fragment>().openFragment(path = "/DEVICES/MirrorSetFragment")
        }
    }

    private fun open(type: String) {
        ToolsManager.open(type, findFragment(), isDevicePage = true)
    }

    fun updateConnected(data: Any?) {
        binding.mirrorControl.isEnabled = data != null
    }

    fun supportPauseUI(support: Boolean) {
        binding.mSupportPauseView = support
        // Applies the binding at once, so the new value shows before the next frame.
        binding.executePendingBindings()
    }

    fun updateMirrorStateUI(state: Int) {
        binding.mMirrorState = state
        binding.executePendingBindings()
    }

    /** The floating mirror controls, kept under the tag "set" that the device page updates. */
    fun showFloat() {
        // Without an Activity context no float is shown.
        val activity = context as? Activity ?: return
        EasyFloat.with(activity).setTag("set").setLayout(R.layout.layout_mirror_float) { view ->
            view.findViewById<android.view.View>(R.id.btnCloseFloat).setOnClickListener { closeFloat() }
            view.findViewById<android.view.View>(R.id.btnCloseMirror).setOnClickListener {
                ToolsManager.closeMirror()
                // Stops mirroring before removing the float window.
                closeFloat()
            }
        }.show()
    }

    fun closeFloat() {
        EasyFloat.dismiss("set")
    }
}

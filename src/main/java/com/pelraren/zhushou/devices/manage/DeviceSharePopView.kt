/*
 * Shows a full-screen popup with two ways to share a device link, and records each choice with the
 * link's share id. Tapping share calls a caller-supplied listener. Tapping copy puts the link on
 * the clipboard and shows a toast. Callers pass the link through setShareCopyLink and set the
 * listener before showing the popup. Dismissing clears both, so they must be set again before the
 * next show. On API 24 and above, showAsDropDown first fits the popup's height to the space below
 * the anchor.
 */
package com.pelraren.zhushou.devices.manage

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.text.ClipboardManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.pelraren.api.compat.util.BarUtils
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.api.model.device.ShareLinkBean
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.track.TrackManagerDevice

class DeviceSharePopView(context: Context) : PopupWindow(), View.OnClickListener {
    /**
     * Holds the link set by setShareCopyLink. After dismiss it is null, so the tracking calls get
     * an empty share id and the copied text is null.
     */
    private var mShareLinkBean: ShareLinkBean? = null
    var mOnShareClickListener: onShareClickListener? = null

    init {
        val inflate: View = LayoutInflater.from(context).inflate(R.layout.device_share_pop_view, null)
        inflate.findViewById<View>(R.id.share_close).setOnClickListener(this)
        inflate.findViewById<View>(R.id.mask_stub).setOnClickListener(this)
        inflate.findViewById<View>(R.id.share_weixin).setOnClickListener(this)
        inflate.findViewById<View>(R.id.share_copy).setOnClickListener(this)
        contentView = inflate
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        isFocusable = true
    }

    override fun showAsDropDown(anchor: View) {
        // The height has to be changed before super shows the popup, because the window is laid
        // out with whatever height is set at that moment.
        handlerHeight(anchor)
        super.showAsDropDown(anchor)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.mask_stub->{
                dismiss()
            }
            R.id.share_close->{
                dismiss()
            }
            R.id.share_weixin->{
                // The popup stays open here, and the listener decides what happens next.
                mOnShareClickListener?.onClickShare()
                TrackManagerDevice.trackManageDevicePageShareOwnedDevice("wechat",mShareLinkBean?.shareId?:"")
            }
            R.id.share_copy->{
                val  clipManager = App.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipManager.setText(mShareLinkBean?.shareLink)
                ToastUtils.showShort("复制成功")
                TrackManagerDevice.trackManageDevicePageShareOwnedDevice("url",mShareLinkBean?.shareId?:"")
            }
        }
    }

    // Let the popup reach from the anchor's bottom edge to the bottom of the screen
    private fun handlerHeight(anchor: View) {
        // Below API 24 the height stays MATCH_PARENT, as set in init.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val rect = Rect()
            anchor.getGlobalVisibleRect(rect)
            // For example, a 2000 px screen, an anchor whose bottom is at 300 and a 60 px status
            // bar give 2000 − 300 + 60 = 1760.
            val h: Int = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom + BarUtils.getStatusBarHeight()
            this.height = h
        }
    }

    override fun dismiss() {
        super.dismiss()
        mShareLinkBean = null
        mOnShareClickListener = null
    }


    fun setShareCopyLink(linkBean: ShareLinkBean){
        mShareLinkBean = linkBean
    }

    interface onShareClickListener{
        fun onClickShare()
    }

}

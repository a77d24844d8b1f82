/*
 * Renders an inflated layout holding one ImageView off-screen at 3840x2160 and exports it as a
 * saved image. Construction inflates and lays out the view once. setPhoto swaps the shown bitmap
 * and clears the cached path. realPhotoWallPath then draws the view into a bitmap, writes it to a
 * file through ImageUtils, and passes that path to PhotoWallUtil.save2Local, returning the
 * resulting id. Later calls without a new photo return the previous id without redrawing.
 */
package com.pelraren.zhushou.devices.gmwall

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.pelraren.control.utils.PhotoWallUtil
import com.pelraren.frame.base.utils.ImageUtils
import com.pelraren.zhushou.devices.R

class PhotoWallTemplateExportUtil(private val context: Context) {
    private lateinit var realTemplateView: View
    private var realContainer: ImageView? = null
    private var realPath: String? = null
    private var fileId: String? = null
    protected fun initRealTemplateView() {
        val inflater = LayoutInflater.from(context)
        realTemplateView = inflater.inflate(R.layout.photo_wall_real_custom_template, null)
        realContainer = realTemplateView.findViewById(R.id.container)
    }

    fun setPhoto(bitmap: Bitmap?) {
        realContainer!!.setImageBitmap(bitmap)
        realPath = null
    }

    fun realPhotoWallPath(): String {
        // realPath is empty only before the first export or after setPhoto, so only then is the
        // view redrawn.
        if (TextUtils.isEmpty(realPath)) {
            realPath = ImageUtils.generateImagePathByBitmap(loadBitmapFromView())
            if (null != realPath) {
                fileId = PhotoWallUtil.save2Local(null, realPath!!)
                return fileId ?: ""
            }
        }
        return fileId ?: ""
    }

    private fun layoutRealTemplateView() {
        realTemplateView.layout(0, 0, 3840, 2160)
        // The EXACTLY specs force a 3840x2160 measurement so the children are sized before the
        // final layout.
        val measuredWidth = View.MeasureSpec.makeMeasureSpec(3840, View.MeasureSpec.EXACTLY)
        val measuredHeight = View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY)
        realTemplateView.measure(measuredWidth, measuredHeight)
        realTemplateView.layout(
            0,
            0,
            realTemplateView.measuredWidth,
            realTemplateView.measuredHeight
        )
    }

    private fun loadBitmapFromView(): Bitmap {
        val w = realTemplateView.width
        val h = realTemplateView.height
        // At 3840x2160 with 4 bytes per pixel, this bitmap takes 33,177,600 bytes.
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        realTemplateView.layout(0, 0, w, h)
        realTemplateView.draw(c)
        return bmp
    }

    /**
     * This block runs after the property initializers above, so the realContainer set here is not
     * reset to null.
     */
    init {
        initRealTemplateView()
        layoutRealTemplateView()
    }
}

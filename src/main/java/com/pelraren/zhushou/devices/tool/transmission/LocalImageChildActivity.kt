/*
 * Shows the images of one directory as a four-column grid of square thumbnails that can be
 * selected and passed to the transfer screen. The directory name from start is both the title and
 * the key into the image view model's map. initAdapter resets every image's isSelected flag before
 * building the adapter. Each cell is an ImageItemView built in code: a Coil-loaded thumbnail with
 * a centred check icon on top. A click checks the count limit, flips the flag and syncs
 * selectedList with the bottom button. On finishing, onStop clears the flags again.
 */
package com.pelraren.zhushou.devices.tool.transmission

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.load
import coil.transform.RoundedCornersTransformation

import com.hjq.bar.OnTitleBarListener
import com.pelraren.control.bean.file.ImageInfo
import com.pelraren.control.file.LocalMediaManager
import com.pelraren.control.utils.TransferActionUtil
import com.pelraren.frame.base.activity.BaseVbActivity
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.utils.ResourceUtil
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.LayoutLocalImageDetailBinding

import java.util.concurrent.CopyOnWriteArrayList

class LocalImageChildActivity : BaseVbActivity<LayoutLocalImageDetailBinding>() {

    companion object {
        private const val NAME_EXTRA = "name_extra"

        /**
         * dirName must match a key in the image view model's map, or the grid shows nothing.
         */
        fun start(context: Context, dirName: String) {
            val intent = Intent(context, LocalImageChildActivity::class.java)
            intent.putExtra(NAME_EXTRA, dirName)
            context.startActivity(intent)
        }
    }

    private var imageAdapter: ImageAdapter? = null
    /**
     * Number of columns in the grid.
     */
    private val SPAN_COUNT = 4

    override fun initView() {

        // Same hand-off as the doc screen: the transfer screen is opened with CLEAR_TOP, and the
        // current selection is added to LocalMediaManager.
        mViewBind.layoutBottom.btnTransferMedia.setOnClickListener {
            val intent = Intent(this@LocalImageChildActivity, LocalMediaTransferActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            LocalMediaManager.instance.addImageSelectedList(imageAdapter?.selectedList)
        }
        mViewBind.layoutBottom.btnTransferMedia.setSelect(false)

        val dirName: String = intent.getStringExtra(NAME_EXTRA) ?: ""
        initTitle(dirName)
        initAdapter(dirName)
    }

    private fun initTitle(dirName: String) {
        mViewBind.titleBar.title = dirName
        mViewBind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View) {
                finish()
            }

            override fun onTitleClick(view: View) {
            }

            override fun onRightClick(view: View) {
            }

        })
    }

    private fun initAdapter(dirName: String) {
        val manager = GridLayoutManager(this, SPAN_COUNT)
        val model = LocalMediaManager.instance.getImageViewModel(this)
        // The adapter gets the model's own list rather than a copy. A missing key yields a new
        // empty list.
        var imageList = model.imageLiveData.value?.get(dirName)
        if (imageList == null) {
            imageList = CopyOnWriteArrayList()
        }
        // Start with nothing selected
        if (imageList.isNotEmpty()) {
            // The ImageInfo objects are shared with the model and may still carry flags from an
            // earlier visit. Resetting them keeps the flags consistent with the empty
            // selectedList.
            for (item in imageList) {
                item.isSelected = false
            }
        }
        imageAdapter = ImageAdapter(this, imageList)
        mViewBind.rv.adapter = imageAdapter
        mViewBind.rv.layoutManager = manager
        mViewBind.rv.addItemDecoration(ImageDecoration())
    }

    inner class ImageAdapter constructor(
        private val context: Context,
        private val imageInfoList: List<ImageInfo>
    ) : RecyclerView.Adapter<ImageHolder>() {
        /**
         * Selected images in click order, and the same objects as in imageInfoList.
         */
        val selectedList = mutableListOf<ImageInfo>()
        private val CORNER_SIZE = ResourceUtil.getIntDimen(R.dimen.dp_12)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
            return ImageHolder(buildItemView())
        }

        override fun onBindViewHolder(holder: ImageHolder, position: Int) {
            val imageInfo = imageInfoList[position]
            with(holder.itemView as ImageItemView) {
                // The path is loaded as a file URI, with the same drawable used as placeholder and
                // error image. The corner radius is 12 times the screen density in pixels, so at
                // density 3 it is 36 px.
                this.picIv?.load("file://${imageInfo.url}") {
                    error(R.drawable.a_default_logo_squre)
                    placeholder(R.drawable.a_default_logo_squre)
                    transformations(
                        RoundedCornersTransformation(
                            App.getInstance().resources.displayMetrics.density * 12
                        )
                    )
                }
                this.iconIv!!.setImageResource(
                    if (imageInfo.isSelected) R.drawable.local_media_select else R.drawable.local_media_unselect
                )
                // The listener is set again on every bind, so a recycled cell acts on the image
                // now bound to it.
                this.setOnClickListener {
                    if (!imageInfo.isSelected) {
                        // The limit is checked only when selecting. For example, with 5 images
                        // already selected, the call asks whether 6 are allowed.
                        if (!TransferActionUtil.checkCountForImage(
                                application,
                                selectedList.size + 1
                            )
                        ) return@setOnClickListener
                    }
                    imageInfo.isSelected = !imageInfo.isSelected
                    this.iconIv!!.setImageResource(
                        if (imageInfo.isSelected) R.drawable.local_media_select else R.drawable.local_media_unselect
                    )
                    checkSelectStatus(imageInfo)
                }
            }
        }

        override fun getItemCount(): Int {
            return imageInfoList.size
        }

        private fun buildItemView(): ImageItemView {
            return ImageItemView(context)
        }

        /**
         * Called after the flip. Adds the image when selected, removes it otherwise, and enables
         * the button while anything is selected.
         */
        private fun checkSelectStatus(imageInfo: ImageInfo) {
            if (imageInfo.isSelected) {
                selectedList.add(imageInfo)
            } else {
                selectedList.remove(imageInfo)
            }

            mViewBind.layoutBottom.btnTransferMedia.setSelect(selectedList.size > 0)
        }
    }

    inner class ImageItemView : FrameLayout {

        var picIv: ImageView? = null
            private set
        var iconIv: ImageView? = null
            private set

        /**
         * Side of the check icon.
         */
        private val size = ResourceUtil.getIntDimen(R.dimen.dp_20)
        private val picSize = ResourceUtil.getIntDimen(R.dimen.dp_80)

        constructor(context: Context) : super(context) {
            init(context)
        }

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            init(context)
        }

        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
        ) {
            init(context)
        }

        /**
         * picIv is added without layout params, so FrameLayout's default makes it fill the cell.
         * iconIv is added second with a fixed size and centred, so it draws on top.
         */
        private fun init(context: Context) {
            picIv = ImageView(context)
            iconIv = ImageView(context)

            val param = LayoutParams(size, size)
            param.gravity = Gravity.CENTER
            addView(picIv)
            addView(iconIv, param)

            // Wrap-content params are set here, and the grid manager fixes each cell's width from
            // its span.
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }

        // Square item: height follows the given width
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // The width spec is reused as an exact spec for both sides. For example, in a 1080 px
            // wide list with four spans and a 15 px right offset, each cell is about 255 px
            // square.
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
            super.onMeasure(childWidthMeasureSpec, childWidthMeasureSpec)
        }
    }

    inner class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ImageDecoration : RecyclerView.ItemDecoration() {
        private val BOTTOM_PADDING = ResourceUtil.getIntDimen(R.dimen.dp_5)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)

            // Every cell, including those in the last column and row, gets the same bottom and
            // right gap.
            outRect.bottom = BOTTOM_PADDING
            outRect.right = BOTTOM_PADDING
        }
    }

    override fun onStop() {
        super.onStop()
        // The flags are cleared only when the activity is finishing, so they survive while the
        // transfer screen covers this one.
        if (isFinishing) {
            clearSelectedStatus()
        }
    }

    private fun clearSelectedStatus() {
        // Only the isSelected flags are reset, and the list keeps its entries.
        imageAdapter!!.selectedList.apply {
            for (item in this) {
                item.isSelected = false
            }
        }
    }
}

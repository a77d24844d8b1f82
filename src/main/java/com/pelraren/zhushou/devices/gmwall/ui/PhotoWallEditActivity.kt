/*
 * Lets the user build a photo wall: it places frame views on the grid container
 * `templateContainer`, fills them with photos picked through Matisse, and sends previews and final
 * saves through `WallUtil`. A selection from a `TemplateSelectView`, or dynamic mode from the
 * intent, goes to `onSelect`. `onSelect` builds `ChessManView` frames, and
 * `buildPhotoFrameImageView` gives each one its image view and click handler. A tap stores the
 * frame in `currentClickView` and opens the picker. The result loads into that frame with Coil,
 * drops the cached snapshot `templateBm` and posts `autoPreview`. The counters
 * `addedPhotoFrameCount` and `addedPhotoCount`, the flag `isTemplateSelected` and
 * `currentTemPlateKey` decide what preview, save and back may do. `actionSave` syncs the wall and
 * waits for `GMWallManager.actionLD`, or for a 10-second timeout.
 */
package com.pelraren.zhushou.devices.gmwall.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import coil.Coil
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.transform.CircleCropTransformation

import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.control.manager.PhotoWallManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.control.utils.AllUtils
import com.pelraren.control.utils.PhotoWallUtil
import com.pelraren.frame.base.activity.BaseVmVbActivity
import com.gyf.immersionbar.ImmersionBar
import com.pelraren.frame.base.utils.AppPreference
import com.pelraren.frame.base.utils.ImageUtils
import com.pelraren.frame.base.widget.HorizontalTabLayout
import com.pelraren.matisse.CaptureMode
import com.pelraren.matisse.Matisse
import com.pelraren.matisse.MimeType
import com.pelraren.matisse.filter.GifFilter
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ActivityPhotoWallEditBinding
import com.pelraren.zhushou.devices.gmwall.GMWallManager
import com.pelraren.zhushou.devices.gmwall.PhotoWallConfig
import com.pelraren.zhushou.devices.gmwall.PhotoWallTemplateExportUtil
import com.pelraren.zhushou.devices.gmwall.WallUtil
import com.pelraren.zhushou.devices.gmwall.bean.PhotoFrameData
import com.pelraren.zhushou.devices.gmwall.bean.PhotoWallOperationBean
import com.pelraren.zhushou.devices.gmwall.ui.edit.BaseLoadingDialog
import com.pelraren.zhushou.devices.gmwall.widget.BaseDialog
import com.pelraren.zhushou.devices.gmwall.widget.ChessManBuilder
import com.pelraren.zhushou.devices.gmwall.widget.ChessManView
import com.pelraren.zhushou.devices.gmwall.widget.PhotoFrameControlBottomDialog
import com.pelraren.zhushou.devices.gmwall.widget.TemplateSelectView
import com.pelraren.zhushou.devices.main.Debouncer

/**
 * Acts as the listener for three sources: the save button (`View.OnClickListener`), template picks
 * from the tab pages (`onSelect`), and the choose/delete items of the bottom dialog shown for
 * custom frames (`onItemClick`).
 */
class PhotoWallEditActivity : BaseVmVbActivity<PhotoWallEditViewModel, ActivityPhotoWallEditBinding>(), View.OnClickListener, TemplateSelectView.OnTemplateSelectListener, PhotoFrameControlBottomDialog.OnBottomDialogClickListener {
    /**
     * Frame the user tapped last; `onActivityResult`, `doMix` and `onItemClick` all act on it, and
     * it is reset to null after that frame is deleted.
     */
    private var currentClickView: ChessManView? = null
    private var controlBottomDialog: PhotoFrameControlBottomDialog? = null
    private var baseDialog: BaseDialog? = null
    private val tabViews: MutableList<View> = ArrayList()
    private var pageAdapter: TemplatePageAdapter? = null
    /**
     * Both first-open flags are read from preferences in `initView` before `initGuide`, because
     * `setGuide` uses them to decide whether a guide overlay is shown.
     */
    private var isCustomFirst = false
    private var isDynamicFirst = false
    /**
     * Number of custom (type 3) frames placed; it goes up for each frame built successfully, down
     * on delete, and back to 0 in `resetCustomizeTemplateConfirm`.
     */
    private var addedPhotoFrameCount = 0
    /**
     * Number of frames holding a photo; it only goes up when the tapped frame had an empty
     * `photoPath`, so replacing a photo does not count twice.
     */
    private var addedPhotoCount = 0

    private var toast: Toast? = null
    private var saveDialog: BaseDialog? = null
    /**
     * Set only after a sync has been sent; the `actionLD` observer ignores emissions while this is
     * false.
     */
    private var isSaving = false
    /**
     * Runs the 10-second save timeout; the `actionLD` observer cancels it when the save completes.
     */
    private var debouncer: Debouncer = Debouncer()
    private var baseLoadingDialog: BaseLoadingDialog? = null
    private var templateExportUtil: PhotoWallTemplateExportUtil? = null
    /**
     * Cached snapshot of `templateContainer`; every layout or photo change recycles it and sets it
     * to null, so the next `autoPreview` or `actionSave` captures a fresh one instead of reusing
     * it.
     */
    private var templateBm: Bitmap? = null
    /**
     * True after a type 1 or type 2 template is built; it lets preview and save go ahead with zero
     * custom frames.
     */
    private var isTemplateSelected = false
    /**
     * Key of the last template that `onSelect` applied in full; "DYNAMIC_1" switches preview, save
     * and cancel to per-frame images and the value 9002.
     */
    private var currentTemPlateKey: String? = null
    /**
     * Assigned only in the type 2 branch of `onSelect`, and dereferenced with `!!` whenever the
     * key is "DYNAMIC_1".
     */
    private var dynamicFrameViews: MutableList<ChessManView>? = null
    /**
     * Uses a MULTIPLY transfer mode, so `drawFramePattern` darkens the photo pixels underneath
     * instead of covering them.
     */
    private var mPaint: Paint? = null
    private var isDynamic = false
    /**
     * Sends the system back action through the same confirmation as the on-screen back button.
     */
    override fun onBackPressed() {
        backConfirm()
    }

    private fun backConfirm() {
        // Any placed frame or chosen photo needs a confirmation before leaving; with neither, the
        // preview is cancelled and the screen closes at once.
        if (addedPhotoFrameCount > 0 || addedPhotoCount > 0) {
            // Guard so that repeated back presses do not stack several dialogs.
            if (baseDialog != null && baseDialog!!.isShowing) {
                return
            }
            baseDialog = BaseDialog.Builder(this).setTitle(getString(R.string.exit_confirm_tip)).setDialogClickListener(object : BaseDialog.DialogClickListener {
                override fun onRightClick(baseDialog: BaseDialog) {
                    // Picks 9002 for the "DYNAMIC_1" template and 9001 for anything else, the same
                    // split that `autoPreview` and `actionSave` use.
                    val value = if ("DYNAMIC_1" == currentTemPlateKey) {
                        9002
                    } else {
                        9001
                    }
                    // Pairs with the `WallUtil.previewPhotoWall` calls in `autoPreview`, using the
                    // same value, before the activity finishes.
                    WallUtil.cancelPreviewPhotoWall(value)
                    baseDialog.dismiss()
                    finish()
                }

                override fun onLeftClick(baseDialog: BaseDialog) {
                    baseDialog.dismiss()
                }
            }).show()
        } else {
            val value = if ("DYNAMIC_1" == currentTemPlateKey) {
                9002
            } else {
                9001
            }
            WallUtil.cancelPreviewPhotoWall(value)
            finish()
        }
    }

    /**
     * The export util is created first because `initGuide` can reach `onSelect`, which posts
     * `autoPreview` and needs the util. The preference flags must also be read before `initGuide`,
     * since `setGuide` checks them.
     */
    override fun initView() {
        templateExportUtil = PhotoWallTemplateExportUtil(this)
        isCustomFirst = AppPreference.getInstance().firstOpenPhotoWall
        isDynamicFirst = AppPreference.getInstance().firstOpenDynamicPhotoWall
        mViewBind.btnBack.setOnClickListener { backConfirm() }
        mViewBind.btnSave.setOnClickListener(this)
        initTab()
        controlBottomDialog = PhotoFrameControlBottomDialog(this)
        controlBottomDialog!!.setOnBottomDialogClickListener(this)
        baseLoadingDialog = BaseLoadingDialog(this).setMode(BaseLoadingDialog.Mode.LOADING)
        initGuide()
        // Anti-aliasing and bitmap filtering smooth the frame pattern that `drawFramePattern`
        // draws onto the captured photo.
        mPaint = Paint().apply { isAntiAlias = true }
        mPaint!!.isFilterBitmap = true
        mPaint!!.xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
        setStatusBar()
    }

    /**
     * Lays the content out behind a transparent status bar. `ImmersionBar` then sets the status
     * and navigation bars to black.
     */
    private fun setStatusBar() {
        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        ImmersionBar.with(this@PhotoWallEditActivity)
            .statusBarColor(com.pelraren.zhushou.res.R.color.black)
            .navigationBarColor(com.pelraren.zhushou.res.R.color.black)
            .init()
    }

    /**
     * `intentExtra` runs first because it sets `isDynamic`, which the guide choice depends on. The
     * custom guide then steps from card 1 to 2 to 3, and the last custom card or the dynamic card
     * hides its overlay.
     */
    private fun initGuide() {
        intentExtra()
        mViewBind.customGuideCardStep1.setOnGuideOperateClickListener {
            mViewBind.llFirst.visibility = View.GONE
            mViewBind.llSecond.visibility = View.VISIBLE
            mViewBind.llThird.visibility = View.GONE
        }
        mViewBind.customGuideCardStep2.setOnGuideOperateClickListener {
            mViewBind.llFirst.visibility = View.GONE
            mViewBind.llSecond.visibility = View.GONE
            mViewBind.llThird.visibility = View.VISIBLE
        }
        mViewBind.customGuideCardStep3.setOnGuideOperateClickListener {
            // Storing false means later openings of the screen skip this guide.
            AppPreference.getInstance().firstOpenPhotoWall = false
            isCustomFirst = false
            mViewBind.flGuideView.visibility = View.GONE
            mViewBind.llFirst.visibility = View.GONE
            mViewBind.llSecond.visibility = View.GONE
            mViewBind.llThird.visibility = View.GONE
        }
        mViewBind.guideCardDynamic.setOnGuideOperateClickListener {
            AppPreference.getInstance().firstOpenDynamicPhotoWall = false
            isDynamicFirst = false
            mViewBind.flDynamicGuide.visibility = View.GONE
        }
    }

    /**
     * In dynamic mode the "DYNAMIC_1" template (type 2) is applied straight away and the frame
     * selector is hidden, so the user only fills that template's frames.
     */
    private fun intentExtra() {
        isDynamic = intent.getBooleanExtra(INTENT_KEY_IS_DYNAMIC, false)
        if (isDynamic) { //动效墙
            onSelect(2, "DYNAMIC_1")
            mViewBind.llSelectFrame.visibility = View.GONE
            mViewBind.tvTitle.setText(com.pelraren.zhushou.res.R.string.edit_photo_template)
        } else { //自定义墙
            mViewBind.llSelectFrame.visibility = View.VISIBLE
            mViewBind.tvTitle.setText(com.pelraren.zhushou.res.R.string.gm_wall_custom)
        }
        // Must come after `isDynamic` has been set above.
        setGuide()
    }

    private fun setGuide() {
        if (isDynamic) {
            if (isDynamicFirst) {
                mViewBind.flDynamicGuide.visibility = View.VISIBLE
            }
        } else {
            if (isCustomFirst) {
                mViewBind.flGuideView.visibility = View.VISIBLE
                mViewBind.llFirst.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Any `actionLD` emission during a save counts as completion, and the emitted value is not
     * inspected. It closes the loading dialog, cancels the timeout so its toast cannot appear, and
     * finishes the activity.
     */
    override fun initObserver() {
        GMWallManager.instance.actionLD.observe(
            this@PhotoWallEditActivity
        ) {
            if (isSaving) {
                isSaving = false
                baseLoadingDialog?.dismiss()
                debouncer.cancelTimer()
                finish()
                LogUtils.dTag("PhotoWallEditActivity"," 照片上传成功")
            }
        }
    }

    /**
     * Builds three template pages with indexes 0, 1 and 2, each reporting picks to `onSelect`. The
     * tab titles are added in the same order, so a tab position equals its page index. Swiping
     * updates the tab; a tab click jumps to the page without animation.
     */
    private fun initTab() {
        var templateSelectView: TemplateSelectView = TemplateSelectView(this, 0).apply {
            setSelectListener(this@PhotoWallEditActivity)
        }
        tabViews.add(templateSelectView)

        templateSelectView = TemplateSelectView(this, 1).apply {
            setSelectListener(this@PhotoWallEditActivity)
        }
        tabViews.add(templateSelectView)

        templateSelectView = TemplateSelectView(this, 2).apply {
            setSelectListener(this@PhotoWallEditActivity)
        }
        tabViews.add(templateSelectView)

        mViewBind.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                mViewBind.tabLayout.setSelectPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        pageAdapter = TemplatePageAdapter()
        mViewBind.viewPager.adapter = pageAdapter
        pageAdapter?.setData(tabViews)
        mViewBind.tabLayout.addTab(getString(com.pelraren.zhushou.res.R.string.oak_frame))
        mViewBind.tabLayout.addTab(getString(com.pelraren.zhushou.res.R.string.oils_frame))
        mViewBind.tabLayout.addTab(getString(com.pelraren.zhushou.res.R.string.white_wooden_frame))
        mViewBind.tabLayout.setTabClick(object : HorizontalTabLayout.TabClick {
            override fun onClickTab(pos: Int) {
                mViewBind.viewPager.setCurrentItem(pos, false)
            }
        })
    }

    /**
     * Opens the picker for one image: camera capture is allowed and GIFs are filtered out.
     * Cropping is locked to the aspect ratio cropX:cropY, which callers take from the frame's cell
     * counts. `isCropResize` is true only for dynamic (type 2) frames.
     */
    fun onAddPhoto(requestCode: Int, cropX: Int, cropY: Int, isCropResize: Boolean) {
        Matisse.from(this@PhotoWallEditActivity)
            .choose(MimeType.ofImage())
            .theme(com.pelraren.matisse.R.style.Matisse_Dracula)
            .maxSelectable(1)
            .capture(true, CaptureMode.Image)
            .spanCount(4)
            .isPhotoWallCrop(true)
            .withAspectRatio(cropX, cropY)
            .countable(true)
            .tagEnable(false)
            .addFilter(GifFilter())
            .originalEnable(false)
            .withCropResize(isCropResize, cropX, cropY)
            .forResult(requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picks the path in this order: capture result, then crop result, then the last entry of
        // the selected paths. With `maxSelectable(1)` that list normally holds a single path.
        // `requestCode` is not checked, so every successful result goes to `currentClickView`.
        if (resultCode == RESULT_OK) {
            var path: String? = null
            if (Matisse.obtainCaptureImageResult(data) != null) {
                path = Matisse.obtainCaptureImageResult(data)
            } else if (Matisse.obtainCropResult(data) != null) {
                path = Matisse.obtainCropResult(data)
            } else {
                val paths = Matisse.obtainSelectPathResult(data)
                for (p in paths) {
                    path = p
                }
            }
            // Frames built with a bundled image already carry a `photoPath` (the resource id as
            // text), so filling them does not raise the count.
            if (currentClickView?.photoPath.isNullOrEmpty()) {
                addedPhotoCount++
            }
            currentClickView?.photoPath = path
            // Marks the frame so that the next dynamic preview flags its image as new;
            // `autoPreview` clears the mark after sending.
            currentClickView?.isNewPhoto = true
            // For dynamic frames the photo is loaded circle-cropped at size 200, and the preview
            // is posted without waiting for the load. Other frames preview only in `onSuccess`, so
            // the snapshot includes the loaded photo.
            if (PhotoWallConfig.getTemPlateType(currentTemPlateKey) == 2) {
                currentClickView?.frameView?.let {
                    val url = "file://$path"
                    Coil.imageLoader(it.context).enqueue(
                        ImageRequest.Builder(it.context)
                            .data(url)
                            .target(it)
                            .transformations(CircleCropTransformation())
                            .size(200)
                            .build()
                    )
                }

                // The old snapshot no longer matches the frames, so it is dropped before the
                // preview recaptures.
                if (templateBm != null) {
                    templateBm?.recycle()
                    templateBm = null
                }
                // Posting defers the preview until the container's pending view work has run.
                mViewBind.templateContainer.post { autoPreview() }
            } else {
                currentClickView?.frameView?.let {
                    val url = "file://$path"
                    Coil.imageLoader(it.context).enqueue(
                        ImageRequest.Builder(it.context)
                            .data(url)
                            .target(it)
                            .listener(object : ImageRequest.Listener {
                                override fun onSuccess(
                                    request: ImageRequest,
                                    metadata: ImageResult.Metadata
                                ) {
                                    // Dropped here as well, because the snapshot has to be taken
                                    // after the new photo has loaded.
                                    if (templateBm != null) {
                                        templateBm?.recycle()
                                        templateBm = null
                                    }
                                    // frame type 3 lays the frame pattern over the photo
                                    if (currentClickView?.frameType == 3) {
                                        // Posted on the frame view so the mix reads the frame
                                        // after the loaded drawable has been applied.
                                        currentClickView?.frameView?.post { doMix() }
                                    }
                                    mViewBind.templateContainer.post { autoPreview() }
                                }

                                // A failed load leaves `photoPath` and `addedPhotoCount` already
                                // updated, but no preview is triggered.
                                override fun onError(request: ImageRequest, throwable: Throwable) {
                                }

                                override fun onStart(request: ImageRequest) {
                                }

                                override fun onCancel(request: ImageRequest) {

                                }
                            })
                            .build()
                    )
                }
            }
        }
    }

    /**
     * On API 26 and above it copies the on-screen window area of the tapped frame with
     * `PixelCopy`, then overlays the pattern on the copy. For a 300x200 frame at window position
     * (40,120) the rect is (40,120,340,320). Below 26 it draws the frame view into a bitmap
     * directly. Either way the result replaces the frame's image.
     */
    fun doMix() {
        val w = currentClickView?.frameView?.width ?: 0
        val h = currentClickView?.frameView?.height ?: 0
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val location = IntArray(2)
            currentClickView?.getLocationInWindow(location)
            val rect = Rect(
                location[0], location[1],
                location[0] + w, location[1] + h
            )
            // Runs asynchronously on the main looper, and only a SUCCESS result changes the frame;
            // otherwise the loaded photo stays.
            PixelCopy.request(window, rect, mBitmap, { copyResult ->
                if (copyResult == PixelCopy.SUCCESS) {
                    drawFramePattern(Canvas(mBitmap))
                    currentClickView?.frameView?.setImageBitmap(mBitmap)
                }
            }, Handler(Looper.getMainLooper()))
        } else {
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            val canvas = Canvas(bitmap)
            currentClickView?.frameView?.draw(canvas)
            drawFramePattern(canvas)
            currentClickView?.frameView?.setImageBitmap(bitmap)
        }
    }

    /**
     * Decodes the tapped frame's pattern resource on each call and draws it at the origin at its
     * decoded size with the MULTIPLY paint.
     */
    private fun drawFramePattern(canvas: Canvas) {
        val mixBmp =
            currentClickView?.let { BitmapFactory.decodeResource(resources, it.frameResId) }
        if (mixBmp != null) {
            canvas.drawBitmap(mixBmp, 0f, 0f, mPaint)// 图案画在截屏上  ！！！
        }
    }

    /**
     * Only the save button is routed here; the back button has its own lambda.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btn_save) {
            actionSave()
        }
    }

    /**
     * Checks run in this order: connection, wall capacity, frame content, and the button's enabled
     * state, which blocks repeat taps. The button stays disabled afterward: success finishes the
     * activity, and only the timeout enables it again.
     */
    private fun actionSave() {
        LogUtils.dTag("PhotoWallEditActivity.btnSave====", " mViewBind.btnSave.isEnabled = "+mViewBind.btnSave.isEnabled)
        if (!ToolManager.checkConnection()) return
        if (exceedCustomMaxNum()) return
        if (!isSaveEnable() || !mViewBind.btnSave.isEnabled) return

        mViewBind.btnSave.isEnabled = false

        // A snapshot that is still valid is reused, and the export util already holds it; only a
        // fresh capture is passed to `setPhoto`.
        if (templateBm == null) {
            templateBm = ChessManBuilder.pickBitmapFromChessBoard(mViewBind.templateContainer)
            templateExportUtil?.setPhoto(templateBm)
        }
        val wallInfo = GMWallManager.instance.getWallDataInfoMap("-1")["-1"]
        val currentSize = wallInfo?.baseInfoList?.size ?: 0
        val saveName = WallUtil.generateName()
        LogUtils.dTag("gmwall save name:$saveName current size:$currentSize")
        val photoPaths: MutableList<PhotoWallOperationBean.DynamicBean> = ArrayList()
        // In dynamic mode each frame contributes one image: its photo, or its frame resource image
        // if it has none. Every entry is flagged true, unlike the preview, which uses
        // `isNewPhoto`.
        if ("DYNAMIC_1" == currentTemPlateKey) { //动效
            for (chessManView in dynamicFrameViews!!) {
                val path = if (TextUtils.isEmpty(chessManView.photoPath)) {
                    PhotoWallUtil.save2Local(
                        null,
                        ImageUtils.generateImagePathByBitmap(
                            BitmapFactory.decodeResource(
                                resources,
                                chessManView.frameResId
                            )
                        )
                    )
                } else {
                    PhotoWallUtil.save2Local(null, chessManView.photoPath)
                }
                photoPaths.add(
                    PhotoWallOperationBean.DynamicBean(
                        PhotoWallUtil.transfer2WebPath(
                            path
                        ), true
                    )
                )
            }
            LogUtils.dTag("gmwall save dynamic photo:$photoPaths")
            WallUtil.syncPhotoWall(
                9002,
                saveName,
                photoPaths
            )
        } else { //普通照片墙
            // A static wall is sent as the single composed image from the export util.
            templateExportUtil?.let {
                photoPaths.add(
                    PhotoWallOperationBean.DynamicBean(
                        PhotoWallUtil.transfer2WebPath(
                            it.realPhotoWallPath()
                        ), true
                    )
                )
                LogUtils.dTag("gmwall save static photo:$photoPaths")
            }
            WallUtil.syncPhotoWall(
                9001,
                saveName,
                photoPaths
            )
        }
        // Set after the sync call so that the observer treats the next `actionLD` emission as this
        // save's result.
        isSaving = true
        baseLoadingDialog?.show()
        // If no `actionLD` emission arrives within 10000 ms, the dialog closes, a timeout toast
        // shows and saving can be retried.
        debouncer.debounce(10000L) {
            baseLoadingDialog?.dismiss()
            ToastUtils.showShort("处理超时，您的连接可能已经断开")
            isSaving = false
            mViewBind.btnSave.isEnabled=true
            LogUtils.dTag("PhotoWallEditActivity"," 照片上传超时")
        }

    }

    /**
     * Compares the number of entries in the "-1" wall info with `templateMaxCount`. With a maximum
     * of 10, a count of 10 blocks the save and 9 allows it. While a tip dialog is already showing,
     * no new one is built, but it still returns true.
     */
    private fun exceedCustomMaxNum(): Boolean {
        val infoWrapper = GMWallManager.instance.getWallDataInfoMap("-1")["-1"]
        val currentSize = infoWrapper?.baseInfoList?.size ?: 0
        if (currentSize >= PhotoWallManager.getInstance().templateMaxCount) {
            val tipStr =
                String.format(getString(com.pelraren.zhushou.res.R.string.add_beyond_max_pic_num), PhotoWallManager.getInstance().templateMaxCount)
            if (saveDialog == null || !saveDialog!!.isShowing) {
                saveDialog = BaseDialog.Builder(this)
                    .setTitle(tipStr)
                    .setDialogClickListener(object : BaseDialog.DialogClickListener {
                        override fun onCenterClick(baseDialog: BaseDialog?) {
                            baseDialog?.dismiss()
                        }
                    })
                    .showOnlyTip()
            }
            return true
        }
        return false
    }

    /**
     * Needs at least one custom frame or an applied template. For a type 3 key every custom frame
     * must also hold a photo: with 3 frames and 2 photos it shows `not_complete_all_frame` and
     * refuses.
     */
    private fun isSaveEnable(): Boolean {
        if (addedPhotoFrameCount <= 0 && !isTemplateSelected) {
            showToast(com.pelraren.zhushou.res.R.string.no_photo_frame)
            return false
        }
        if (PhotoWallConfig.getTemPlateType(currentTemPlateKey) == 3) {
            if (addedPhotoFrameCount <= 0) {
                showToast(com.pelraren.zhushou.res.R.string.no_photo_frame)
                return false
            }
            if (addedPhotoCount < addedPhotoFrameCount) {
                showToast(com.pelraren.zhushou.res.R.string.not_complete_all_frame)
                return false
            }
        }
        return true
    }

    /**
     * Does nothing until a frame or template exists. It mirrors `actionSave` but calls
     * `previewPhotoWall`, and dynamic entries carry `isNewPhoto`, which is reset afterward so the
     * next preview flags only frames changed since.
     */
    private fun autoPreview() {
        if ((addedPhotoFrameCount > 0 || isTemplateSelected)) {
            if (templateBm == null) {
                templateBm = ChessManBuilder.pickBitmapFromChessBoard(mViewBind.templateContainer)
                templateExportUtil?.setPhoto(templateBm)
            }
            val saveName = WallUtil.generateName()
            val photoPaths: MutableList<PhotoWallOperationBean.DynamicBean> = java.util.ArrayList()
            if ("DYNAMIC_1" == currentTemPlateKey) { //动效
                for (chessManView in dynamicFrameViews!!) {
                    val path  =  if (TextUtils.isEmpty(chessManView.photoPath)) {
                        PhotoWallUtil.save2Local(
                            null,
                            ImageUtils.generateImagePathByBitmap(BitmapFactory.decodeResource(resources, chessManView.frameResId))
                        )
                    } else {
                        PhotoWallUtil.save2Local(null, chessManView.photoPath)
                    }
                    photoPaths.add(
                        PhotoWallOperationBean.DynamicBean(PhotoWallUtil.transfer2WebPath(path), chessManView.isNewPhoto)
                    )
                }
                WallUtil.previewPhotoWall(9002, saveName, photoPaths)
                for (chessManView in dynamicFrameViews!!) {
                    chessManView.isNewPhoto = false
                }
            } else { //普通照片墙
                templateExportUtil?.let {
                    photoPaths.add(
                        PhotoWallOperationBean.DynamicBean(PhotoWallUtil.transfer2WebPath(it.realPhotoWallPath()), true)
                    )
                }
                WallUtil.previewPhotoWall(9001, saveName, photoPaths)
            }
        }
    }

    /**
     * Cancels the previous toast so a rapid series of messages shows only the latest one.
     */
    private fun showToast(stringId: Int) {
        if (toast != null) toast!!.cancel()
        toast = Toast.makeText(this, stringId, Toast.LENGTH_LONG)
        toast?.setGravity(Gravity.CENTER, 0, 0)
        toast?.show()
    }

    override fun onStop() {
        super.onStop()
        if (isFinishing) {

        }
    }

    /**
     * Dismisses the bottom dialog and drops the reference so that it is not left attached to the
     * finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (controlBottomDialog != null) {
            controlBottomDialog?.dismiss()
            controlBottomDialog = null
        }
    }

    /**
     * Type 3 adds custom frames to the current layout, first clearing a template if it holds no
     * photos. Type 1 replaces the layout with a static template and type 2 with a dynamic one.
     * When content exists, a confirm dialog resets the counters and calls this again. The key is
     * stored and the preview posted only when a branch runs to the end.
     */
    override fun onSelect(type: Int, key: String) {
        val chessSize = mViewBind.templateContainer.cellSize
        val list = PhotoWallConfig.getFrameDataList(key, chessSize)
        when (type) {
            3 -> {
                // Moving from a template to custom frames discards it: with photos present the
                // user is asked first, otherwise the container is cleared silently.
                if (isTemplateSelected) {//已选择模板或者动效模板
                    if (addedPhotoCount > 0) {
                        resetTemplateConfirm(type, key)
                        return
                    } else {
                        mViewBind.templateContainer.resetAllArea()
                        isTemplateSelected = false
                    }
                }
                for (data in list) {
                    val chessManView = ChessManBuilder.buildPicFrame(
                        this, mViewBind.templateContainer, data.getxCell(), data.getyCell()
                    ) {
                        if (templateBm != null) {
                            templateBm?.recycle()
                            templateBm = null
                        }
                        autoPreview()
                    }
                    // A null view means the frame could not be placed. Frames built earlier in
                    // this loop stay and are counted, but the key and preview are not updated on
                    // this early return.
                    if (chessManView != null) {
                        addedPhotoFrameCount++
                        if (templateBm != null) {
                            templateBm?.recycle()
                            templateBm = null
                        }
                        buildPhotoFrameImageView(chessManView, data, type)
                    } else {
                        if (baseDialog != null && baseDialog!!.isShowing) {
                            return
                        }
                        baseDialog = BaseDialog.Builder(this)
                            .setTitle(getString(R.string.can_nor_add_frame_tips))
                            .setDialogClickListener(object : BaseDialog.DialogClickListener {
                                override fun onCenterClick(baseDialog: BaseDialog) {
                                    baseDialog.dismiss()
                                }
                            })
                            .showOnlyTip()
                        return
                    }
                }
            }
            1 -> {
                // Custom frames are checked before photos: the custom reset zeroes both counters,
                // while the template reset only clears the photo count.
                if (addedPhotoFrameCount > 0) {
                    resetCustomizeTemplateConfirm(type, key)
                    return
                } else if (addedPhotoCount > 0) {
                    resetTemplateConfirm(type, key)
                    return
                }
                mViewBind.templateContainer.resetAllArea()
                if (templateBm != null) {
                    templateBm?.recycle()
                    templateBm = null
                }
                for (data in list) {
                    val chessManView = ChessManBuilder.buildStaticTemplate(
                        this, mViewBind.templateContainer, data.getxCell(), data.getyCell(),
                        data.fromX, data.fromY
                    )
                    buildPhotoFrameImageView(chessManView, data, type)
                }
                isTemplateSelected = true
            }
            2 -> {
                if (addedPhotoFrameCount > 0) {
                    resetCustomizeTemplateConfirm(type, key)
                    return
                } else if (addedPhotoCount > 0) {
                    resetTemplateConfirm(type, key)
                    return
                }
                mViewBind.templateContainer.resetAllArea()
                dynamicFrameViews = ChessManBuilder.buildDynamicTemplate(
                    this, mViewBind.templateContainer, PhotoWallConfig.getDynamicList(key)
                )
                // Each size entry is split on commas and its first part is used, falling back to
                // 200 when there is no entry. An entry "180,240" gives 180, so the frame data gets
                // 540; a missing entry gives 600.
                val sizeList = GMWallManager.instance.getSizeList(9002)
                if (sizeList != null) {
                    for (i in 0 until (dynamicFrameViews?.size ?: 0)) {
                        val whStr: Int = if (i < sizeList.size) {
                            val wh = sizeList[i].split(",")
                            if (wh.isNotEmpty()) wh[0].toInt() else 200
                        } else {
                            200
                        }
                        val data = PhotoFrameData(4, PhotoWallConfig.getDynamicList(key)[i].resId, whStr * 3)
                        // This index becomes the picker request code when the frame is tapped.
                        data.index = i
                        buildPhotoFrameImageView(dynamicFrameViews!![i], data, type)
                    }
                }
                isTemplateSelected = true
            }
        }
        // Recorded before the posted preview so that `autoPreview` takes the branch for the new
        // template.
        currentTemPlateKey = key
        mViewBind.templateContainer.post { autoPreview() }
    }

    /**
     * The frame resource is the background, and the photo is drawn inside the padding, passed as
     * left=x, top=x, right=y, bottom=y. `frameResId` and `frameType` are stored on the view for
     * `doMix`, `drawFramePattern` and the save. An `imgRes` other than -1 preloads a bundled image
     * and sets `photoPath` to its id text.
     */
    private fun buildPhotoFrameImageView(chessManView: ChessManView, frameData: PhotoFrameData, type: Int) {
        val frameView = ImageView(this@PhotoWallEditActivity)
        val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        frameView.setBackgroundResource(frameData.frameRes)
        frameView.layoutParams = lp
        frameView.setPadding(
            frameData.getxPhotoPadding(), frameData.getxPhotoPadding(),
            frameData.getyPhotoPadding(), frameData.getyPhotoPadding()
        )
        chessManView.addView(frameView)
        chessManView.frameView = frameView
        chessManView.frameResId = frameData.frameRes
        chessManView.frameType = frameData.type
        if (frameData.imgRes != -1) { //自带照片
            chessManView.photoPath = frameData.imgRes.toString()
            frameView.setImageResource(frameData.imgRes)
            frameView.scaleType = ImageView.ScaleType.FIT_XY
        }
        // Custom frames open the choose/delete dialog. Template frames open the picker directly,
        // guarded against fast double taps, and use resize cropping only for dynamic (type 2)
        // frames.
        chessManView.setOnClickListener {
            currentClickView = chessManView
            if (type == 3) { //自定义显示控制选择框
                controlBottomDialog?.show()
            } else { //模板，默认进入相册选择
                if (!AllUtils.instance.isFastDoubleClick()) {
                    onAddPhoto(
                        frameData.index,
                        frameData.getxCell(),
                        frameData.getyCell(),
                        type == 2
                    )
                }
            }
        }
    }

    /**
     * On confirm both counters are zeroed, so the repeated `onSelect` passes its guards and clears
     * the container before building.
     */
    private fun resetCustomizeTemplateConfirm(type: Int, key: String) {
        if (baseDialog != null && baseDialog!!.isShowing) {
            return
        }
        baseDialog = BaseDialog.Builder(this)
            .setTitle(getString(R.string.reset_custom_tip))
            .setRightText(getString(R.string.reset))
            .setDialogClickListener(object : BaseDialog.DialogClickListener {
                override fun onRightClick(dialog: BaseDialog) {
                    addedPhotoFrameCount = 0
                    addedPhotoCount = 0
                    onSelect(type, key)
                    dialog.dismiss()
                }

                override fun onLeftClick(baseDialog: BaseDialog) {
                    baseDialog.dismiss()
                }
            }).show()
    }

    /**
     * Only the photo count is zeroed; the repeated `onSelect` still clears the container, or the
     * template for type 3, before building.
     */
    private fun resetTemplateConfirm(type: Int, key: String) {
        if (baseDialog != null && baseDialog!!.isShowing) {
            return
        }
        baseDialog = BaseDialog.Builder(this)
            .setTitle(getString(R.string.reset_template_tip))
            .setRightText(getString(R.string.reset))
            .setDialogClickListener(object : BaseDialog.DialogClickListener {
                override fun onRightClick(dialog: BaseDialog) {
                    addedPhotoCount = 0
                    onSelect(type, key)
                    dialog.dismiss()
                }

                override fun onLeftClick(baseDialog: BaseDialog) {
                    baseDialog.dismiss()
                }
            }).show()
    }

    /**
     * Index 0 picks a photo with request code 12, at the cell aspect ratio and without resize. Any
     * other index deletes the tapped frame after confirmation.
     */
    override fun onItemClick(index: Int) {
        when (index) {
            0 -> { //选择照片
                if (currentClickView == null) return
                currentClickView?.chessManBean?.let { chessMan ->
                    onAddPhoto(12, chessMan.getxCell(), chessMan.getyCell(), false)
                    return
                }
            }

            else -> { //删除
                if (baseDialog != null && baseDialog!!.isShowing) {
                    return
                }
                baseDialog = BaseDialog.Builder(this)
                    .setTitle(getString(R.string.delete_photo_frame_confirm_tip))
                    .setDialogClickListener(object : BaseDialog.DialogClickListener {
                        override fun onRightClick(dialog: BaseDialog) {
                            // The photo count goes down only for a frame that had a photo,
                            // mirroring the rule for raising it.
                            if (!TextUtils.isEmpty(currentClickView?.photoPath)) {
                                addedPhotoCount--
                            }
                            currentClickView?.deleteChessMan()
                            currentClickView = null
                            addedPhotoFrameCount--
                            dialog.dismiss()
                            if (templateBm != null) {
                                templateBm?.recycle()
                                templateBm = null
                            }
                            mViewBind.templateContainer.post { autoPreview() }
                        }

                        override fun onLeftClick(baseDialog: BaseDialog) {
                            baseDialog.dismiss()
                        }
                    }).show()
                return
            }
        }
    }

    /**
     * Pages are the prebuilt views, added and removed as the same instances. `POSITION_NONE` makes
     * the pager rebuild every page after `notifyDataSetChanged`.
     */
    inner class TemplatePageAdapter : PagerAdapter() {
        private var list: List<View> = ArrayList()

        fun setData(list: List<View>) {
            this.list = list
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return list.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(list[position])
            return list[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }

    /**
     * `start` puts the dynamic flag into the intent under this key, and `intentExtra` reads it
     * back, defaulting to false.
     */
    companion object {
        const val INTENT_KEY_IS_DYNAMIC = "INTENT_KEY_IS_DYNAMIC"
        fun start(context: Context, isDynamic: Boolean) {
            val intent = Intent(context, PhotoWallEditActivity::class.java)
            intent.putExtra(INTENT_KEY_IS_DYNAMIC, isDynamic)
            context.startActivity(intent)
        }
    }
}

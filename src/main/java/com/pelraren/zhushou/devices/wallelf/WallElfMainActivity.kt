/*
 * Shows the user's wall elf materials in a three-column grid, or an empty instruction view when
 * there are none, and lets the user pick or shoot a photo to upload as a new elf. Material lists
 * arrive through the WallElfManager observer in initObserver, which orders them and either calls
 * showEmptyView or fills the view model's list and the adapter. The camera button passes a
 * read-storage permission check before opening Matisse, and its result returns in onActivityResult
 * and is routed to the upload page. The isFinish flag is set in onStop and cleared in onCreate and
 * onResume, and it gates the global finishTag observer. A global in-elf-page flag is set on create
 * and cleared on back press and on the return button.
 */
package com.pelraren.zhushou.devices.wallelf

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.compat.util.BarUtils
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.frame.base.utils.ThreadPoolManager
import com.pelraren.frame.base.activity.BaseVmVbActivity
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.utils.MediaPermissionUtils
import com.pelraren.frame.base.widget.pop.PopMenu
import com.pelraren.matisse.CaptureMode
import com.pelraren.matisse.Matisse
import com.pelraren.matisse.MimeType
import com.pelraren.matisse.filter.GifFilter
import com.pelraren.permissionx.PermissionX
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.LayoutWallElfItemLinearBinding
import com.pelraren.zhushou.devices.databinding.LayoutWallElfMainBinding
import com.pelraren.zhushou.devices.gmwall.WallUtil
import com.pelraren.zhushou.devices.wallelf.bean.ElfMaterial

class WallElfMainActivity : BaseVmVbActivity<WallElfViewModel, LayoutWallElfMainBinding>(),
    BaseListAdapter.OnClickItemViewListener<BaseItem<WallElfBean>, LayoutWallElfItemLinearBinding> {
    /**
     * True only between onStop and the next onResume; while true, a finishTag change closes this
     * page.
     */
    private var isFinish = false
    @JvmField
    var showCameraIcon = true
    @JvmField
    var showElfSpecification = false
    private var pop: PopMenu? = null
    private lateinit var wallElfAdapter: WallElfImgAdapter
    /**
     * The adapter is built and given its click listener before initAdapter attaches it to the
     * grid.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wallElfAdapter = WallElfImgAdapter(this)
        wallElfAdapter.setOnClickItemViewListener(this)
        // Cleared again only by onBackPressed and the title bar return button.
        App.getGlobalInstance().setIsInElfPage(true)
        refreshData()
        initAdapter()
        isFinish = false
    }

    override fun initView() {

        // Injection runs first so that the extras have set showCameraIcon before it is checked.
        ARouter.getInstance().inject(this)
        if (!showCameraIcon) {
            findViewById<RelativeLayout>(R.id.take_photo_img).visibility = View.GONE
        }

        (mViewBind.title.layoutParams as ViewGroup.MarginLayoutParams).topMargin += BarUtils.getStatusBarHeight()
        // Pushes the title below the status bar so it is not drawn under it.
        BarUtils.setStatusBarLightMode(this, false)
        buildTxt()
        initClickListener()
    }

    private fun updateBgImage() {
        // Makes the background image a square as wide as the screen, then pulls the text fragment
        // up over its lower part. For example, a width of 1080 px gives a top margin of -288 px.
        val screenWidth = WallElfUtil.getScreenWidth(this)
        val layoutParams = mViewBind.elfBgImg.layoutParams
        layoutParams.width = screenWidth
        layoutParams.height = screenWidth
        mViewBind.elfBgImg.layoutParams = layoutParams
        val elfTextFg: Fragment? = supportFragmentManager.findFragmentById(R.id.elf_text_fg)
        if (elfTextFg != null) {
            // The fragment's view may not exist yet, in which case only the image is resized.
            val view: View? = elfTextFg.view
            if (view != null) {
                val elfTextLayoutParams = view.layoutParams
                (elfTextLayoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    elfTextLayoutParams.leftMargin,
                    -(screenWidth * 0.26666666666666666).toInt(),
                    elfTextLayoutParams.rightMargin,
                    elfTextLayoutParams.bottomMargin
                )
                view.layoutParams = elfTextLayoutParams
            }
        }
    }

    private fun showEmptyView() {
        mViewBind.llEmpty.visibility = View.VISIBLE
        mViewBind.llExist.visibility = View.GONE
        mViewBind.title.setBackgroundColor(0xffffff)
        updateBgImage()
        // In specification mode the camera button is hidden along with the grid.
        if (showElfSpecification) {
            mViewBind.takePhotoImg.visibility = View.GONE
        }
        WallUtil.requestTVData()
    }

    private fun showDataView(dataList: List<ElfMaterial>) {
        mViewBind.llEmpty.visibility = View.GONE
        mViewBind.llExist.visibility = View.VISIBLE
        mViewBind.title.setBackgroundColor(resources.getColor(R.color.black))
        mViewBind.icIconMore.visibility = View.VISIBLE
        initAdapterData(dataList)
    }

    override fun initObserver() {
        WallElfManager.instance.observeWallElfDataOperationInfo(
            this
        ) {
            // Specification mode always shows the empty view, whatever data arrives. Otherwise,
            // non-default materials are listed first and defaults after them. For example, [A
            // default, B, C] becomes [B, C, A]. A list holding only defaults counts as empty, so
            // defaults are never shown on their own.
            if (showElfSpecification || it.dataList.isNullOrEmpty()) {
                showEmptyView()
            } else {
                val defaultList = ArrayList<ElfMaterial>()
                val noDefaultList = ArrayList<ElfMaterial>()

                for (elfMaterial in it.dataList) {
                    if (elfMaterial.isDefault) {
                        defaultList.add(elfMaterial)
                    } else {
                        noDefaultList.add(elfMaterial)
                    }
                }

                if (noDefaultList.isEmpty()) {
                    showEmptyView()
                } else {
                    showDataView(noDefaultList + defaultList)
                }
            }


        }
        (App.getGlobalInstance().mViewData.finishTag).observe(this,
            Observer<String?> {
                // LiveData delivers only while this activity is started, so this finishes the page
                // only when an update arrives after onStop and before the next onResume.
                if (isFinish) {
                    finish()
                }
            })
    }

    private fun refreshData() {
        val dataList = ArrayList<ElfMaterial>()
        // Asks for a refresh of the elf list, starting from an empty list; the result is not read
        // here.
        WallElfUtil.doAction(WallElfManager.REFRESH_ELF, dataList)
    }

    override fun onResume() {
        super.onResume()
        // Disarms the finishTag observer while the page is in front. A finishTag set while it was
        // stopped is delivered on start, before this, and still finishes it.
        isFinish = false
    }

    override fun onStop() {
        super.onStop()
        // Arms the finishTag observer so that a finish request made while the page is hidden
        // closes it.
        isFinish = true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Clears the global flag that onCreate set, matching the return button in
        // initClickListener.
        App.getGlobalInstance().setIsInElfPage(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // The work runs on a pool thread, so the failure toast has to be posted back with
            // runOnUiThread.
            ThreadPoolManager.getThreadPoolProxy().execute {
                // The request code is the one passed to Matisse in addElfPic.
                if (requestCode == WallElfFailDialog.REQUEST_CODE_ELF_TAKE_PHOTO) {
                    val filePath = FileUtils.getPhotoFilePath(data)
                    Log.d(TAG, "getPhotoFilePath: filePath= $filePath")
                    // An empty path means no usable photo came back, so the user gets a toast
                    // instead of the upload page. A valid path opens the upload page with status
                    // WAITUPLOAD.
                    if (filePath.isNotEmpty()) {
                        ARouter.getInstance()
                            .build("/DEVICES/WallElfUploadActivity")
                            .withString("imagePath", filePath)
                            .withInt("status", WAITUPLOAD).navigation()
                    } else {
                        runOnUiThread { WallElfUtil.toastInfo(this@WallElfMainActivity, "照片获取失败") }
                    }
                }
            }
        }
    }

    private fun initAdapter() {
        // Three vertical columns, not reversed.
        val mGridLayoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        mViewBind.rvElfList.layoutManager = mGridLayoutManager
        mViewBind.rvElfList.adapter = wallElfAdapter
    }

    private fun initAdapterData(dataList: List<ElfMaterial>) {
        // The shared list is rebuilt from scratch on every update, so old entries never survive a
        // refresh. The full redraw that follows repaints every cell even when submitList finds no
        // change.
        mViewModel.wallElfInfoList.clear()
        dataList.forEach {
            val bean = WallElfBean(
                it.id,
                it.isDefault,
                it.originImageUrl,
                it.jumpAnimeUrl,
                it.runAnimeUrl,
                false
            )
            mViewModel.wallElfInfoList.add(BaseItem(bean))
        }
        wallElfAdapter?.submitList(mViewModel.wallElfInfoList)
        wallElfAdapter?.notifyDataSetChanged()
    }

    private fun buildTxt() {
        // The image span covers indices 3 to 5 of the text, which are the two characters between
        // the spaces, so a 40 by 40 px camera icon replaces that word.
        val tvContent = findViewById<View>(R.id.content) as TextView
        val builder =
            SpannableString("点击 图标 上传或者拍摄角色图片，需要满足以下要求：")
        //创建图片Drawable
        val drawable = resources.getDrawable(R.mipmap.camera)
        //设置图片边界
        drawable.setBounds(0, 0, 40, 40)
        val span = ImageSpan(drawable, ImageSpan.ALIGN_CENTER)
        builder.setSpan(span, 3, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tvContent.text = builder
    }

    private fun initClickListener() {
        mViewBind.ivReturnTitleBar.setOnClickListener {
            App.getGlobalInstance().setIsInElfPage(false)
            finish()
        }
        mViewBind.takePhotoImg.setOnClickListener {
            // The file chooser opens only after read permission is confirmed.
            checkPermission {
                addElfPic()
            }
        }
        mViewBind.icIconMore.setOnClickListener {
            showPop()
        }
    }

    private fun showPop() {
        // Any open menu is dismissed before a new one is shown, so at most one is visible. The
        // offsets are rounded to the nearest pixel; for example, at density 3.0 they come to 48
        // and 162 px.
        pop?.dismiss()
        // offsets converted from dp to px
        pop = PopMenu(
            0,
            (App.getInstance().resources.displayMetrics.density * 16 + 0.5f).toInt(),
            (App.getInstance().resources.displayMetrics.density * 54 + 0.5f).toInt()
        ).also {
            it.show(this.supportFragmentManager, "PopMenu")
        }

        pop?.setData(mViewModel.getPopMenuData())
        // The clicked object is the item's index in getPopMenuData. Index 0 opens the edit page.
        // Index 1 opens the WallElfActivity route with showCameraImg false and
        // showElfSpecification true. Any other value only dismisses the menu.
        pop?.setOnItemClick { _, obj ->
            when (obj as Int) {
                0 -> {
                    ARouter.getInstance().build("/DEVICES/WallElfEditActivity")
                        .navigation(this)
                }

                1 -> {
                    ARouter.getInstance().build("/DEVICES/WallElfActivity")
                        .withBoolean("showCameraImg", false)
                        .withBoolean("showElfSpecification", true)
                        .navigation(this)
                }
            }
            pop?.dismiss()
        }
    }

    private fun addElfPic() {
        // Only one still image can be chosen, GIFs are filtered out, and the camera is offered in
        // the grid. The request code is the one onActivityResult checks.
        Matisse.from(this as Activity?)
            .choose(MimeType.ofImage())
            .countable(true)
            .maxSelectable(1)
            .capture(true, CaptureMode.Image)
            .spanCount(4)
            .tagEnable(false)
            .addFilter(GifFilter())
            .originalEnable(false)
            .forResult(WallElfFailDialog.REQUEST_CODE_ELF_TAKE_PHOTO)
    }

    private fun checkPermission(access: () -> Unit) {
        // When read access is already granted, the action runs at once with no dialog.
        if (!MediaPermissionUtils.isReadGranted(this, false)) {
            showPermissionDialog(access)
        } else {
            access()
        }
    }

    private fun showPermissionDialog(access: () -> Unit) {
        // Declining this dialog does nothing, so the action is dropped.
        MaterialDialog.Builder(this)
            .title("“极米”想要使用读写存储权限")
            .content("选取照片需要您授权读写存储权限，是否开启？")
            .negativeText("不允许")
            .negativeColorRes(com.pelraren.zhushou.layout.R.color.black)
            .positiveText("允许")
            .positiveColorRes(com.pelraren.zhushou.layout.R.color.blue_2E91FD)
            .onPositive { _, _ ->
                PermissionX.init(this)
                    .permissions(MediaPermissionUtils.readPermissionList(false))
                    .onExplainRequestReason { _, _ ->
                        ToastUtils.showShort("没有权限，无法使用该功能")
                    }
                    .onForwardToSettings { _, _ ->
                        showSettingDialog()
                    }
                    .request { allGranted, _, _ ->
                        if (allGranted || MediaPermissionUtils.isReadGranted(this, false))
                            // The second check lets the action run when read access ends up
                            // granted even though not every requested permission was.
                            access()
                    }
            }
            .show()
    }

    private fun showSettingDialog() {
        MaterialDialog.Builder(this)
            .title("申请权限")
            .content("您未开启相关权限，请到设置页面开启")
            .negativeText("我知道了")
            .negativeColorRes(com.pelraren.zhushou.layout.R.color.black)
            .positiveText("去设置")
            .positiveColorRes(com.pelraren.zhushou.layout.R.color.blue_2E91FD)
            .onPositive { _, _ -> routeToSetting() }
            .show()
    }

    private fun routeToSetting() {
        val uri = Uri.parse("package:$packageName")
        // Opens this app's system details page, where the user can grant the permission by hand.
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri))

    }

    companion object {

        const val TAG = "WallElfMainActivity"
        /**
         * The two values passed as "status" to the upload page: WAITUPLOAD for a newly picked
         * local photo, DONE for an existing material opened from the grid.
         */
        const val WAITUPLOAD = 1
        const val DONE = 2
    }

    override fun onClickItemView(
        viewBing: LayoutWallElfItemLinearBinding,
        item: BaseItem<WallElfBean>,
        position: Int
    ) {
        // Passes the item's three image URLs and id so the upload page can show an existing elf
        // without re-uploading.
        ARouter.getInstance()
            .build("/DEVICES/WallElfUploadActivity")
            .withString("imagePath", item.data.runAnimeUrl)
            .withString("originalImagePath", item.data.originImageUrl)
            .withString("jumpImagePath", item.data.jumpAnimeUrl)
            .withInt("elfID", item.data.id)
            .withInt("status", DONE).navigation()
    }
}

/*
 * Hosts a shared EditorLayout for writing an article and wires its cover, image, video and topic
 * callbacks to media pickers and the activity-scoped PublishDynamicViewModel. initView injects the
 * route arguments, moves the editor into its container, seeds the view model and registers
 * listeners; each draft emission then redraws the editor. Picker results come back through
 * onActivityResult, are parsed on a pool thread by FileUtils.handleData, and are applied to the
 * view model and editor by posting to editLayout. The publish button checks login, cover, title
 * and content in that order before publishing, sending an "edit_articles" result and popping back.
 * Leaving the view cancels the view model's loop save job and saves drafts on an IO coroutine.
 */
package com.pelraren.zhushou.community.publish

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.frame.base.utils.ThreadPoolManager
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.needToLogin
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.ext.fragment.showDialog
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.frame.base.utils.MediaPermissionUtils
import com.pelraren.matisse.CaptureMode
import com.pelraren.matisse.Matisse
import com.pelraren.matisse.MimeType
import com.pelraren.matisse.bean.MediaData
import com.pelraren.matisse.filter.GifFilter
import com.pelraren.matisse.ui.EditPhotoActivity
import com.pelraren.matisse.ui.VideoActivity
import com.pelraren.permissionx.PermissionX
import com.pelraren.utils.ext.launchIO
import com.pelraren.zhushou.community.databinding.FragmentWriteArticleBinding
import com.pelraren.zhushou.community.publish.entity.ParagraphData
import com.pelraren.zhushou.community.publish.entity.TObject
import com.pelraren.zhushou.community.publish.widget.EditPanel
import com.pelraren.zhushou.community.publish.widget.EditorLayout
import com.pelraren.zhushou.community.publish.widget.ParagraphAdapter
import com.pelraren.zhushou.community.toolbar.ToolBarPublishFragment
import com.pelraren.zhushou.devices.wallelf.FileUtils
import com.pelraren.zhushou.layout.R
import kotlinx.coroutines.MainScope

class WriteArticleFragment : BaseVbFragment<FragmentWriteArticleBinding>() {

    private lateinit var toolBarFragment: ToolBarPublishFragment

    @JvmField
    var data: String? = null

    @JvmField
    var articleData: String? = null

    /**
     * Receives parsed cover picks; only its first element is handed to the view model.
     */
    private val coverFileList: MutableList<MediaData> = arrayListOf()
    /**
     * Scratch list shared by the tag, image and video-cover flows: it is set to the tapped image
     * or video before the tag editor or cover dialog opens, and picker results are written into
     * it.
     */
    var tempFiles: MutableList<MediaData> = arrayListOf()
    private val mViewModel: PublishDynamicViewModel by activityViewModels()

    override fun isInsetsSystemWindow(): Boolean {
        return true
    }

    override fun initView() {
        // Fills data and articleData from the fragment arguments, which must happen before
        // initArticleData reads them below.
        ARouter.getInstance().inject(this)
        toolBarFragment = childFragmentManager.findFragmentById(R.id.tool_bar_fragment) as ToolBarPublishFragment
        toolBarFragment.updateTitle(getString(R.string.edit_article))
        editLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        (editLayout.parent as? ViewGroup)?.removeView(editLayout)
        mViewBind.editLayoutContainer.addView(editLayout)
        // Missing arguments become empty strings, so the view model always receives non-null
        // values.
        mViewModel.initArticleData("ARTICLE_CONTENT", articleData ?: "", data ?: "")
        initListener()
        initObserver()
    }

    private fun publish() {
        mViewModel.publishDynamic()
    }

    fun initObserver() {
        mViewModel.mViewData.readDraftLiveData.observe(viewLifecycleOwner) {
            editLayout.refresh()
        }
    }

    private fun initListener() {

        editLayout.setOnCoverClickListener(object : ParagraphAdapter.OnArticlePicClickListener {

            override fun onCoverAdd() {
                checkPermission {
                    addCover()
                }
            }

            // The tag editor is opened with tempFiles holding only the tapped image, or nothing
            // when data is null.
            override fun onImageClick(position: Int, data: MediaData?) {
                tempFiles.clear()
                data?.let { tempFiles.add(it) }
                viewImgAndAddTags(position)
            }
        })

        editLayout.setOnPanelClickListener(object : EditPanel.OnPanelClickListener {
            override fun onImgClick() {
                checkPermission {
                    chooseImages()
                }
            }

            override fun onTopicClick() {
                clickTopic()
            }

            override fun onKeyboardClick(isShow: Boolean) {
                // The soft keyboard is hidden whatever isShow says, using the activity's decor
                // view token; nothing happens if the service or the activity is unavailable.
                val im: InputMethodManager? = App.instance.getSystemService(Context.INPUT_METHOD_SERVICE)?.let {
                    it as? InputMethodManager
                }
                im?.hideSoftInputFromWindow(activity?.window?.decorView?.windowToken, 0)
            }

            override fun onVideoClick(data: ParagraphData) {
                tempFiles.clear()
                tempFiles.add(data.mediaData)
                previewVideoAction(data)
            }
        })

        toolBarFragment.setRightTitleOnClickListener {
            // Checks run in order (login, cover, title, content), and the first failure shows a
            // toast and stops, so publishing never starts with an incomplete article.
            if (needToLogin(this, "community_home_publish")) return@setRightTitleOnClickListener
            if (!mViewModel.hasCover()) {
                ToastUtils.showShort("请添加封面")
                return@setRightTitleOnClickListener
            }
            if (!mViewModel.hasTitle()) {
                ToastUtils.showShort("请输入标题")
                return@setRightTitleOnClickListener
            }
            if (!mViewModel.hasContent()) {
                ToastUtils.showShort("请添加内容")
                return@setRightTitleOnClickListener
            }
            publish()
            // The empty Bundle only signals listeners under "edit_articles" that publishing was
            // started.
            setFragmentResult("edit_articles", Bundle())
            popBackStack()
        }
    }

    private fun previewVideoAction(data: ParagraphData) {
        // showDialog may return null, in which case no cover or play listeners are attached.
        val dialog = showDialog("/COMMUNITY/VideoCoverDialog")?.let {
            it as VideoCoverDialog
        }
        dialog?.let { videoCoverDialog ->
            videoCoverDialog.setOnVideoCoverListener {
                setVideoCover(data)
            }
            videoCoverDialog.setOnVideoPlayListener {
                data.mediaData?.filePath?.let { url ->
                    playVideo(url)
                }
            }
        }
    }

    /**
     * Remembers which video awaits a cover, because the picker result arrives later in
     * onActivityResult, where its preview fields are filled in.
     */
    private var currentSetVideoCover: MediaData? = null

    private fun setVideoCover(data: ParagraphData) {
        currentSetVideoCover = data.mediaData
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .maxSelectablePerMediaType(MAX_SIZE_SET_VIDEO_COVER, 1)
            .capture(true, CaptureMode.All)
            .spanCount(4)
            .addFilter(GifFilter())
            .countable(true)
            .originalEnable(true)
            .forResult(REQUEST_CODE_SET_VIDEO_COVER)
    }

    private fun playVideo(url: String) {
        val intent = Intent(App.instance, VideoActivity::class.java)
        intent.putExtra("KEY_VIDEO_URL", url.replace("file://", ""))
        startActivity(intent)
    }

    private fun clickTopic() {
        openFragment(null, "/COMMUNITY/AddTopicFragment")
        // The listener removes itself on its first result, so each tap adds at most one topic; a
        // result with an empty id or name is ignored.
        setFragmentResultListener("addTopicKey") { requestKey, result ->
            if ("addTopicKey".equals(requestKey)) {
                clearFragmentResultListener("addTopicKey")
                val topicId = result.getString("topicId")
                val topicName = result.getString("topicName")
                if (!topicId.isNullOrEmpty() && !topicName.isNullOrEmpty()) {
                    val topic = TObject()
                    topic._id = topicId
                    topic.name = topicName
                    mViewModel.addTopic(topic)
                    editLayout.addTopic()
                }
            }
        }
    }

    private fun checkPermission(callback: () -> Unit) {
        // Runs the action at once when media read access is already granted; otherwise it runs
        // only after the request below succeeds.
        if (MediaPermissionUtils.isReadGranted(App.instance, true)) {
            callback.invoke()
        } else {
            showPermissionDialog(callback)
        }
    }

    private fun showPermissionDialog(callback: () -> Unit) {
        activity?.run {
            PermissionX.init(this)
                .permissions(MediaPermissionUtils.readPermissionList(true))
                .onExplainRequestReason { _, _ ->
                    ToastUtils.showShort("没有权限，无法使用该功能")
                }
                .onForwardToSettings { _, _ ->
                    showSettingDialog()
                }
                .request { allGranted, _, _ ->
                    if (allGranted || MediaPermissionUtils.isReadGranted(this, true)) {
                        callback.invoke()
                    }
                }
        }
    }

    private fun showSettingDialog() {
        activity?.run {
            MaterialDialog.Builder(this)
                .title("申请权限")
                .content("您未开启相关权限，请到设置页面开启")
                .negativeText("我知道了")
                .negativeColorRes(R.color.black)
                .positiveText("去设置")
                .positiveColorRes(R.color.blue_2E91FD)
                .onPositive { _, _ ->
                    routeToSetting()
                }
                .show()
        }
    }

    private fun routeToSetting() {
        // The "package:" URI makes the settings screen open on this app's own details page.
        val uri = Uri.parse("package:${activity?.packageName}")
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri))
    }

    /**
     * Built on first access in initView with the activity-scoped view model and reused for as long
     * as this fragment instance lives.
     */
    private val editLayout: EditorLayout by lazy {
        EditorLayout(requireContext(), mViewModel)
    }

    /**
     * 添加封面
     */
    private fun addCover() {
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .maxSelectablePerMediaType(MAX_SIZE_COVER, 1)
            .capture(true, CaptureMode.All)
            .spanCount(4)
            .isCrop(true)
            .isAspectsCrop(true)
            .countable(true)
            .addFilter(GifFilter())
            .originalEnable(true)
            .forResult(REQUEST_CODE_COVER)
    }

    /**
     * 添加图片
     */
    private fun chooseImages() {
        // 用户信息未加载时不限定类型；有标签的用户可选择全部媒体类型
        val chooser = App.globalInstance.mViewData.userInfoLiveData?.value?.let {
            if ((it.loginInfo?.user?.relation?.labels?.size ?: 0) > 0) MimeType.ofAll() else MimeType.ofImage()
        }
        Matisse.from(this)
            .choose(chooser)
            .maxSelectablePerMediaType(MAX_SIZE_IMAGE, 1)
            .capture(true, CaptureMode.All)
            .spanCount(4)
            .tagEnable(true)
            .countable(true)
            .originalEnable(true)
            .forResult(REQUEST_CODE_IMAGE)
    }

    /**
     * 查看大图，添加标签
     */
    private fun viewImgAndAddTags(index: Int) {
        activity?.let { activity ->
            val intent = Intent(activity, EditPhotoActivity::class.java)
            val bundle = Bundle()
            // Copies of tempFiles are sent so the photo editor receives a serializable ArrayList
            // under both keys.
            bundle.putSerializable("state_selection", ArrayList(tempFiles))
            intent.putExtra("EXTRA_RESULT_EDIT_SELECTION", bundle)
            intent.putExtra("index", index)
            intent.putExtra("extra_default_bundle", ArrayList(tempFiles))
            intent.putExtra("extra_result_original_enable", true)
            LogUtils.d("REQUEST_CODE_TAGS")
            startActivityForResult(intent, REQUEST_CODE_TAGS)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.cancelLoopSaveJob()
        // A fresh MainScope is used instead of the view's lifecycle scope so that saving drafts is
        // not cancelled together with the destroyed view.
        MainScope().launchIO {
            mViewModel.saveDrafts()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results and any other request code are ignored.
        if ((requestCode == REQUEST_CODE_TAGS
                    || requestCode == REQUEST_CODE_COVER
                    || requestCode == REQUEST_CODE_IMAGE
                    || requestCode == REQUEST_CODE_SET_VIDEO_COVER
                    ) && resultCode == Activity.RESULT_OK
        ) {
            // Result handling runs on a pool thread, so tempFiles and coverFileList are filled off
            // the main thread. View updates are posted back through editLayout.post.
            val tagFiles = ArrayList(tempFiles)
            ThreadPoolManager.getThreadPoolProxy().execute {
                when (requestCode) {
                    REQUEST_CODE_TAGS -> {
                        // Parsing fills the snapshot, and tempFiles is only replaced in the posted
                        // block on the main thread.
                        FileUtils.handleData(App.instance, data, tagFiles)
                        editLayout.post {
                            tempFiles.clear()
                            tempFiles.addAll(tagFiles)
                            // 编辑标签
                            mViewModel.editArticleTags(tempFiles)
                            tempFiles.forEach {
                                editLayout.updateEditTags(it)
                            }
                        }
                    }
                    REQUEST_CODE_COVER -> {
                        FileUtils.handleData(App.instance, data, coverFileList)
                        // If parsing yields no cover, nothing changes; otherwise only the first
                        // entry is used, matching MAX_SIZE_COVER of 1.
                        if (coverFileList.isNotEmpty()) {
                            val cover = coverFileList[0]
                            editLayout.post {
                                mViewModel.addCover(cover)
                                editLayout.addCover()
                            }
                        }
                    }
                    REQUEST_CODE_IMAGE -> {
                        FileUtils.handleData(App.instance, data, tempFiles)
                        // The editor's views change on the main thread (split text, new rows).
                        val picked = ArrayList(tempFiles)
                        // The posted block gets its own copy, so later changes to tempFiles do not
                        // alter the photos being added.
                        editLayout.post { editLayout.addPhotos(picked) }
                    }
                    REQUEST_CODE_SET_VIDEO_COVER -> {
                        // The first entry supplies the preview path, and its width and height are
                        // stored as strings on the remembered video's MediaData.
                        if (tempFiles.size > 0) {
                            FileUtils.handleData(App.instance, data, tempFiles)
                            currentSetVideoCover?.preview = tempFiles[0].path
                            currentSetVideoCover?.previewWidth = (tempFiles[0].width).toString()
                            currentSetVideoCover?.previewHeight = tempFiles[0].height.toString()
                            editLayout.post {
                                editLayout.updateVideoCover(currentSetVideoCover)
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * MAX_SIZE values are the per-type selection limits passed to the picker; the request codes
     * tell the results apart in onActivityResult.
     */
    companion object {
        const val MAX_SIZE_COVER = 1
        const val MAX_SIZE_IMAGE = 30
        const val MAX_SIZE_SET_VIDEO_COVER = 1
        const val REQUEST_CODE_COVER = 103
        const val REQUEST_CODE_IMAGE = 104
        const val REQUEST_CODE_SET_VIDEO_COVER = 105
        const val REQUEST_CODE_TAGS = 112
    }

}

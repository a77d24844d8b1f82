/*
 * Screen for composing a moment: text kept in sync with a shared view model, a three-column grid
 * of picked media, and a horizontal row of topics. The view model is shared through the activity
 * and loads the draft in initView, then pushes the content and file lists back through LiveData.
 * Typing, topic picks and media picks all flow into the view model. Publishing calls
 * publishDynamic, sets the "edit_articles" result and pops the screen. Media come from the Matisse
 * picker, and each result is processed on a pool thread before the list reaches the view model.
 */
package com.pelraren.zhushou.community.publish

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.needToLogin
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.frame.base.utils.ThreadPoolManager
import com.pelraren.matisse.CaptureMode
import com.pelraren.matisse.Matisse
import com.pelraren.matisse.MimeType
import com.pelraren.matisse.bean.MediaData
import com.pelraren.utils.ext.gone
import com.pelraren.utils.ext.visibility
import com.pelraren.zhushou.community.databinding.PublishDynamicFragmentBinding
import com.pelraren.zhushou.community.databinding.PublishPhotoItemBinding
import com.pelraren.zhushou.community.publish.entity.TObject
import com.pelraren.zhushou.devices.wallelf.FileUtils

/**
 * Writes a moment (route /COMMUNITY/PublishDynamicFragment): text, up to 18 pictures or one video,
 * and topics. A moment with none of these is refused. The draft is kept by the shared view model
 * under DYNAMIC_CONTENT; "articleData" carries an online moment to edit, "data" a topic to start
 * with.
 */
class PublishDynamicFragment : BaseVbFragment<PublishDynamicFragmentBinding>() {

    /**
     * Scoped to the activity, so the draft and its save job outlive this fragment's view.
     */
    private val mViewModel: PublishDynamicViewModel by activityViewModels()
    /**
     * Collects picker results across returns and is filled by FileUtils.handleData. The view model
     * gets an ArrayList copy, so later changes to this list do not touch the list the view model
     * holds.
     */
    private val tempFiles: MutableList<MediaData> = arrayListOf()
    private val photoAdapter = PhotoAdapter()
    private lateinit var topicAdapter: TopicAdapter

    override fun isInsetsSystemWindow() = true

    override fun initView() {
        mViewBind.titlePublish.text = "发动态"
        mViewBind.rightTitlePublish.text = "发布"
        mViewBind.sharePhotoList.layoutManager = GridLayoutManager(context, 3)
        mViewBind.sharePhotoList.adapter = photoAdapter
        topicAdapter = TopicAdapter(requireContext()) { mViewModel.removeTopic(it) }
        mViewBind.topicList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mViewBind.topicList.adapter = topicAdapter

        // Runs on each view creation, including when the screen comes back from the back stack.
        mViewModel.initArticleData(
            PublishDynamicViewModel.DYNAMIC_CONTENT,
            arguments?.getString("articleData") ?: "",
            arguments?.getString("data") ?: ""
        )
        mViewModel.mViewData.contentLiveData.observe(viewLifecycleOwner) {
            // The text is set only when it differs. Otherwise setText would fire
            // doAfterTextChanged, which calls updateContent, which may post the content again.
            // Skipping an unchanged text also keeps the cursor where it is while typing.
            if (mViewBind.editContent.text?.toString() != it) mViewBind.editContent.setText(it)
            // Topics are refreshed together with the content, so the row redraws whenever the text
            // update arrives.
            topicAdapter.setData(mViewModel.articleData.topics)
        }
        mViewModel.mViewData.filesLiveData.observe(viewLifecycleOwner) { photoAdapter.submit(it) }
        mViewBind.editContent.doAfterTextChanged { mViewModel.updateContent(it?.toString() ?: "") }

        mViewBind.backPublish.setOnClickListener { popBackStack() }
        mViewBind.llAddTopic.setOnClickListener { clickTopic() }
        mViewBind.rightTitlePublish.setOnClickListener {
            // When needToLogin returns true, the click goes no further.
            if (needToLogin(this, "community_home_publish")) return@setOnClickListener
            if (!mViewModel.isEnablePublishDynamic()) {
                ToastUtils.showShort("请添加内容")
                return@setOnClickListener
            }
            // Publishing is handed to the view model. The empty "edit_articles" result is set
            // right after, before any upload outcome is known, and then the screen closes.
            mViewModel.publishDynamic()
            setFragmentResult("edit_articles", Bundle())
            popBackStack()
        }
    }

    private fun clickTopic() {
        openFragment(null, "/COMMUNITY/AddTopicFragment")
        // The listener is registered after the topic screen opens and removes itself on the first
        // result, so one tap listens for one pick. A result missing its id or name is dropped.
        setFragmentResultListener("addTopicKey") { requestKey, result ->
            clearFragmentResultListener(requestKey)
            val topicId = result.getString("topicId")
            val topicName = result.getString("topicName")
            if (!topicId.isNullOrEmpty() && !topicName.isNullOrEmpty()) {
                mViewModel.addTopic(TObject().apply {
                    _id = topicId
                    name = topicName
                })
                // Refreshes the row at once instead of waiting for the next content update.
                topicAdapter.setData(mViewModel.articleData.topics)
            }
        }
    }

    private fun chooseMedia() {
        Matisse.from(this)
            .choose(MimeType.ofAll())
            .maxSelectablePerMediaType(MAX_SIZE_IMAGE - mViewModel.getPhotoList().size, 1)
            .capture(true, CaptureMode.All)
            .spanCount(4)
            .countable(true)
            .originalEnable(true)
            .forResult(REQUEST_CODE_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_IMAGE && resultCode == Activity.RESULT_OK) {
            // The picker data is processed on a pool thread, and the view model receives the new
            // list from that thread.
            ThreadPoolManager.getThreadPoolProxy().execute {
                FileUtils.handleData(App.instance, data, tempFiles)
                mViewModel.updatePhotoList(ArrayList(tempFiles))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the view model's periodic save when the view goes, because the view model stays
        // alive with the activity.
        mViewModel.cancelLoopSaveJob()
    }

    /** The picked pictures, with a last cell that adds more (the view model's Long.MAX_VALUE entry). */
    private inner class PhotoAdapter : RecyclerView.Adapter<PhotoAdapter.Holder>() {
        /**
         * Replaced whole by submit and redrawn with notifyDataSetChanged.
         */
        private var items: List<MediaData> = listOf()

        fun submit(list: List<MediaData>) {
            items = list
            notifyDataSetChanged()
        }

        inner class Holder(val vb: PublishPhotoItemBinding) : RecyclerView.ViewHolder(vb.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(PublishPhotoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            val vb = holder.vb
            vb.tvSetCover.gone()
            // The add cell shows only the add icon and opens the picker when tapped.
            if (item.id == Long.MAX_VALUE) {
                vb.ivArticleAddCover.visibility()
                vb.imgPublishPhoto.gone()
                vb.imgPublishPlay.gone()
                vb.ivDeletePhoto.gone()
                vb.root.setOnClickListener { chooseMedia() }
            } else {
                vb.ivArticleAddCover.gone()
                vb.imgPublishPhoto.visibility()
                // A video shows its preview frame; a picture shows its own path.
                vb.imgPublishPhoto.load(if (item.subType == "video") item.preview else item.path)
                vb.imgPublishPlay.visibility = if (item.subType == "video") View.VISIBLE else View.GONE
                vb.ivDeletePhoto.visibility()
                vb.ivDeletePhoto.setOnClickListener { mViewModel.removePhoto(item) }
                // Clears the click listener an add cell may have left on a reused holder.
                vb.root.setOnClickListener(null)
            }
        }
    }

    companion object {
        const val MAX_SIZE_IMAGE = 18
        const val REQUEST_CODE_IMAGE = 104
    }
}

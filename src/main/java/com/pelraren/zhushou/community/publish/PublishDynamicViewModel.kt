/*
 * Runs the publish screen for both short posts and long articles. It loads a starting state into
 * one shared ArticleData: online JSON when editing, otherwise the user's stored draft, otherwise a
 * default template. It saves that state as a draft every few seconds. On publish it uploads local
 * media, swaps local paths for the returned URLs and sends a create or edit request. saveDraftsKey
 * is lateinit and selects the mode, so initArticleData must run before any other call. In
 * DYNAMIC_CONTENT mode the media grid in tempFiles feeds images and videos. In ARTICLE_CONTENT
 * mode paragraphs are flattened into sections by generateArticleData.
 */
package com.pelraren.zhushou.community.publish

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.pelraren.api.ApiExt.request
import com.pelraren.api.ApiExt.toRequestBody
import com.pelraren.api.ApiService
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.datastore.DataUtils
import com.pelraren.frame.base.livedata.NewLiveData
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.upload.UploadManager
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.matisse.bean.ArticleSectionData
import com.pelraren.matisse.bean.CoverData
import com.pelraren.matisse.bean.MediaData
import com.pelraren.utils.ext.launchIO
import com.pelraren.utils.ext.toJson
import com.pelraren.zhushou.community.publish.entity.ArticleData
import com.pelraren.zhushou.community.publish.entity.ParagraphData
import com.pelraren.zhushou.community.publish.entity.Section
import com.pelraren.zhushou.community.publish.entity.TObject
import com.pelraren.zhushou.community.track.TrackCommunity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PublishDynamicViewModel : BaseViewModel<PublishDynamicViewModel.ViewData>() {
    /**
     * Source list for the media grid. Ids are assigned by updatePhotoList, and transformFiles
     * mirrors the list into articleData.images or articleData.videos.
     */
    val tempFiles: MutableList<MediaData> = mutableListOf<MediaData>()
    /**
     * Handle of the autosave loop. loopSaveJob replaces it and cancelLoopSaveJob stops it.
     */
    private var job: Job? = null
    /**
     * Filled by the upload onSuccess callback. replaceFileUrl looks entries up by the current file
     * url, so a path is swapped only when the upload key equals that path.
     */
    private val keyUrlMap: HashMap<String, String> = HashMap()
    val articleData: ArticleData = ArticleData()
    /**
     * Both the mode selector and the draft storage prefix. Reading it before initArticleData
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var saveDraftsKey: String
    /**
     * True only when initArticleData received non-empty JSON. It suppresses both the autosave loop
     * and every draft write.
     */
    var mIsEditOnLineArticle: Boolean = false

    /**
     * 初始化文章数据，读取文章草稿
     */
    fun initArticleData(key: String, jsonString: String = "", topicStr: String = "") {
        saveDraftsKey = key
        mIsEditOnLineArticle = jsonString.isNotEmpty()
        tempFiles.clear()
        // Topics are emptied before the draft is read, and topicStr is handed to copyArticleData
        // during the restore.
        clearTopic()

        // Restoring and starting autosave run one after the other in the same coroutine, so the
        // first save cannot overwrite the draft before it has been read back.
        viewModelScope.launchIO {
            //读取草稿
            revertExtArticleData(jsonString, topicStr)

            // 开始自动保存草稿
            startSaveDraft()
        }
    }


    private suspend fun revertExtArticleData(jsonData: String = "", topicStr: String = "") {
        // With no online JSON, the user's stored draft is parsed, and without one a default
        // template. It has a title paragraph (type 2) followed by a body paragraph (type 0).
        val json = jsonData.ifEmpty { DataUtils.getString(App.instance, saveDraftsKey + getUser()?.openId, "") }
            .ifEmpty { getDefaultArticleData() }

        // Any other key restores nothing and leaves articleData unchanged.
        when (saveDraftsKey) {
            DYNAMIC_CONTENT -> {
                val fileList = mutableListOf<MediaData>()
                if (json.isNotEmpty()) {
                    try {
                        val localArticleData = Gson().fromJson(json, ArticleData::class.java)
                        articleData.copyArticleData(localArticleData, topicStr)
                        // Fills in missing subTypes before the media are copied into tempFiles
                        // below.
                        completeArticleData()

                        // postValue is used because this runs inside the launched coroutine rather
                        // than on a guaranteed main-thread call.
                        mViewData.contentLiveData.postValue(articleData.content)
                        // Images are added before videos, so restored images come first in the
                        // grid.
                        articleData.images?.forEach {
                            tempFiles.add(MediaData(it))
                        }
                        articleData.videos?.forEach {
                            tempFiles.add(MediaData(it))
                        }
                    } catch (e: Throwable) {
                        // A parse failure is only printed. The grid is still rebuilt below from
                        // whatever reached tempFiles.
                        e.printStackTrace()
                    }
                }
                // fileList is always empty here, so this call adds nothing and only rebuilds the
                // grid from tempFiles.
                updatePhotoList(fileList)
            }

            ARTICLE_CONTENT -> {
                try {
                    val localArticleData = Gson().fromJson(json, ArticleData::class.java)
                    articleData.copyArticleData(localArticleData, topicStr)

                    if (mIsEditOnLineArticle) {
                        //文章编辑本地化数据处理
                        articleData.revertParagraphs()
                    }
                    // Tells the article screen the draft is in place. Nothing is posted when
                    // parsing fails.
                    mViewData.readDraftLiveData.postValue(0)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The one-second wait runs before the first save. Online edits never start the loop.
     */
    private suspend fun startSaveDraft() {
        if (!mIsEditOnLineArticle) {
            delay(1000)
            loopSaveJob()
        }
    }

    /**
     * Entries whose subType is null or empty take the kind of their list, "image" or "video". Null
     * entries are skipped.
     */
    private fun completeArticleData() {
        //补全缺失的子类型
        articleData.images?.forEach {
            if (it != null && it.subType.isNullOrEmpty()) {
                it.subType = "image"
            }
        }
        articleData.videos?.forEach {
            if (it != null && it.subType.isNullOrEmpty()) {
                it.subType = "video"
            }
        }


    }

    /**
     * Same two-paragraph shape that clearArticleData rebuilds: a type 2 title paragraph, then a
     * type 0 body paragraph.
     */
    private fun getDefaultArticleData(): String {
        return """
{
  "images": [],
  "paragraphs": [
    {
      "content": "",
      "curIndex": 0,
      "hint": "添加标题",
      "index": 0,
      "type": 2
    },
    {
      "content": "",
      "curIndex": 0,
      "hint": "这里是正文…",
      "index": 0,
      "type": 0
    }
  ],
  "sections": [],
  "topics": [],
  "type": 0,
  "videos": []
}""".trimIndent()
    }

    /**
     * Resets to the template state. Cover, ids, text, sections and media are emptied, and the
     * title and body paragraphs are recreated.
     */
    private fun clearArticleData() {
        articleData.cover = null
        articleData.title = ""
        articleData.id = ""
        articleData._id = ""
        articleData.content = ""
        articleData.sections.clear()
        articleData.paragraphs.clear()
        articleData.paragraphs.add(ParagraphData(2, "添加标题"))
        articleData.paragraphs.add(ParagraphData(0, "这里是正文…"))
        articleData.images.clear()
        articleData.videos.clear()
        articleData.topics.clear()
        articleData.type = 0
    }

    /**
     * Gson serializes articleData on Dispatchers.Main, and the result is written under
     * saveDraftsKey plus openId. For example, "DYNAMIC_CONTENT" with openId "u1" gives
     * "DYNAMIC_CONTENTu1". With no user, Kotlin string concatenation appends "null".
     */
    suspend fun saveDrafts() {
        if (!mIsEditOnLineArticle) {
            val user =
                getUser()
            val draftJson = withContext(Dispatchers.Main) { Gson().toJson(articleData) }
            DataUtils.putString(
                App.instance,
                saveDraftsKey + user?.openId,
                draftJson
            )
        }
    }

    private fun loopSaveJob() {
        // Cancels any earlier loop so that only one saver runs at a time.
        cancelLoopSaveJob()
        job = viewModelScope.launchIO {
            while (true) {
                // The loop ends as soon as no user is returned. Otherwise it saves every 5 seconds
                // until cancelled.
                if (getUser() == null) {
                    cancelLoopSaveJob()
                    break
                } else {
                    saveDrafts()
                    delay(5000)
                }
            }
        }
    }

    /**
     * Persists the reset state so the next open starts empty. In online-edit mode saveDrafts
     * writes nothing, so the stored draft stays as it was.
     */
    private fun clearDrafts() {
        clearArticleData()
        viewModelScope.launchIO {
            saveDrafts()
        }
    }

    fun cancelLoopSaveJob() {
        job?.cancel()
    }

    /**
     * 文章或者动态发布时 发送埋点
     *
     */
    fun trackPublishDynamic() {
        // Collects topic names. The event name depends on the mode, and a flag records whether any
        // topic was chosen.
        launchIO {
            val topicList = mutableListOf<String>()
            articleData.topics?.forEach {
                topicList.add(it.name)
            }
            TrackCommunity.appInFeedPublish(
                if (saveDraftsKey == ARTICLE_CONTENT) "article_publish" else "moment_publish",
                topicList.isNotEmpty(),
                topicList.toJson().toString()
            )
        }
    }

    //发布动态流程
    fun publishDynamic() {

        trackPublishDynamic()
        // Clears the upload state before this publish begins its own uploads.
        UploadManager.clearState()

        val filePath = mutableListOf<String>()

        // Articles are flattened first so that sections, images and videos reflect the current
        // paragraphs.
        if (saveDraftsKey == ARTICLE_CONTENT) generateArticleData()

        // Only non-null paths not starting with "http" are queued, each once. For example, images
        // with paths "/a.jpg", an http URL and "/a.jpg" again queue just "/a.jpg".
        articleData.cover?.file?.let {
            if (it.url != null && !filePath.contains(it.url!!) && !it.url!!.startsWith(
                    "http"
                )
            ) {
                filePath.add(it.url!!)
            }
        }

        articleData.images?.forEach {
            if (it.file?.url != null && !filePath.contains(it.file!!.url!!) && !it.file!!.url!!.startsWith(
                    "http"
                )
            ) {
                filePath.add(it.file!!.url!!)
            }
        }

        articleData.videos?.forEach {
            if (it.file?.url != null && !filePath.contains(it.file!!.url!!) && !it.file!!.url!!.startsWith(
                    "http"
                )
            ) {
                filePath.add(it.file!!.url!!)
            }

            if (it.cover?.url != null && !filePath.contains(it.cover!!.url!!) && !it.cover!!.url!!.startsWith(
                    "http"
                )
            ) {
                filePath.add(it.cover!!.url!!)
            }
        }


        // Section media are checked through data.file and data.cover whatever the section type.
        articleData.sections?.forEach {
            it.data?.file?.let { file ->
                if (file.url != null && !filePath.contains(file.url!!) && !file.url!!.startsWith(
                        "http"
                    )
                ) {
                    filePath.add(file.url!!)
                }
            }

            it.data?.cover?.let { cover ->
                if (cover.url != null && !filePath.contains(cover.url!!) && !cover.url!!.startsWith(
                        "http"
                    )
                ) {
                    filePath.add(cover.url!!)
                }
            }
        }

        // With nothing local, the article is sent at once with its existing URLs.
        if (filePath.isEmpty()) {
            sendArticles(articleData)

        } else {
            // Results from an earlier publish are dropped so that stale mappings cannot be
            // applied.
            keyUrlMap.clear()
            //拼凑后续的参数

            UploadManager.uploadImages(
                filePath,
                object : UploadManager.UploadCallback {
                    override fun onSuccess(key: String, value: String) {
                        keyUrlMap[key] = value
                    }

                    override fun onFailure(error: String) {
                        // An upload failure only shows a toast. The publish-error signal is not
                        // raised here.
                        ToastUtils.showShort(error)
                    }

                    override fun onProgress(key: String, progress: Float, total: Float) {
                        LogUtils.d("DYP-", "onProgress $key $progress $total")
                        // Sending starts when a progress callback reports progress equal to total,
                        // using the URLs collected so far.
                        if (progress == total) {
                            sendArticles(replaceFileUrl())
                        }
                    }
                })
        }
    }

    /**
     * Mutates articleData in place and returns that same object. Sections swap their file url only
     * for "image" and "normalVideo", and their cover only for "normalVideo".
     */
    fun replaceFileUrl(): ArticleData {

        articleData.cover?.file?.let {
            if (it.url != null && keyUrlMap.containsKey(it.url)) {
                it.url = keyUrlMap[it.url]
            }
        }

        articleData.images?.forEach {
            it.file?.let { file ->
                if (file.url != null && keyUrlMap.containsKey(file.url)) {
                    file.url = keyUrlMap[file.url]
                }
            }
        }

        articleData.videos?.forEach {
            it.file?.let { file ->
                if (file.url != null && keyUrlMap.containsKey(file.url)) {
                    file.url = keyUrlMap[file.url]
                }
            }

            it.cover?.let { cover ->
                if (cover.url != null && keyUrlMap.containsKey(cover.url)) {
                    cover.url = keyUrlMap[cover.url]
                }
            }
        }

        articleData.sections?.forEach {

            if (it.type == "image" || it.type == "normalVideo") {
                it.data?.file?.let { file ->
                    if (file.url != null && keyUrlMap.containsKey(file.url)) {
                        file.url = keyUrlMap[file.url]
                    }
                }

                if (it.type == "normalVideo") {
                    it.data?.cover?.let { cover ->
                        if (cover.url != null && keyUrlMap.containsKey(cover.url)) {
                            cover.url = keyUrlMap[cover.url]
                        }
                    }
                }
            }
        }
        return articleData

    }

    //检查文件上传结果后发送文章
    private fun sendArticles(articleData: ArticleData) {

        // If any image or video still has a local path, the publish counts as failed and the error
        // signal receives the current time.
        if (!checkImageAndVideoUploadSuccess(articleData)) {
            App.globalInstance.updatePublishDynamicErrorFinishLiveData(System.currentTimeMillis())
            return
        }

        val map = HashMap<String, Any?>()

        var updateMode = false

        // A non-empty _id switches to the edit endpoint and puts the id in the body.
        if (!articleData._id.isNullOrEmpty()) {
            updateMode = true
            map["_id"] = articleData._id
        }

        map["content"] = articleData.content
        map["contentVersion"] = "2.16.1"
        // Cover defaults to an empty string and is replaced only when the cover file url is
        // non-empty.
        map["cover"] = ""
        articleData.cover?.let {
            if (!it.file?.url.isNullOrEmpty()) {
                map["cover"] = articleData.cover
            }
        }

        // Topics are left out of the body when there are none.
        if (!articleData.topics.isNullOrEmpty()) {
            map["topics"] = articleData.topics
        }
        map["sections"] = articleData.sections
        map["title"] = articleData.title
        map["type"] = articleData.type
        map["images"] = articleData.images
        map["videos"] = articleData.videos

        // With no userDb, no request is made and neither finish signal fires.
        userDb?.let { user ->
            val call = if (updateMode)
                ApiService.INSTANCE.editOnLineArticles(
                    user.openId,
                    user.token,
                    user.accessToken, articleData._id,
                    map.toRequestBody()
                )
            else
                ApiService.INSTANCE.sendArticles(
                    user.openId,
                    user.token,
                    user.accessToken,
                    map.toRequestBody()
                )

            call.request(
                {
                    App.globalInstance.updatePublishDynamicFinishLiveData(System.currentTimeMillis())
                    UploadManager.clearState()
                    // On success the draft is reset and persisted. On failure the draft is kept.
                    clearDrafts()
                },
                {
                    App.globalInstance.updatePublishDynamicErrorFinishLiveData(System.currentTimeMillis())
                }
            )
        }

    }


    /**
     * Returns false when any image or video has a non-empty url not starting with "http". Cover
     * and section media are not checked.
     */
    private fun checkImageAndVideoUploadSuccess(articleData: ArticleData): Boolean {
        return !(!articleData.images.isNullOrEmpty() && articleData.images?.any {
            if (it.file?.url?.isNotEmpty() == true && !it.file!!.url!!.startsWith(
                    "http"
                )
            ) true else false
        } == true
                || !articleData.videos.isNullOrEmpty() && articleData.videos?.any {
            if (it.file?.url?.isNotEmpty() == true && !it.file!!.url!!.startsWith(
                    "http"
                )
            ) true else false
        } == true)
    }


    fun updateContent(content: String) {
        articleData.content = content
    }

    fun removePhoto(data: MediaData) {
        tempFiles.remove(data)
        transformFiles()
    }

    /**
     * Publishing is allowed when at least one of content, images, videos or topics is non-empty.
     */
    fun isEnablePublishDynamic(): Boolean {
        //内容、图片、视频、话题至少有一项

        return !(articleData.content.isNullOrEmpty()
                && articleData.images.isNullOrEmpty() && articleData.videos.isNullOrEmpty() && articleData.topics.isNullOrEmpty())
    }

    fun updatePhotoList(tempList: List<MediaData>? = null) {
        // New items continue from the last id. For example, if the last id is 4, two new items get
        // 5 and 6. With an empty grid they start at 0.
        val id = if (tempFiles.isEmpty()) 0L else tempFiles[tempFiles.size - 1].id + 1
        tempList?.forEachIndexed { index, mediaData ->
            mediaData.id = id + index
            tempFiles.add(mediaData)
        }

        transformFiles()
    }

    fun editPhotoList(editList: List<MediaData>? = null) {
        tempFiles.clear()
        editList?.let {
            tempFiles.addAll(it)
        }

        transformFiles()
    }

    /**
     * A lone item with subType "video" switches to video mode with a limit of 1. Otherwise
     * everything counts as images with a limit of 18.
     */
    private fun transformFiles() {
        var isUploadVideo = false
        val files = mutableListOf<MediaData>()

        val size = tempFiles.size
        if (size == 1 && tempFiles[0].subType == "video") {
            isUploadVideo = true
        }

        // The grid list is a separate copy, so the add slot appended below never enters tempFiles.
        files.addAll(tempFiles)
        val list = mutableListOf<ArticleSectionData>()
        tempFiles.forEach {
            list.add(ArticleSectionData(it))
        }

        if (isUploadVideo) {
            articleData.images = mutableListOf()
            articleData.videos = list
        } else {
            articleData.images = list
            articleData.videos = mutableListOf()
        }
        val maxCount = if (isUploadVideo) 1 else 18

        if (tempFiles.size < maxCount) {
            // The add slot is a blank MediaData whose id is Long.MAX_VALUE. For example, 3 images
            // give 4 grid cells, while 18 images give no add slot.
            files.add(MediaData().apply {
                id = Long.MAX_VALUE
            })
        }
        mViewData.filesLiveData.postValue(files)
    }


    /**
     * Rebuilds sections, then copies tags onto the first section whose file url equals each item's
     * path. Items with no match are ignored.
     */
    fun editArticleTags(editList: List<MediaData>? = null) {
        if (!editList.isNullOrEmpty()) {
            generateArticleData()
            editList.forEach { mediaData ->
                articleData.sections?.find {
                    it.data.file?.url == mediaData.path
                }?.data?.tags = mediaData.tags
            }
        }
    }


    /**
     * Returns the live list itself, so changes made by the caller affect tempFiles directly.
     */
    fun getPhotoList(): MutableList<MediaData> {
        return tempFiles
    }

    override fun createViewData() = ViewData()

    class ViewData : BaseViewData() {
        val filesLiveData = SameLiveData<List<MediaData>>()
        val contentLiveData = SameLiveData<String>()
        // Posted with 0 once an article draft has been restored.
        val readDraftLiveData = MutableLiveData<Int>()
        // Receives the grid index of the video whose cover updateVideoCover changed.
        val filesPosLiveData = NewLiveData<Int>()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the autosave loop when the ViewModel is cleared.
        cancelLoopSaveJob()
    }


    fun addParagraph(paragraph: ParagraphData) {
        articleData.paragraphs.add(paragraph)
    }

    /**
     * Follows MutableList.add, which throws IndexOutOfBoundsException when index is outside
     * 0..size.
     */
    fun addParagraph(index: Int, paragraph: ParagraphData) {
        articleData.paragraphs.add(index, paragraph)
    }

    /**
     * The first paragraph, the title, carries the cover media. This throws if paragraphs is empty.
     */
    fun addCover(data: MediaData) {
        articleData.paragraphs[0].mediaData = data
        articleData.cover = CoverData(data)
    }

    fun hasCover(): Boolean {
        return !articleData.cover?.file?.url.isNullOrEmpty()

    }

    fun hasTitle(): Boolean {
        // The title is read from paragraph 0.
        return articleData.paragraphs.size > 0 && !articleData.paragraphs[0].content.isNullOrEmpty()
    }

    fun hasContent(): Boolean {
        // Content counts as present when paragraph 1 has text or paragraph 2 has media.
        return articleData.paragraphs.size > 1 && !articleData.paragraphs[1].content.isNullOrEmpty()

                || articleData.paragraphs.size > 2 && articleData.paragraphs[2].mediaData != null

    }

    fun setParagraphMediaData(index: Int, data: MediaData) {
        articleData.paragraphs[index].mediaData = data
    }

    /**
     * Replaces every topic with this single one.
     */
    fun setTopic(topic: TObject) {
        clearTopic()
        addTopic(topic)
    }

    fun addTopic(topic: TObject) {
        articleData.topics.add(topic)
    }

    fun removeTopic(topic: TObject) {
        articleData.topics.remove(topic)
    }

    fun clearTopic() {
        articleData.topics.clear()
    }

    fun getParagraphs(): MutableList<ParagraphData> {
        return articleData.paragraphs
    }

    fun updateVideoCover(path: String, width: String, height: String) {

        // Only the first video in tempFiles gets the new preview.
        tempFiles.find { it.subType == "video" }?.apply {
            preview = path
            previewWidth = width
            previewHeight = height
        }

        transformFiles()

        // Reads the current filesLiveData value, sets the first video's index and returns.
        mViewData.filesLiveData.value?.forEachIndexed { index, mediaData ->
            if (mediaData.subType == "video") {
                mViewData.filesPosLiveData.value = index
                return
            }
        }
    }

    /**
     * Index 0 becomes the title and sets type 1. Type 0 text is joined into content and adds a
     * section when non-empty. Type 1 adds a section and an image, and type 3 adds a section and a
     * video. For example, [title "Hi", text "A", image, text ""] gives title "Hi", content "A",
     * two sections and one image.
     */
    private fun generateArticleData() {
        val list = articleData.paragraphs
        val builder = StringBuilder()

        // Clearing first means repeated calls rebuild the lists rather than appending duplicates.
        articleData.sections.clear()
        articleData.images.clear()
        articleData.videos.clear()

        list.forEachIndexed { index, paragraphData ->
            if (index == 0) {
                articleData.title = paragraphData.content
                articleData.type = 1
            }

            when (paragraphData.type) {
                0 -> {
                    builder.append(paragraphData.content)
                    if (!TextUtils.isEmpty(paragraphData.content)) {
                        articleData.sections.add(Section(paragraphData.content))
                    }
                }

                1 -> {
                    articleData.sections.add(Section(paragraphData.mediaData))
                    articleData.images.add(ArticleSectionData(paragraphData.mediaData))
                }

                3 -> {
                    articleData.sections.add(Section(paragraphData.mediaData))
                    articleData.videos.add(ArticleSectionData(paragraphData.mediaData))
                }
            }
        }
        articleData.content = builder.toString()
    }

    companion object {
        /**
         * Used both as mode values and as prefixes of the draft storage key.
         */
        const val DYNAMIC_CONTENT = "DYNAMIC_CONTENT"
        const val ARTICLE_CONTENT = "ARTICLE_CONTENT"
    }


}

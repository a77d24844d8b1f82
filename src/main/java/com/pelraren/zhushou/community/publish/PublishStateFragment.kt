package com.pelraren.zhushou.community.publish

import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.frame.base.upload.UploadManager
import com.pelraren.zhushou.community.databinding.FragmentPublishStateBinding

/**
 * The strip above a feed while a post is sent (route /COMMUNITY/PublishStateFragment): the upload
 * progress of its files, then whether the post went out.
 */
class PublishStateFragment : BaseVbFragment<FragmentPublishStateBinding>() {

    override fun isInsetsSystemWindow() = false

    override fun initView() {
        mViewBind.pvProgress.max = 100
        UploadManager.progressLiveData.observe(this) {
            val percent = (it.second * 100).toInt()
            mViewBind.pvProgress.progress = percent
            mViewBind.tvState.text = "发布中 $percent%"
        }
        App.globalInstance.observePublishDynamicFinishLiveData(this) {
            mViewBind.pvProgress.progress = 100
            mViewBind.tvState.text = "发布成功"
        }
        App.globalInstance.observePublishDynamicErrorFinishLiveData(this) {
            mViewBind.tvState.text = "发布失败"
        }
    }
}

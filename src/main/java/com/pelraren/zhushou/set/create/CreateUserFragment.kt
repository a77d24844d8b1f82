/*
 * Shows the account setup page, where the user edits the avatar, nickname and gender. The fields
 * are filled from the view model's user and filled again whenever the global user info LiveData
 * changes. Name and gender edits go from their click handlers straight to the view model, together
 * with the current global user. Avatar edits go through a permission check, a Matisse picker with
 * request code 1000, onActivityResult, a background rotate-and-compress step and UploadManager,
 * and only then is the view model given the new URL.
 */
package com.pelraren.zhushou.set.create

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import coil.load
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.frame.base.utils.ThreadPoolManager
import com.pelraren.control.utils.ImageUtils
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.showPermission
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.upload.UploadManager
import com.pelraren.frame.base.utils.MediaPermissionUtils
import com.pelraren.frame.base.widget.transform.CircleTransformation
import com.pelraren.matisse.CaptureMode
import com.pelraren.matisse.Matisse
import com.pelraren.matisse.MimeType
import com.pelraren.matisse.filter.GifFilter
import com.pelraren.permissionx.PermissionX
import com.pelraren.zhushou.res.R
import com.pelraren.zhushou.set.databinding.FirstLoginUserInformationBinding
import java.io.File

/**
 * 创建帐号页面
 */
class CreateUserFragment : BaseVmVbFragment<CreateUserViewModel, FirstLoginUserInformationBinding>() {

    override fun isInsetsSystemWindow(): Boolean {
        return true
    }

    /**
     * Kept in a field so the buttons of the custom layout can dismiss the picker that built them;
     * each showPickerGender call replaces it.
     */
    var GenderpvGender:OptionsPickerView<String>? =null;
    /**
     * Zero-based index of the highlighted gender row; adding one gives the code sent to the
     * server.
     */
    var genderindex:Int =0;
    /**
     * Runs again on every user info change through initObserver, so all views are filled again and
     * the click listeners are set again.
     */
    override fun initView() {
        mViewBind.userAvatar.let {
            val url = mViewModel.getUser()?.headImgUrl
            it.load(url) {
                transformations(CircleTransformation())
            }
        }
        mViewBind.inputValue.hint="昵称"
        // The nickname is copied in only while the field is empty, so a refresh does not overwrite
        // what the user has typed.
        if (mViewModel.getUser()?.nickName?.isNotEmpty()==true&&mViewBind.inputValue.text.isNullOrEmpty()){
            mViewBind.inputValue.setText(mViewModel.getUser()!!.nickName)
        }
        mViewBind.userSex.let {
            val sex = mViewModel.getUser()?.sex
            // Sex code 1 maps to male and 2 to female; any other value, including null, clears the
            // label, and the submit check then reads that as no gender chosen.
            it.text = when (sex) {
                1 -> App.instance.getString(R.string.set_user_gender_male)
                2 -> App.instance.getString(R.string.set_user_gender_female)
                else -> null
            }
        }
        initOnClick()
    }

    private fun initOnClick(){
        mViewBind.itemSelector.setOnClickListener { // 点击选择性别
            showPickerGender()
        }

        mViewBind.clearValue.setOnClickListener { // 清空输入框
            mViewBind.inputValue.setText(null)
        }

        mViewBind.toolBack.setOnClickListener { // 点击返回事件
            activity?.supportFragmentManager?.popBackStack()
        }

        mViewBind.amendCommit.setOnClickListener { // 点击提交事件
            // This is the length of the raw text, so a name made only of spaces passes the check.
            val trim = mViewBind.inputValue.text.toString().length
            if (trim == 0) {
                ToastUtils.showShort("名字不能为空")
                return@setOnClickListener
            }else if (mViewBind.userSex.text.equals("")){
                ToastUtils.showShort("请选择性别")
                return@setOnClickListener
            }
            // The name is sent only when the global user is loaded, and the page is popped at once
            // without waiting for the request result.
            App.globalInstance.mViewData.userInfoLiveData?.value
                ?.let { mViewModel.updateUserName(it,mViewBind.inputValue.text.toString()) }

            activity?.supportFragmentManager?.popBackStack()
        }

        mViewBind.userAvatar.setOnClickListener {
            // 1000 is the request code that onActivityResult checks for.
            showSelectPhoto(1000)
        }

    }
    /**
     * 初始化数据观察者
     */
    override fun initObserver() {
        App.globalInstance.mViewData.userInfoLiveData?.observe(this) {
            initView()
        }
    }


    // 点击选性别事件
    private fun showPickerGender(){
        val list = arrayListOf<String>()
        list.add("男");
        list.add("女");
        // Reset so that submitting without moving the wheel sends index 0, which becomes code 1.
        genderindex =0;
        // The builder's own select callback is empty; the submit and cancel buttons of the custom
        // layout handle the result instead.
        GenderpvGender = OptionsPickerBuilder(requireContext()) { options1: Int, option2:Int, options3:Int, v: View?-> }
            .setSubmitColor(resources.getColor(R.color.common_commit))
            .setCancelColor(resources.getColor(R.color.common_cancel))
            .setContentTextSize( 16)
            .setLineSpacingMultiplier(3F)
            .isAlphaGradient(true)
            .setLayoutRes(com.pelraren.zhushou.set.R.layout.pickerview_options) { aView ->
                val btnSubmit = aView.findViewById<Button>(com.pelraren.zhushou.set.R.id.btnSubmit)
                val btnCancel = aView.findViewById<Button>(com.pelraren.zhushou.set.R.id.btnCancel)
                btnCancel.setOnClickListener {
                    GenderpvGender?.dismiss()
                }
                btnSubmit.setOnClickListener {
                    GenderpvGender?.dismiss()
                    // Index 0 (男) is sent as "1" and index 1 (女) as "2", the same codes that
                    // initView maps back to labels.
                    App.globalInstance.mViewData.userInfoLiveData?.value
                        ?.let { mViewModel.updateUserGender(it,(genderindex+1).toString()) }
                }
            }
            .setOptionsSelectChangeListener { options1: Int, options2: Int, option3: Int
                ->
                genderindex=options1;

            }
            .setDividerColor(0)
            .setBgColor(0)
            .build()
        GenderpvGender?.setPicker(list)
        GenderpvGender?.show()
    }

    private fun showSelectPhoto(open: Int) {
        // Both media read access and the camera are required, because the picker also allows
        // capture.
        context?.let { context ->
            if (MediaPermissionUtils.isReadGranted(context, false).not()
                    || PermissionX.isGranted(context, android.Manifest.permission.CAMERA).not()) {
                showPermission(true, "替换头像功能需要以下权限"
                        , arrayListOf<String>().apply {
                    addAll(MediaPermissionUtils.readPermissions(false))
                    add(android.Manifest.permission.CAMERA)
                }) {
                    // Once the user grants the request, the method calls itself to check again and
                    // open the picker; a denial does nothing.
                    if (it) {
                        showSelectPhoto(open)
                    }
                }
                return
            } else {
                Matisse.from(this@CreateUserFragment)
                    // 选择图片
                        .choose(MimeType.ofImage())
                        .maxSelectable(1)
                    // 是否支持拍照
                        .capture(true, CaptureMode.Image)
                    // 每行多少个
                        .spanCount(4)
                    // 是否自动裁剪图片
                        .isPhotoWallCrop(true)
                    // 是否计数
                        .countable(true)
                    // true：是否启用图片选中功能 ； false：chooseMode
                        .tagEnable(false)
                    // 自定义过滤器
                        .addFilter(GifFilter())
                    // 是否使用原图
                        .originalEnable(false)
                        .forResult(open)
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // Image processing and the upload run on a pool thread, off the main thread.
            ThreadPoolManager.getThreadPoolProxy().execute{
                // Only the crop result is used; when there is no crop result, nothing is uploaded.
                val imgPath = if (Matisse.obtainCropResult(data) != null) Matisse.obtainCropResult(data)!!.run {
                    generateImageData(this)
                } else null
                if (imgPath != null) {
                    UploadManager.uploadImage(imgPath, object : UploadManager.UploadCallback {

                        // The returned url, not the local path, is stored as the new avatar.
                        override fun onSuccess(path: String, url: String) {
                            App.globalInstance.mViewData.userInfoLiveData?.value
                                ?.let { mViewModel.updateUserAvatar(it,url) }
                        }

                        override fun onFailure(messages: String) {
                            ToastUtils.showShort(messages)
                        }

                        override fun onProgress(path: String, currentSize: Float, totalSize: Float) {
                        }
                    })

                }
            }
        }
    }

    private fun generateImageData(imgPath: String): String {
        val cacheDir: File = File(ImageUtils.getDiskCachePath(App.instance), ImageUtils.getFileName(imgPath))
        return "file://" + (if (rotaImg(imgPath, cacheDir)) cacheDir.path else imgPath)
    }

    /**
     * GIFs are left untouched and return false; other images are decoded with their rotation angle
     * applied, written to the file at quality 75, and return true.
     */
    private fun rotaImg(path: String, file: File): Boolean {
        return if (ImageUtils.getImageType(path) == "gif") false else {
            ImageUtils.storeImage(ImageUtils.createBitmap(path, ImageUtils.getBitmapRotateAngle(path)), file, 75);
            true;
        }
    }


}

/*
 * Collects the profile for a first login that comes through the other-login flow: nickname,
 * gender, avatar, phone number and SMS code. It then submits them with
 * PhoneLoginViewModel.loginBySMS. initView shows a prompt dialog after a delay, intercepts back
 * presses, and then wires the click handlers and observers. Both view models are scoped to the
 * activity, so the phone and code typed here are posted into PhoneLoginViewModel.mViewData and
 * read back from there on submit. The avatar goes through a permission check, the Matisse picker,
 * onActivityResult, an optional re-encode into the disk cache and an upload whose URL replaces
 * currImgFilePath. When the global loginsucces fires, the fragment calls reBindWx and leaves the
 * page.
 */
package com.pelraren.zhushou.set.wxcreate

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import coil.load
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.frame.base.utils.ThreadPoolManager
import com.pelraren.control.utils.ImageUtils
import com.pelraren.database.AppDBHelper
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.openLoginFragment
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.frame.base.ext.fragment.showPageFragment
import com.pelraren.frame.base.ext.fragment.showPermission
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.frame.base.upload.UploadManager
import com.pelraren.frame.base.utils.MediaPermissionUtils
import com.pelraren.frame.base.widget.transform.CircleTransformation
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.layout.zhushou.EditValueFragment
import com.pelraren.login.databinding.WxLoginEditInformationBinding
import com.pelraren.login.other.OtherLoginViewModel
import com.pelraren.login.phone.PhoneLoginViewModel
import com.pelraren.matisse.CaptureMode
import com.pelraren.matisse.Matisse
import com.pelraren.matisse.MimeType
import com.pelraren.matisse.filter.GifFilter
import com.pelraren.permissionx.PermissionX
import com.pelraren.utils.ext.launchMain
import com.pelraren.zhushou.res.R
import java.io.File
import kotlinx.coroutines.MainScope

class WxCreateUserFragment : BaseVbFragment<WxLoginEditInformationBinding>() {

    /**
     * Activity-scoped model that supplies headAndName to prefill the avatar and nickname, and
     * whose reBindWx runs after a successful login.
     */
    val mViewModel: OtherLoginViewModel by activityViewModels()
    /**
     * Activity-scoped model holding the phone number, SMS code, countdown and send-code result; it
     * also performs getLoginSMS and loginBySMS.
     */
    val mLoginModel: PhoneLoginViewModel by activityViewModels()
    /**
     * Rebuilt on every showPickerGender call and kept in a field so the buttons of the custom
     * picker layout can dismiss it.
     */
    var GenderpvGender: OptionsPickerView<String>? = null
    /**
     * Row last selected in the gender picker: 0 submits the first entry and any other value
     * submits the second. It is reset to 0 on each open, so a wheel that is never moved submits
     * the first entry.
     */
    var index = 0
    /**
     * Avatar value passed to loginBySMS. It starts as headAndName.head, is replaced by the
     * uploaded URL on success, and keeps its earlier value if the upload fails.
     */
    var currImgFilePath = ""

    override fun initView() {
        // Read once, so the back-press callback below always uses this value, while the ivBack
        // button reads the number again at click time. An empty number selects the bind-phone
        // wording in both dialogs.
        var phoneNumber = mLoginModel.getPhoneNumber()
        // The dialog waits 500 ms on a new MainScope before it appears; only the sure button is
        // shown.
        launchMain(scope = MainScope(), delayTime = 500) {

            //显示对话框
            (this@WxCreateUserFragment.showAlertDialog(
                desc = if (phoneNumber.isNotEmpty()) {
                    "首次登录，您需要完善信息"
                } else {
                    "为了你的账户安全，请先绑定手机号"
                },
                sure = "确定"
            ) as? AlertDialogFragment)?.apply {
                // Styling runs only when showAlertDialog returns an AlertDialogFragment; any other
                // result makes the as? cast null and skips it.
                setDescColor(R.color.black)
                setDescSize(R.dimen.dp_14)
                setDescFontMiSans()
                setRightFontMiSans()
                setOnlyOneBtn(true)
            }
        }

        //拦截返回
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showBackDialog(phoneNumber)
                }
            })
        initOnClick()
        initObserver()
    }

    private fun initOnClick() {
        mViewBind.apply {
            llNick.setOnClickListener {
                jumpToEditValueFragment(mViewBind.tvNickName.text.toString())
            }
            clearNumber.setOnClickListener {
                loginInputPhone.setText(null)
            }
            ivBack.setOnClickListener {
                showBackDialog(mLoginModel.getPhoneNumber())
            }
            llGender.setOnClickListener {
                showPickerGender()
            }
            // Fields are checked in the order nickname, gender, code, phone; the first one that
            // fails shows its toast and stops the click.
            mViewBind.tvContinue.setOnClickListener { //继续

                if (  mViewBind.tvNickName.text.toString().isEmpty())
                {
                    ToastUtils.showShort("名字不能为空")
                    return@setOnClickListener
                }
                // The gender label still holding its placeholder text means no choice was
                // confirmed in the picker.
                if (  mViewBind.tvGender.text=="请选择性别")
                {
                    ToastUtils.showShort("请选择性别")
                    return@setOnClickListener
                }
                if (  mViewBind.loginInputCode.text.toString().isEmpty())
                {
                    ToastUtils.showShort("请输入验证码")
                    return@setOnClickListener
                }
                if (  mViewBind.loginInputPhone.text.toString().isEmpty())
                {
                    ToastUtils.showShort("请输入手机号")
                    return@setOnClickListener
                }

                // The LiveData values are filled by the text watchers through postValue. If one
                // has not arrived yet it is still null and the click returns without any message.
                // Gender "男" is sent as "1" and anything else as "2".
                mLoginModel.mViewData.apply {
                    if (phoneNumber.value == null || phoneCode.value == null) {
                        return@setOnClickListener
                    }
                    mLoginModel.loginBySMS(
                        phoneNumber.value!!,
                        phoneCode.value!!,
                        mViewBind.tvNickName.text.toString(),
                        currImgFilePath,
                        if (mViewBind.tvGender.text.toString() == "男") "1" else "2"
                    )
                }
            }

            ivAvatar.setOnClickListener {
                showSelectPhoto(1000)
            }

            // Every edit of the code field is posted to phoneCode, so the LiveData follows the
            // input, including an empty string.
            loginInputCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    mLoginModel.mViewData.apply {
                        phoneCode.postValue(s.toString())
                    }
                }
            })
            // Posts the value from getPhoneText rather than the raw text, and updates the colour
            // of the get-code button from it.
            loginInputPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    mLoginModel.mViewData.apply {
                        phoneNumber.postValue(loginInputPhone.getPhoneText())
                        // postValue only takes effect later on the main thread, so the number just
                        // typed is read from the input rather than from phoneNumber.
                        if (loginInputPhone.getPhoneText().length == 11) {
                            // Exactly 11 characters enables the button. Other lengths only turn it
                            // grey and leave the clickable and focusable flags as they were.
                            mViewBind.loginGetCode.setClickable(true)
                            mViewBind.loginGetCode.setFocusable(true)
                            mViewBind.loginGetCode.setTextColor(resources.getColor(R.color.black))

                        } else {
                            mViewBind.loginGetCode.setTextColor(resources.getColor(R.color.common_gray))
                        }
                    }

                }
            })
            // A request is sent only when the label is one of the two idle texts, so taps while
            // the label shows seconds do nothing. It also needs the posted phone number to be 11
            // characters long. The number 2 is passed through to getLoginSMS unchanged.
            loginGetCode.setOnClickListener {
                // 点击重新获取，获焦
                if (loginGetCode.text == "重新获取") {
                    loginGetCode.setFocusable(true)
                    loginGetCode.setClickable(true)
                }
                var s = loginGetCode.getText().toString()
                if (s == "重新获取" || s == "获取验证码") {
                    mLoginModel.mViewData.apply {
                        if (phoneNumber.value?.length == 11) {
                           mLoginModel.getLoginSMS(phoneNumber.value!!,2)
                        }
                    }
                }
            }
            mLoginModel.mViewData.apply {
                // The result map is read by key. "success" equal to "1" starts the countdown. Any
                // other value re-enables the button and toasts "tip"; a missing "tip" makes the !!
                // throw.
                showSendCodeSuccess.observe(this@WxCreateUserFragment) {
                                        if (it["success"] == "1") {
                        mLoginModel.startCountDownTimer()

                        ToastUtils.showShort(R.string.login_phone_code_send_success)
                    } else {
                        loginGetCode.setFocusable(true)
                        loginGetCode.setClickable(true)
                        var toast = it["tip"]!!.toString()
                        ToastUtils.showShort(toast)
                    }
                }
                // Each tick rebuilds the label. For example, 45 gives "45s " plus the re-get
                // string, and 0 gives the bare string. The text turns black only at 0 with an
                // 11-character number; otherwise it stays grey.
                downTime.observe(this@WxCreateUserFragment) {
                    var s =
                        (if (it == 0) "" else "${it}s ") + getString(R.string.login_phone_code_re_get)
                    loginGetCode.setText(s)
                    if (it == 0 && phoneNumber.value?.length == 11) {
                        loginGetCode.setFocusable(true)
                        loginGetCode.setTextColor(resources.getColor(R.color.black))
                    } else {
                        loginGetCode.setTextColor(resources.getColor(R.color.common_gray))
                    }
                }
            }

        }

    }

    /**
     * Cancel only closes the dialog. Sure deletes the stored user info, closes the dialog, pops
     * this fragment and opens the login page, in that order.
     */
    private fun showBackDialog(phoneNumber: String) {
        //显示对话框
        (this@WxCreateUserFragment.showAlertDialog(
            desc = if (phoneNumber.isNotEmpty()) {
                "返回您将放弃注册，确定要退出？"
            } else {
                "返回您的信息将不会被保存，\n确定要退出？"
            },
            sure = "确定",
            cancel = "取消"
        ) as? AlertDialogFragment)?.apply {
            setDescColor(R.color.black)
            setDescSize(R.dimen.dp_14)
            setDescFontMiSans()
            setLeftFontMiSans()
            setLeftColor(R.color.gray_9999A0)
            setRightFontMiSans()
            setAlertDialogListener(object : AlertDialogFragment.AlertDialogListener {
                override fun onCancelClicked() {
                    dismiss()
                }

                override fun onSureClicked() {
                    AppDBHelper.deleteUserInfo(App.instance)
                    dismiss()
                    this@WxCreateUserFragment.popBackStack()
                    this@WxCreateUserFragment.openLoginFragment()
                }
            })
        }
    }

    /**
     * 跳转设置用户昵称
     * */
    private fun jumpToEditValueFragment(string: String) {
        // The tag carries the title string resource id so the callback can recognise this edit.
        // The nickname is limited to 16 characters. The cast is not safe-cast, so a different
        // navigation result throws.
        var editValueFragment = ARouter.getInstance()
            .build("/LAYOUT/EditValueFragment")
            .withInt("tag", R.string.set_user_nike_title)
            .withString("title", getString(R.string.set_user_nike_title))
            .withString("value", string).withInt("maxLength", 16)
            .navigation() as EditValueFragment

        editValueFragment.setListener(object :
            EditValueFragment.EditValueListener {
            override fun onSureClicked(tag: Int, value: String) {
                // Only results tagged with the nickname title are applied; other tags are ignored.
                if (tag == R.string.set_user_nike_title) {
                    mViewBind.tvNickName.setText(value)


                }
            }
        })
        // Shown over android.R.id.content, using the route path as the fragment tag.
        showPageFragment(
            editValueFragment,
            android.R.id.content,
            "/LAYOUT/EditValueFragment"
        )
    }
     fun initObserver(): Unit {
        mViewModel.mViewData.apply {
             // Prefills the avatar as a circle and fills in the nickname. It also stores head in
             // currImgFilePath, so an avatar that is never changed is submitted as this value.
             headAndName.observe(this@WxCreateUserFragment) {

                 currImgFilePath = it.head
                 mViewBind.ivAvatar.load(it.head) {
                     transformations(CircleTransformation())

                 }
                 mViewBind.tvNickName.setText(it.name)

             }

         }
        App.globalInstance.mViewData.apply { //登录成功
            // Fires after login completes: the WeChat binding is redone and this page is popped.
            loginsucces.observe(this@WxCreateUserFragment) {

                mViewModel.reBindWx()
                popBackStack()
            }
        }


    }
     /**
      * Builds a new two-entry picker on every call. The builder's own select callback is empty.
      * The choice is applied by the custom submit button, which reads index as kept up to date by
      * the change listener.
      */
     private fun showPickerGender() {

        val api = ArrayList<String>()
        api.add("男")
        api.add("女")

        index = 0
        GenderpvGender = OptionsPickerBuilder(requireContext()) { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
        }
            .setSubmitColor(resources.getColor(R.color.common_commit))//确定按钮文字颜色
            .setCancelColor(resources.getColor(R.color.common_cancel))
            .setContentTextSize(16)//滚轮文字大小
            .setLineSpacingMultiplier(3f)
            .isAlphaGradient(true)
            .setDividerColor(Color.TRANSPARENT)
            .setBgColor(Color.TRANSPARENT)
            .setLayoutRes(
                com.pelraren.login.R.layout.pickerview_options
            ) { v ->
                val tvCancel =
                    v.findViewById<Button>(com.pelraren.login.R.id.btnCancel) //取消按钮
                val tvSubmit = v.findViewById<Button>(com.pelraren.login.R.id.btnSubmit) //确定按钮
                tvCancel.setOnClickListener {
                    GenderpvGender?.dismiss()
                }
                // Dismisses first, then writes the label: index 0 gives the first entry, and any
                // other index gives the second.
                tvSubmit.setOnClickListener {
                    GenderpvGender?.dismiss()
                    if (index == 0) {
                        mViewBind.tvGender.setText("男")
                    } else {
                        mViewBind.tvGender.setText("女")
                    }

                }
            }
            .setOptionsSelectChangeListener { options1, option2, options3 ->
                //切换
                index = options1
            }
            .build<String>()
        GenderpvGender?.setPicker(api)
        GenderpvGender?.show()

    }
    private fun showSelectPhoto(requestCode: Int) {
        context?.let {
            // Both media read and camera permissions are needed. If either is missing, the request
            // is made and the method calls itself again when all are granted, which re-runs the
            // check. A denial does nothing further.
            if (!MediaPermissionUtils.isReadGranted(
                    it,
                    false
                ) || !PermissionX.isGranted(it, Manifest.permission.CAMERA)
            ) {
                showPermission(
                    false,
                    "替换头像功能需要以下权限",
                    permissions = arrayListOf<String>(
                        *MediaPermissionUtils.readPermissions(false),
                        Manifest.permission.CAMERA
                    )
                ) { allGranted ->
                    if (allGranted) {
                        showSelectPhoto(requestCode)
                    }
                }
                return
            }
            // Opens a single-image picker with camera capture and photo-wall cropping, and filters
            // out GIFs. The result comes back to onActivityResult with the given request code.
            Matisse.from(this)
                .choose(MimeType.ofImage()) //选择的类型
                .maxSelectable(1) //可选择的图片的数量
                .capture(true, CaptureMode.Image) //启用拍照功能
                .spanCount(4) //展示列数
                .isPhotoWallCrop(true)
                .countable(true) //是否显示选中的数字，false则直接显示对与选中图片类型支持的图标
                .tagEnable(false)
                .addFilter(
                    GifFilter()
                ) //图片过滤器
                .originalEnable(false) //是否显示原图选择框
                .forResult(requestCode) //设置请求码
        }
    }

    override fun isInsetsSystemWindow() = true
    /**
     * Only RESULT_OK with request code 1000 is handled. The work runs on the thread pool because
     * generateImageData may decode and write a bitmap.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                1000 -> {//设置头像
                    ThreadPoolManager.getThreadPoolProxy().execute {
                        val result = Matisse.obtainCropResult(data)
                        // A null crop result leaves imageData null, so no upload starts and the
                        // avatar is loaded with null.
                        var imageData = result?.let { generateImageData(it) }
                        imageData?.let {
                            UploadManager.uploadImage(it, object : UploadManager.UploadCallback {
                                override fun onProgress(path: String, currentSize: Float, totalSize: Float) {
                                }
                                override fun onSuccess(path: String, url: String) {
                                    // Only a successful upload changes the submitted avatar; the
                                    // preview below is loaded from the local file whatever the
                                    // upload outcome.
                                    currImgFilePath = url
                                }

                                override fun onFailure(messages: String) {
                                    ToastUtils.showShort(messages)
                                }

                            })

                        }


                        mViewBind.ivAvatar.load(imageData) {
                            transformations(CircleTransformation())
                        }
                    }
                }
            }
        }
    }
    private fun generateImageData(path: String): String {
        val bitmapFile = File(ImageUtils.getDiskCachePath(App.instance), ImageUtils.getFileName(path))
        val isRota = rotaImg(path, bitmapFile)
        return "file://" + if (isRota) bitmapFile.path else path
    }

    /**
     * Returns false and writes nothing for GIFs. Every other image is redrawn at the angle from
     * getBitmapRotateAngle, stored in bitmapFile with 75 passed as the quality argument, and
     * reported as true.
     */
    private fun rotaImg(uri: String, bitmapFile: File): Boolean {
        if (ImageUtils.getImageType(uri) == "gif") {
            return false
        }
        val bitmap = ImageUtils.createBitmap(uri, ImageUtils.getBitmapRotateAngle(uri))
        ImageUtils.storeImage(bitmap, bitmapFile, 75)
        return true
    }
    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared loginByWxCurrCode value to null when this fragment is destroyed.
        App.globalInstance.mViewData.loginByWxCurrCode.value = null
    }
}

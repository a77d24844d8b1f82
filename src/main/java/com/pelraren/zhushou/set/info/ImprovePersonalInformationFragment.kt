/*
 * Runs the first-login profile page where the user sets an avatar, nickname, gender, region and
 * birthday before continuing. Each picker or editor sends its value to the view model straight
 * away when the app's user LiveData holds a user, and it also keeps the value in a field. The
 * continue button later passes all those fields to updateAll in one call. The user observer
 * redraws the page from the stored user. Leaving through the back icon or system back instead
 * deletes the local user info and returns to login.
 */
package com.pelraren.zhushou.set.info

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import coil.load
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.contrarywind.view.WheelView
import com.google.gson.Gson
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.frame.base.utils.ThreadPoolManager
import com.pelraren.control.utils.ImageUtils
import com.pelraren.database.AppDBHelper
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.openLoginFragment
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.frame.base.ext.fragment.showPageFragment
import com.pelraren.frame.base.ext.fragment.showPermission
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.upload.UploadManager
import com.pelraren.frame.base.utils.MediaPermissionUtils
import com.pelraren.frame.base.utils.ToastPopupUtils
import com.pelraren.frame.base.widget.transform.CircleTransformation
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.layout.zhushou.EditValueFragment
import com.pelraren.matisse.CaptureMode
import com.pelraren.matisse.Matisse
import com.pelraren.matisse.MimeType
import com.pelraren.matisse.filter.GifFilter
import com.pelraren.permissionx.PermissionX
import com.pelraren.utils.ext.launchMain
import com.pelraren.zhushou.res.R
import com.pelraren.zhushou.set.R as SetR
import com.pelraren.zhushou.set.databinding.FragmentImprovePersonalInformationBinding
import com.pelraren.zhushou.set.user.city.CityAddress
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.MainScope
import org.json.JSONArray

class ImprovePersonalInformationFragment :
    BaseVmVbFragment<ImprovePersonalInformationViewModel, FragmentImprovePersonalInformationBinding>() {

    /**
     * Values chosen on this page, later passed together to updateAll; any left null was not
     * changed here. mAvatar holds the uploaded URL, not the local file path.
     */
    private var mAvatar: String? = null
    private var mNickName: String? = null
    private var mGender: String? = null
    private var mCity: String? = null
    private var mBirth: String? = null

    /**
     * These hold the most recently built picker so the custom layout's buttons can dismiss it;
     * each show call builds a new one and replaces the reference.
     */
    private var genderPickerView: OptionsPickerView<String>? = null
    private var areaPickerView: OptionsPickerView<Any>? = null
    private var birthdayPickerView: TimePickerView? = null

    /**
     * Set only when a pick was also written to the stored user; initObserver shows gender, region
     * and birthday from the user only after the matching flag is set.
     */
    private var isGenderPicked = false
    private var isDistrictPicked = false
    private var isBirthdayPicked = false

    /**
     * The phone number from the view model picks the wording of both dialogs: non-empty means a
     * first login that needs its profile completed, empty means a phone number must be bound
     * first.
     */
    override fun initView() {
        val phone = mViewModel.getPhoneNumber()
        // The intro dialog is scheduled through launchMain on a new MainScope with 500 as its
        // second argument, and the dialog is styled as a single-button alert.
        launchMain(MainScope(), 500) {
            showAlertDialog(
                desc = if (phone.isNotEmpty()) "首次登录，您需要完善下信息" else "为了你的账户安全，请先绑定手机号",
                sure = "确定",
            ).also { dialog ->
                if (dialog is AlertDialogFragment) {
                    dialog.setDescColor(R.color.black)
                        .setDescSize(R.dimen.dp_14)
                        .setDescFontMiSans()
                        .setRightFontMiSans()
                        .setOnlyOneBtn(true)
                }
            }
        }

        // The back icon and the system back callback share showBackDialog, so both exits ask for
        // the same confirmation.
        mViewBind.ivBack.setOnClickListener {
            showBackDialog(phone)
        }
        // Passing viewLifecycleOwner ties the callback to this fragment's view, and the true
        // argument keeps it enabled, so system back is caught here for as long as the view exists.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showBackDialog(phone)
                }

            })

        mViewBind.ivAvatar.setOnClickListener { showSelectPhoto() }
        mViewBind.llNick.setOnClickListener {
            jumpToEditValueFragment(mViewBind.tvNickName.text.toString())
        }
        mViewBind.llGender.setOnClickListener { showPickerGender() }
        mViewBind.llDistrict.setOnClickListener { showPickerArea() }
        mViewBind.llBirthday.setOnClickListener { showPickerBirthday() }
        // The nickname is the only required field. Gender, region, birthday and avatar may stay
        // null and are still passed to updateAll.
        mViewBind.tvContinue.setOnClickListener {
            if (mViewBind.tvNickName.text.isNullOrEmpty()) {
                // The y offset turns 50dp into pixels and rounds it; with density 3.0 that is 150
                // + 0.5, which truncates to 150.
                ToastPopupUtils.showTostPopup(
                    "名字不能为空",
                    (App.instance.resources.displayMetrics.density * 50f + 0.5f).toInt(),
                    null
                )
                return@setOnClickListener
            }
            // Once the update is sent, every back-stack entry is popped and the main screen is
            // moved to tab index 4.
            mViewModel.updateAll(mAvatar, mNickName, mGender, mCity, mBirth)
            popBackAllStack()
            App.globalInstance.updateMainTabIndex(4)
        }
    }

    /**
     * Confirming this dialog wipes the local user record, so leaving the page abandons the
     * half-finished profile, not just the screen.
     */
    private fun showBackDialog(phone: String) {
        showAlertDialog(
            desc = if (phone.isNotEmpty()) "返回您将放弃注册，确定要退出？" else "返回您的信息将不会被保存，\n确定要退出？",
            sure = "确定",
            cancel = "取消",
        ).also { dialog ->
            if (dialog is AlertDialogFragment) {
                dialog.setDescColor(R.color.black)
                    .setDescSize(R.dimen.dp_14)
                    .setDescFontMiSans()
                    .setLeftFontMiSans()
                    .setLeftColor(R.color.gray_9999A0)
                    .setRightFontMiSans()
                    .setAlertDialogListener(object : AlertDialogFragment.AlertDialogListener {
                        override fun onCancelClicked() {
                            dialog.dismiss()
                        }

                        // Deleting before popBackStack and openLoginFragment means the login page
                        // opens with no stored user info left.
                        override fun onSureClicked() {
                            AppDBHelper.deleteUserInfo(App.instance)
                            dialog.dismiss()
                            popBackStack()
                            openLoginFragment()
                        }
                    })
            }
        }
    }

    /**
     * This only dims the continue button, to 0.5 alpha with an empty nickname and full alpha
     * otherwise; the button stays clickable, and its own handler blocks an empty name.
     */
    private fun checkCommitBtn() {
        if (mViewBind.tvNickName.text.isNullOrEmpty()) {
            mViewBind.tvContinue.alpha = 0.5f
        } else {
            mViewBind.tvContinue.alpha = 1f
        }
    }

    /**
     * The picker opens only when media-read and camera permissions are both granted; otherwise the
     * permission page is shown and this method runs again once that page reports a grant.
     */
    private fun showSelectPhoto() {
        context?.let {
            if (MediaPermissionUtils.isReadGranted(
                    it,
                    false
                ) && PermissionX.isGranted(it, android.Manifest.permission.CAMERA)
            ) {
                // The request code 1000 passed to forResult must match the branch in
                // onActivityResult that reads the cropped image.
                Matisse.from(this)
                    .choose(MimeType.ofImage()) // 选择 mime 的类型
                    .maxSelectable(1) // 图片选择的最多数量
                    .capture(true, CaptureMode.Image)// 使用相机
                    .spanCount(4)
                    .isPhotoWallCrop(true) // 照片墙是否已裁剪的方式显示
                    .countable(true)
                    .tagEnable(false)
                    .addFilter(GifFilter())
                    .originalEnable(false) // 是否显示原图
                    .forResult(1000)
            } else {
                // The permission list joins the media read permissions for the false mode with
                // CAMERA, the same pair checked in the if condition above.
                showPermission(
                    true,
                    "替换头像功能需要以下权限",
                    arrayListOf(
                        *MediaPermissionUtils.readPermissions(false),
                        android.Manifest.permission.CAMERA
                    )
                )
                // The permission page answers under the "requestPermissionKey" result key. A
                // bundle with isGranted true re-enters showSelectPhoto, which then passes the
                // permission check and opens the picker.
                setFragmentResultListener("requestPermissionKey") { requestKey, bundle ->
                    //接收的requestKey 与发送时的相同时
                    if (requestKey == "requestPermissionKey") {
                        val isGranted = bundle.getBoolean("isGranted")
                        if (isGranted) {
                            showSelectPhoto()
                        }
                    }
                }
            }
        }
    }

    /**
     * Only request 1000 with RESULT_OK is handled; a cancel or any other request code leaves the
     * avatar unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1000 -> if (resultCode == Activity.RESULT_OK) {
                // The image preparation and upload start on the thread pool, off the calling
                // thread, because generateImageData may decode, rotate and re-encode a bitmap.
                ThreadPoolManager.getThreadPoolProxy().execute {
                    var path: String? = null
                    // With no crop result, path stays null and nothing is uploaded.
                    if (Matisse.obtainCropResult(data) != null) {
                        path = generateImageData(Matisse.obtainCropResult(data)!!)
                    }

                    if (path != null) {
                        UploadManager.uploadImage(
                            path, object : UploadManager.UploadCallback {
                                override fun onProgress(
                                    path: String,
                                    currentProgress: Float,
                                    totalProgress: Float
                                ) {
                                }

                                // A successful upload writes the returned URL to the stored user
                                // when one exists. It always keeps the URL in mAvatar for the
                                // final updateAll.
                                override fun onSuccess(path: String, url: String) {
                                    App.globalInstance.mViewData.userInfoLiveData?.value?.let {
                                        mViewModel.updateUserAvatar(it, url)
                                    }
                                    mAvatar = url
                                }

                                override fun onFailure(messages: String) {
                                    ToastUtils.showShort("图片上传失败")
                                }

                            }
                        )
                    }
                }
            }

            else -> {}
        }
    }

    private fun generateImageData(path: String): String {
        val filePath: String
        val file =
            File(ImageUtils.getDiskCachePath(App.instance), ImageUtils.getFileName(path))
        if (rotaImg(path, file)) {
            filePath = file.path
        } else {
            filePath = path
        }
        return "file://$filePath"
    }

    /**
     * A gif returns false without writing anything, so the caller uploads the original. Any other
     * type is decoded with its rotation angle applied and stored into file at quality 75, and true
     * is returned.
     */
    private fun rotaImg(path: String, file: File): Boolean {
        val suffix = ImageUtils.getImageType(path)
        if (suffix == "gif") {
            return false
        }
        // The angle comes from ImageUtils.getBitmapRotateAngle for the source path and is passed
        // to createBitmap, so the stored copy holds the rotated pixels.
        val degree = ImageUtils.getBitmapRotateAngle(path)
        val bitmap = ImageUtils.createBitmap(path, degree)
        ImageUtils.storeImage(bitmap, file, 75)
        return true
    }

    private fun jumpToEditValueFragment(value: String) {
        // The route gets the nickname title string resource id as its int "tag". The editor hands
        // that tag back in onSureClicked, where it selects the nickname branch. maxLength caps the
        // entry at 16.
        ARouter.getInstance().build("/LAYOUT/EditValueFragment")
            .withInt(
                "tag",
                R.string.set_user_nike_title
            ).withString(
                "title",
                getString(R.string.set_user_nike_title)
            )
            .withString("value", value).withInt("maxLength", 16)
            .navigation().let {
                showPageFragment(
                    (it as EditValueFragment).apply {
                        // The navigation result is cast to EditValueFragment and shown over
                        // android.R.id.content. Its listener is this page's only path for a
                        // nickname change.
                        setListener(object : EditValueFragment.EditValueListener {
                            override fun onSureClicked(tag: Int, value: String) {
                                when (tag) {
                                    R.string.set_user_nike_title -> {
                                        App.globalInstance.mViewData.userInfoLiveData?.value?.let {
                                            this@ImprovePersonalInformationFragment.mViewModel.updateUserName(it, value)
                                        }
                                        mNickName = value
                                    }
                                }
                            }
                        })
                    },
                    containerId = android.R.id.content,
                    tag = "/LAYOUT/EditValueFragment"
                )
            }
    }

    /**
     * The builder's own select callback is empty; the wheel index is tracked through the change
     * listener, and the custom layout's submit button saves it.
     */
    private fun showPickerGender() {
        // The index starts at 0, so submitting without scrolling saves the first entry. The stored
        // gender code is index + 1: "1" for 男 and "2" for 女, which matches initObserver showing 男
        // only for sex == 1.
        var options1 = 0
        genderPickerView = OptionsPickerBuilder(requireContext()) { _, _, _, _ ->
        }.setSubmitColor(
            ContextCompat.getColor(
                App.instance,
                R.color.common_commit
            )
        ).setCancelColor(
            ContextCompat.getColor(
                App.instance,
                R.color.common_cancel
            )
        ).setContentTextSize(16)
            .setLineSpacingMultiplier(3f).isAlphaGradient(true).setLayoutRes(
                SetR.layout.pickerview_options
            ) { v ->
                val cancelBtn = v.findViewById<Button>(SetR.id.btnCancel)
                val submitBtn = v.findViewById<Button>(SetR.id.btnSubmit)
                cancelBtn.setOnClickListener {
                    genderPickerView?.dismiss()
                }
                //确认按钮
                submitBtn.setOnClickListener {
                    // isGenderPicked is set only inside this let, so with no user in the LiveData
                    // the value goes to mGender but the label is not refreshed.
                    App.globalInstance.mViewData.userInfoLiveData?.value?.let {
                        mViewModel.updateUserGender(
                            it,
                            (options1 + 1).toString()
                        )
                        isGenderPicked = true
                    }

                    mGender = (options1 + 1).toString()
                    genderPickerView?.dismiss()
                }
            }.setOptionsSelectChangeListener { element, _, _ -> options1 = element }
            .setDividerType(WheelView.DividerType.CIRCLE).setDividerColor(0).setBgColor(0).build()
        genderPickerView?.setPicker(
            listOf(
                "男",
                "女"
            )
        )
        genderPickerView?.show()
    }

    /**
     * The region picker needs three lists in step: options2Items[i] holds the city names of
     * province i, and options3Items[i][c] holds the area names of city c in that province.
     */
    private fun showPickerArea() {
        var options1Items = parseData(getJson(App.instance))
        var options2Items = ArrayList<ArrayList<String>>()
        val options3Items = ArrayList<ArrayList<ArrayList<String>>>()
        // These start as the first-entry defaults, so submitting without moving any wheel saves
        // "北京市-北京市-东城区".
        var options1 = "北京市"
        var options2 = "北京市"
        var options3 = "东城区"
        // Each province's city list and each city's area list are copied into the nested lists in
        // the same order, so wheel indexes line up across all three levels.
        options1Items.indices.forEach { i ->
            val options2Items01 = ArrayList<String>()
            val options3Items01 = ArrayList<ArrayList<String>>()
            options1Items[i].city.indices.forEach { c ->
                val cityName = options1Items[i].city[c].name
                options2Items01.add(cityName) //添加二级类目去除省级后的所有城市
                //该城市所有区
                val cityAreaList = ArrayList<String>()
                cityAreaList.addAll(options1Items[i].city[c].area) //将该城市的所有地区 加入cityAreaList
                options3Items01.add(cityAreaList) //添加该城市所有地区数据
            }
            options2Items.add(options2Items01)
            options3Items.add(options3Items01)
        }
        areaPickerView = OptionsPickerBuilder(requireContext()) { _, _, _, _ ->
        }.setSubmitColor(
            ContextCompat.getColor(
                App.instance,
                R.color.common_commit
            )
        ).setCancelColor(
            ContextCompat.getColor(
                App.instance,
                R.color.common_cancel
            )
        ).setContentTextSize(16)
            .setLineSpacingMultiplier(3f).isAlphaGradient(true).setLayoutRes(
                SetR.layout.pickerview_options
            ) { v ->
                val cancelBtn = v.findViewById<Button>(SetR.id.btnCancel)
                val submitBtn = v.findViewById<Button>(SetR.id.btnSubmit)
                cancelBtn.setOnClickListener {
                    areaPickerView?.dismiss()
                }
                // Region is stored as one "province-city-area" string, used for both the view
                // model update and mCity.
                submitBtn.setOnClickListener {
                    areaPickerView?.dismiss()
                    App.globalInstance.mViewData.userInfoLiveData?.value?.let {
                        mViewModel.updateUserCity(it, "$options1-$options2-$options3")
                        isDistrictPicked = true
                    }

                    mCity = "$options1-$options2-$options3"
                }
            }.setOptionsSelectChangeListener { options11, options22, options33 ->
                options1 =
                    if (options1Items.isEmpty() || options1Items.size <= options11) "" else options1Items[options11].pickerViewText //省
                // Each level is read only when its lists are non-empty and reach the wheel index;
                // otherwise it becomes an empty string. With a province but no cities, for
                // example, the result is "province--".
                options2 =
                    if (options2Items.size > 0 && options2Items[options11].size > 0 && options2Items[options11].size > options22
                    ) options2Items[options11][options22] else "" //城市
                options3 =
                    if (options3Items.size > 0 && options3Items[options11].size > 0 && options3Items[options11].size > options22 && options3Items[options11][options22].size > 0 && options3Items[options11][options22].size > options33
                    ) options3Items[options11][options22][options33] else "" //区
            }.setDividerType(WheelView.DividerType.CIRCLE).setDividerColor(0).setBgColor(0).build()
        // The lists are cast to the Any element types this picker was declared with; the province
        // level shows each CityAddress through its pickerViewText.
        areaPickerView?.setPicker(options1Items as List<Any>, options2Items as List<List<Any>>, options3Items as List<List<List<Any>>>)
        areaPickerView?.show()
    }

    /**
     * The asset is read line by line and the lines are joined with no separator. On an
     * IOException, whatever was read so far is returned, which may be an empty string.
     */
    private fun getJson(context: Context): String {
        val stringBuilder = java.lang.StringBuilder()
        try {
            val assetManager = context.assets
            //province.json是保存的省市区json数据
            val bf = BufferedReader(InputStreamReader(assetManager.open("province.json")))
            var line: String?
            bf.use {
                // The read stops when readLine returns null, that is at end of stream, and use
                // closes the reader even if a read fails.
                while (bf.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    /**
     * 解析地址Json
     *
     * @param result 接收到的Json
     * @return 类型是ArrayList<CityAddress>
     */
    private fun parseData(result: String): ArrayList<CityAddress> {
        // Any parse failure, such as an empty or malformed input string, is caught. The list then
        // holds only the provinces decoded before the error, so the picker may show fewer or none.
        val cityAddressList = ArrayList<CityAddress>()
        try {
            val data = JSONArray(result)

            val gson = Gson()

            for (i in 0 until data.length()) {
                val cityAddressBean = gson.fromJson(
                    data.optJSONObject(i).toString(),
                    CityAddress::class.java
                )
                cityAddressList.add(cityAddressBean)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return cityAddressList
    }

    /**
     * The range runs from 1 January 1900 to the current time, and only year, month and day wheels
     * are shown, so a future birthday cannot be picked.
     */
    private fun showPickerBirthday() {
        // This starts at now, so submitting without scrolling saves today's date; the change
        // listener replaces it with each wheel position.
        var selectDate: Date? = Date(System.currentTimeMillis())
        val selectedDate = Calendar.getInstance()//系统当前时间
        val startDate = Calendar.getInstance()
        // Through Kotlin's indexed set operator this is Calendar.set(year, month, date), giving
        // 1900, month 0 (January), day 1.
        startDate[1900, 0] = 1
        val endDate = Calendar.getInstance()
        birthdayPickerView = TimePickerBuilder(requireContext())
        { _, _ ->
        }.setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setSubmitColor(
                ContextCompat.getColor(
                    App.instance,
                    R.color.common_commit
                )
            ).setCancelColor(
                ContextCompat.getColor(
                    App.instance,
                    R.color.common_cancel
                )
            ).setContentTextSize(16)
            .isAlphaGradient(true)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setLineSpacingMultiplier(3f)
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .isCenterLabel(false)
            .setLayoutRes(SetR.layout.pickerview_time) { v ->
                val cancelBtn = v.findViewById<Button>(SetR.id.btnCancel)
                val submitBtn = v.findViewById<Button>(SetR.id.btnSubmit)
                cancelBtn.setOnClickListener {
                    birthdayPickerView?.dismiss()
                }
                //确认按钮
                submitBtn.setOnClickListener {
                    birthdayPickerView?.dismiss()
                    selectDate?.let {
                        App.globalInstance.mViewData.userInfoLiveData?.value?.let {
                            mViewModel.updateUserBirth(
                                it,
                                SimpleDateFormat("yyyy-MM-dd").format(selectDate)
                            )
                            isBirthdayPicked = true
                        }

                        mBirth = SimpleDateFormat("yyyy-MM-dd").format(selectDate)
                    }
                }
            }
            .setTimeSelectChangeListener { date ->
                selectDate = date
            }
            .setDividerType(WheelView.DividerType.CIRCLE).setDividerColor(0).setBgColor(0).build()
        birthdayPickerView?.show()
    }

    /**
     * Each user update redraws the avatar, cropped by CircleTransformation, and the nickname, then
     * rechecks the continue button's alpha.
     */
    override fun initObserver() {
        App.globalInstance.observeUser(this) {
            it?.loginInfo?.user?.let { user ->
                mViewBind.ivAvatar.load(user.avatar) {
                    transformations(CircleTransformation())
                }
                mViewBind.tvNickName.text = user.nickName
                // Gender, region and birthday come from the user record only after this page
                // picked them, so values already on the account do not appear before that.
                if (isGenderPicked) {
                    user.sex?.let { sex ->
                        mViewBind.tvGender.text = if (sex == 1) "男" else "女"
                    }
                }
                if (isDistrictPicked) {
                    user.area?.let { area ->
                        mViewBind.tvDistrict.text = area
                    }
                }
                if (isBirthdayPicked) {
                    user.birthday?.let { birthday ->
                        mViewBind.tvBirthday.text = birthday
                    }
                }
                checkCommitBtn()
            }
        }
    }

    override fun isInsetsSystemWindow() = true
}

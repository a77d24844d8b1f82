/*
 * Shows the user's profile as a list of items in a UserAdapter and turns each tap into an edit:
 * text fields open an edit page, gender, birthday and region open wheel pickers, and the avatar
 * item starts photo selection. Every edit reads the current user object from the global
 * userInfoLiveData and passes it, with the new value, to a matching UserViewModel update method;
 * if that live data holds no value, nothing is sent. The observer set up in initObserver rebuilds
 * the list whenever that live data changes, so a saved edit shows up again here. The avatar takes
 * the longest path: permission check, Matisse picker and crop, onActivityResult, rotation and
 * storage on a pool thread, upload, and finally updateUserAvatar with the returned URL.
 */
package com.pelraren.zhushou.set.user

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.annotation.IntRange
import androidx.annotation.StringRes
import androidx.fragment.app.setFragmentResultListener
import androidx.viewbinding.ViewBinding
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
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.showPageFragment
import com.pelraren.frame.base.ext.fragment.showPermission
import com.pelraren.frame.base.upload.UploadManager
import com.pelraren.frame.base.utils.MediaPermissionUtils
import com.pelraren.layout.zhushou.EditValueFragment
import com.pelraren.layout.zhushou.ToolBarGridFragment
import com.pelraren.matisse.CaptureMode
import com.pelraren.matisse.Matisse
import com.pelraren.matisse.MimeType
import com.pelraren.matisse.filter.GifFilter
import com.pelraren.permissionx.PermissionX
import com.pelraren.zhushou.res.R
import com.pelraren.zhushou.set.databinding.UserAvatarItemBinding
import com.pelraren.zhushou.set.databinding.UserItemBinding
import com.pelraren.zhushou.set.user.city.CityAddress
import org.json.JSONArray
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Profile page built on ToolBarGridFragment; the adapter instance is created once, when the
 * fragment is constructed.
 */
class UserFragment :
    ToolBarGridFragment<UserViewModel>(
        UserAdapter()
    ) {

    // 性别/生日/地区弹窗
    var GenderpvGender: OptionsPickerView<String>? = null
    /**
     * Birthday picker, kept in a field so its own custom Cancel and Submit buttons can dismiss it;
     * it is rebuilt on every showPickerBirthday call.
     */
    var GenderpvBirthday: TimePickerView? = null
    /**
     * Region picker, rebuilt on every showPickerArea call; its item type is Any because three
     * levels of lists are cast to Any when they are handed to it.
     */
    var GenderpvArea: OptionsPickerView<Any>? = null

    /**
     * Whenever the global user info is given a new value, the item list is regenerated through
     * mViewModel.updateGridList, so the page follows updates made here or anywhere else.
     */
    override fun initObserver() {
        super.initObserver()
        App.getGlobalInstance().mViewData.userInfoLiveData?.observe(this) {
            mViewModel.updateGridList()
        }
    }

    /**
     * The item's data is always cast to UserItem, and the binding type decides the branch. Plain
     * rows are then dispatched on data.tag, a string resource id that also serves as the title;
     * tags not listed here do nothing.
     */
    override fun onClickItemView(viewBing: ViewBinding, item: BaseItem<*>, position: Int) {
        val data = item.data as UserItem
        when (viewBing) {
            is UserItemBinding -> {
                when (data.tag) {
                    R.string.set_user_nike_title -> {
                        // Nickname is edited on the shared edit page with a limit of 16
                        // characters; the tag travels there and back so the result can be routed
                        // to updateUserName.
                        jumpToEditValueFragment(getString(data.tag), data.value, data.tag, 16)
                    }

                    // Signature uses the same edit page with a limit of 30 characters and is
                    // routed back to updateUserDescription.
                    R.string.set_user_sign_title -> {
                        jumpToEditValueFragment(getString(data.tag), data.value, data.tag, 30)
                    }

                    R.string.set_user_gender -> {
                        showPickerGender()
                    }

                    R.string.set_user_address -> {
                        showPickerArea()
                    }

                    R.string.set_user_birthday -> {
                        showPickerBirthday()
                    }

                    // The device row opens a page created through ARouter, which gets the row's
                    // fieldCode and title and is placed over android.R.id.content.
                    R.string.set_user_device -> {
                        showPageFragment(
                            ARouter.getInstance().build("/SET/UserDeviceFragment")
                                .withString("fieldCode", data.fieldCode)
                                .withString("title", getString(data.tag)).navigation() as UserDeviceFragment,
                            android.R.id.content,
                            "/SET/UserDeviceFragment"
                        )
                    }

                    R.string.set_user_movie_interest  ->{
                        // The title is a fixed string, while the tips come from the row's tip
                        // resource.
                        jumpToEditTagsFragment("选择你的观影兴趣", getString(data.tip), data.fieldCode)
                    }
                }
            }

            is UserAvatarItemBinding -> {
                // Any tap on the avatar row starts photo selection, whichever part of the row was
                // touched.
                showSelectPhoto(REQUEST_SELECT_PHOTO)
            }
        }
    }

    /**
     * 选择本地图片 -> 拍照 GIF 加过滤
     */
    private fun showSelectPhoto(requestCode: Int) {
        // The picker opens only when both media read access and the camera are already granted,
        // because the picker also allows capturing a photo.
        if (MediaPermissionUtils.isReadGranted(App.getInstance(), false) && PermissionX.isGranted(
                App.getInstance(), Manifest.permission.CAMERA
            )
        ) {
            // At most one image can be chosen, GIFs are filtered out and the cropping wall is on,
            // so onActivityResult reads a crop result rather than the selection list.
            Matisse.from(this@UserFragment)
                .choose(MimeType.ofImage())
                .maxSelectable(1)
                .capture(true, CaptureMode.Image)
                .spanCount(4)
                .isPhotoWallCrop(true)//照片选择墙，开启裁剪
                .countable(true)
                .tagEnable(false)
                .addFilter(GifFilter()) // 加过滤
                .originalEnable(false)
                .forResult(requestCode)
        } else {
            // Without the permissions, a request dialog is shown that asks for the media read
            // permissions and the camera together.
            showPermission(
                true,
                "更换头像功能需要以下权限",
                arrayListOf(
                    *MediaPermissionUtils.readPermissions(false),
                    Manifest.permission.CAMERA,
                )
            )

            // The permission page reports back under "requestPermissionKey". When isGranted is
            // true, selection is tried again; the retry checks the permissions once more before
            // opening the picker.
            setFragmentResultListener("requestPermissionKey") { requestKey, bundle ->
                if ("requestPermissionKey" == requestKey && bundle.getBoolean("isGranted")) {
                    showSelectPhoto(REQUEST_SELECT_PHOTO)
                }
            }
        }
    }

    /**
     * Only REQUEST_SELECT_PHOTO with RESULT_OK is handled. A cancelled pick, or any other request
     * code, does nothing here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            //替换头像
            REQUEST_SELECT_PHOTO -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Rotating and storing the bitmap happens on a pool thread, not on the main
                    // thread.
                    ThreadPoolManager.getThreadPoolProxy().execute {
                        var imgSdCardPath: String? = null
                        // When there is no crop result, imgSdCardPath stays null, and the apply
                        // block below then skips the upload entirely.
                        if (Matisse.obtainCropResult(data) != null) {
                            val mediaCropResult = Matisse.obtainCropResult(data)
                            imgSdCardPath = generateImageData(mediaCropResult!!)
                        }
                        imgSdCardPath?.apply {
                            UploadManager.uploadImage(this, object :
                                UploadManager.UploadCallback {
                                // Only the remote URL is used. It is applied to whatever user
                                // object the live data holds at callback time, and it is skipped
                                // if that value is null.
                                override fun onSuccess(path: String, url: String) {
                                    // 更新网络信息
                                    App.getGlobalInstance().mViewData.userInfoLiveData?.value?.apply {
                                        mViewModel.updateUserAvatar(this, url)
                                    }
                                }

                                // Upload progress is ignored.
                                override fun onProgress(
                                    path: String, currentSize: Float, totalSize: Float
                                ) {
                                }

                                override fun onFailure(path: String) {
                                    ToastUtils.showShort("图片上传失败")
                                }
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * 昵称从这个fragment跳转
     * fragment布局
     */
    private fun jumpToEditValueFragment(
        title: String,
        value: String?,
        @StringRes tag: Int,
        @IntRange(
            from = 1, to = Int.MAX_VALUE.toLong()
        ) maxLength: Int = -1
    ) {
        // The edit page is created through ARouter with tag, title, value and maxLength as
        // arguments, then given a listener before it is shown. Its result therefore comes back
        // through that listener rather than through a fragment result.
        showPageFragment(
            (ARouter.getInstance().build("/LAYOUT/EditValueFragment").withInt("tag", tag)
                .withString("title", title).withString("value", value)
                .withInt("maxLength", maxLength).navigation() as EditValueFragment).apply {
                setListener(object : EditValueFragment.EditValueListener {
                    override fun onSureClicked(@StringRes tag: Int, value: String) {
                        // The tag returned by the edit page picks the update; any tag other than
                        // nickname or signature is dropped.
                        when (tag) {
                            R.string.set_user_nike_title -> {
                                App.getGlobalInstance().mViewData.userInfoLiveData?.value?.apply {
                                    this@UserFragment.mViewModel.updateUserName(this, value)
                                }
                            }

                            R.string.set_user_sign_title -> {
                                App.getGlobalInstance().mViewData.userInfoLiveData?.value?.apply {
                                    this@UserFragment.mViewModel.updateUserDescription(this, value)
                                }
                            }
                        }
                    }
                })
            },
            android.R.id.content,
            "/LAYOUT/EditValueFragment"
        )
    }

    private fun jumpToEditTagsFragment(title: String, tips:String, fieldCode: String?) {
        // The tag-editing page gets the row's fieldCode, so it knows which field it edits; this
        // class registers no listener for its result.
        showPageFragment(
            ARouter.getInstance().build("/SET/EditTagsFragment")
                .withString("fieldCode", fieldCode)
                .withString("title", title)
                .withString("tips", tips)
                .navigation() as EditTagsFragment,
            android.R.id.content,
            "/SET/EditTagsFragment"
        )
    }

    /**
     * 选择性别
     */
    private fun showPickerGender() {
        //选项1
        val options = ArrayList<String>()
        // A wheel index maps to a value one higher: index 0 is sent as "1" and index 1 as "2".
        options.add("男")
        options.add("女")
        // Tracks the wheel's current index. It starts at 0, so submitting without scrolling sends
        // "1".
        var selected = 0

        // The builder's own select callback also sends options1 + 1, but the custom layout below
        // brings its own Submit button, which sends selected + 1 instead.
        GenderpvGender = OptionsPickerBuilder(requireContext()) { options1, option2, options3, v ->
            App.getGlobalInstance().mViewData.userInfoLiveData?.value?.apply {
                mViewModel.updateUserGender(this, (options1 + 1).toString())
            }
        }.setSubmitColor(resources.getColor(R.color.common_commit))
            .setCancelColor(resources.getColor(R.color.common_cancel))
            .setContentTextSize(16).setLineSpacingMultiplier(3.0f)
            .isAlphaGradient(true)
            .setLayoutRes(com.pelraren.zhushou.set.R.layout.pickerview_options) { v: View ->
                val btnCancel = v.findViewById<Button>(com.pelraren.zhushou.set.R.id.btnCancel)
                val btnSubmit = v.findViewById<Button>(com.pelraren.zhushou.set.R.id.btnSubmit)
                // Cancel only closes the picker; the user is not changed.
                btnCancel.setOnClickListener { GenderpvGender?.dismiss() }
                // Submit closes the picker first and then sends the tracked index. For example,
                // scrolling to the second entry sets selected to 1 and sends "2".
                btnSubmit.setOnClickListener { v: View? ->
                    GenderpvGender?.dismiss()
                    App.getGlobalInstance().mViewData.userInfoLiveData?.value?.apply {
                        mViewModel.updateUserGender(this, (selected + 1).toString())
                    }
                }
            }.setOptionsSelectChangeListener { options1, option2, options3 ->
                selected = options1
            }.setDividerType(WheelView.DividerType.CIRCLE)
            .setDividerColor(0).setBgColor(0).build()
        // A single-level picker: only the first list is supplied.
        GenderpvGender?.setPicker(options
        )
        GenderpvGender?.show()
    }

    private fun showPickerBirthday() {
        // Starts at the current time, so submitting without touching the wheels sends today's
        // date; setTimeSelectChangeListener replaces it on every scroll.
        var data: Date? = Date(System.currentTimeMillis())
        val now = Calendar.getInstance()
        val lastYear = Calendar.getInstance()
        // Kotlin turns this index assignment into Calendar.set(1900, 0, 1), with month 0 being
        // January, so the earliest date is 1 January 1900.
        lastYear[1900, 0] = 1
        val selectedDate = Calendar.getInstance()

        // The range runs from 1900-01-01 to now, which means no future date can be picked; the
        // builder's own select callback is empty because saving happens in the custom Submit
        // button.
        GenderpvBirthday = TimePickerBuilder(requireContext()
        ) { date: Date?, view: View? -> }.setDate(now)
            .setRangDate(lastYear, selectedDate).setSubmitColor(resources.getColor(R.color.common_commit))
            .setCancelColor(resources.getColor(R.color.common_cancel))
            .setContentTextSize(16).isAlphaGradient(true)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setLineSpacingMultiplier(3.0f)
            .setTextXOffset(0, 0, 0, 40, 0, -40).isCenterLabel(false)
            .setLayoutRes(com.pelraren.zhushou.set.R.layout.pickerview_time) { v: View ->
                val btnCancel = v.findViewById<Button>(com.pelraren.zhushou.set.R.id.btnCancel)
                val btnSubmit = v.findViewById<Button>(com.pelraren.zhushou.set.R.id.btnSubmit)
                btnCancel.setOnClickListener { v1: View? ->
                    GenderpvBirthday?.dismiss()
                }
                btnSubmit.setOnClickListener { v1: View? ->
                    GenderpvBirthday?.dismiss()
                    data?.apply {
                        App.getGlobalInstance().mViewData.userInfoLiveData?.value?.apply {
                            // The date is sent as year-month-day, for example "1990-05-07".
                            mViewModel.updateUserBirth(this, SimpleDateFormat("yyyy-MM-dd").format(data))
                        }
                    }
                }
            }.setTimeSelectChangeListener {
                data = it
            }.setDividerType(WheelView.DividerType.CIRCLE)
            .setDividerColor(0).setBgColor(
                0
            )
            .build()
        GenderpvBirthday?.show()
    }

    /**
     * 选择地区
     */
    private fun showPickerArea() {
        //选项1
        var options = parseData(getJson(App.getInstance(), "province.json"))

        //选项2
        val cityList = ArrayList<ArrayList<String>>() //该省的城市列表（第二级）
        // Parallel to the other lists: district_AreaList[i][c] holds the areas of city c in
        // province i, just as cityList[i][c] holds that city's name.
        val district_AreaList =
            ArrayList<ArrayList<ArrayList<String>>>() //该省的所有地区列表（第三极）
        // These defaults are what Submit sends if the wheels are never scrolled, because they are
        // only replaced inside the selection-change listener.
        var province = "北京市"
        var city = "北京市"
        var area = "东城区"
        //遍历省份
        for (i in options.indices) {
            //该省的城市列表（第二级）
            val cityArrayList =
                ArrayList<String>()
            //该省的所有地区列表（第三极）
            val district_AreaArrayList =
                ArrayList<ArrayList<String>>()
            //遍历该省份的所有城市
            for (c in 0 until options[i].city.size) {
                //添加城市
                val cityName: String = options[i].city[c].name
                cityArrayList.add(cityName)
                //该城市的所有地区列表
                val cityAreaArrayList = ArrayList<String>()


                //添加该城市所有地区数据
                cityAreaArrayList.addAll(options[i].city[c].area)
                district_AreaArrayList.add(cityAreaArrayList)
            }
            //添加城市数据
            cityList.add(cityArrayList)
            //添加地区数据
            district_AreaList.add(district_AreaArrayList)
        }

        // As with birthday, the builder's select callback is empty, and only the custom Submit
        // button saves the selection.
        GenderpvArea = OptionsPickerBuilder(
            requireContext()
        ) { options1, options2, options3, v ->
        }.setSubmitColor(resources.getColor(R.color.common_commit))
            .setCancelColor(resources.getColor(R.color.common_cancel))
            .setContentTextSize(16).setLineSpacingMultiplier(3.0f)
            .isAlphaGradient(true)
            .setLayoutRes(com.pelraren.zhushou.set.R.layout.pickerview_options) { v: View ->
                val btnCancel = v.findViewById<Button>(com.pelraren.zhushou.set.R.id.btnCancel)
                val btnSubmit = v.findViewById<Button>(com.pelraren.zhushou.set.R.id.btnSubmit)
                btnCancel.setOnClickListener { v1: View? ->
                    GenderpvArea?.dismiss()
                }
                btnSubmit.setOnClickListener { v1: View? ->
                    GenderpvArea?.dismiss()
                    App.getGlobalInstance().mViewData.userInfoLiveData?.value?.apply {
                        // The three names are joined with hyphens, for example province, city and
                        // area become "province-city-area".
                        mViewModel.updateUserCity(this, "$province-$city-$area")
                    }
                }
            }.setOptionsSelectChangeListener { options1, options2, options3 ->
                province =
                    if (options.isEmpty() || options.size <= options1) "" else options[options1].pickerViewText
                city = if (cityList.size > 0 && cityList[options1]
                        .isNotEmpty() && cityList[options1].size > options2
                ) cityList[options1][options2] else ""
                // The area is filled only when all three indexes land on existing entries and the
                // area name itself is not empty.
                area = if (district_AreaList.isNotEmpty() && district_AreaList[options1]
                        .isNotEmpty() && district_AreaList[options1].size > options2 && district_AreaList[options1][options2]
                        .isNotEmpty() && options3 < district_AreaList[options1][options2].size && district_AreaList[options1][options2][options3].isNotEmpty()
                )
                    district_AreaList[options1][options2][options3]
                else ""
            }.setDividerType(WheelView.DividerType.CIRCLE)
            .setDividerColor(0).setBgColor(
                0
            )
            .build()
        // The typed lists are cast to Any lists to fit the picker's generic type; the province
        // entries supply their display text through pickerViewText.
        GenderpvArea?.setPicker(options as List<Any>, cityList as List<List<Any>>, district_AreaList as List<List<List<Any>>>)
        GenderpvArea?.show()
    }


    /**
     * Each element of the JSON array is turned into a CityAddress with Gson. Any exception is
     * printed, and the entries parsed so far are returned, so invalid or empty input yields a
     * shorter or empty list.
     */
    private fun parseData(result: String): ArrayList<CityAddress> { //Gson 解析
        val detail = ArrayList<CityAddress>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0 until data.length()) {
                val entity = gson.fromJson(
                    data.optJSONObject(i).toString(),
                    CityAddress::class.java
                )
                detail.add(entity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return detail
    }

    /**
     * Reads an asset file as a single string, joining the lines with no separators in between,
     * which is enough for JSON. On IOException it returns what was read so far, possibly an empty
     * string.
     */
    private fun getJson(
        context: Context,
        fileName: String
    ): String {
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            val bf = BufferedReader(
                InputStreamReader(
                    assetManager.open(
                        fileName
                    )
                )
            )
            var line: String? = ""
            bf.use {
                // readLine returns null at the end of the stream; each non-null line is assigned
                // to line and appended.
                while (bf.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    /***
     * 生成img 所需格式
     */
    private fun generateImageData(path: String): String {
        // The target file goes in the image disk cache and keeps the name of the source file.
        val file = File(
            ImageUtils.getDiskCachePath(App.getInstance()),
            ImageUtils.getFileName(path)
        )
        return "file://" + if (rotaImg(path, file)) file.path else path
    }

    /***
     * 旋转
     */
    private fun rotaImg(path: String, file: File): Boolean {
        // GIFs are not rotated or re-stored, and the false result makes the caller keep the source
        // path.
        return if (ImageUtils.getImageType(path) == "gif") {
            false
        } else {
            // The bitmap is rebuilt using the angle ImageUtils reports for the image, then written
            // to the cache file; the call always returns true afterwards.
            val angle = ImageUtils.getBitmapRotateAngle(path)
            val bitmap = ImageUtils.createBitmap(path, angle)
            ImageUtils.storeImage(bitmap, file, 75)
            true
        }
    }

    /**
     * Always returns true.
     */
    override fun isNeedUpdateOnResume() = true

    companion object {
        /**
         * Passed to Matisse and matched in onActivityResult to recognise the avatar pick.
         */
        private const val REQUEST_SELECT_PHOTO = 1000
    }
}

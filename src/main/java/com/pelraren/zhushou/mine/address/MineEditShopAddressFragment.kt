/*
 * Shows a form to add or edit a shop delivery address, and saves it through
 * MineEditShopAddressViewModel. initView builds a local region file, injects the route arguments,
 * fills the form when editing and then wires the listeners. The save button copies the form into
 * mViewModel.addressData, validates it and calls editAddress or addAddress. A popBackStackLiveData
 * event then closes the page. A three-level region picker and a location button also feed
 * addressData, which is the one object every path reads and writes. The location flow can resume
 * in onActivityResult or onRequestPermissionsResult after leaving the page.
 */
package com.pelraren.zhushou.mine.address

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.pelraren.api.compat.util.FileIOUtils
import com.pelraren.api.compat.util.KeyboardUtils
import com.pelraren.api.compat.util.RegexUtils
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.api.model.user.LocationByIpBean
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.checkLocationPermission
import com.pelraren.frame.base.ext.fragment.checkWriteStoragePermission
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.layout.zhushou.ToolBarEditFragment
import com.pelraren.permissionx.PermissionX
import com.pelraren.utils.ext.launchIO
import com.pelraren.utils.ext.launchMain
import com.pelraren.utils.util.GsonUtils
import com.pelraren.zhushou.mine.R
import com.pelraren.zhushou.mine.databinding.MineEditShopAddressFragmentBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.plus
import java.io.File

class MineEditShopAddressFragment : BaseVmVbFragment<MineEditShopAddressViewModel, MineEditShopAddressFragmentBinding>() {
    private lateinit var toolBarFragment: ToolBarEditFragment

    /**
     * Holds the current region picker; showPickerArea builds a new one each time it loads data,
     * and the picker's custom buttons dismiss it through this field.
     */
    var addressPvGender: OptionsPickerView<String?>? = null

    @JvmField
    var title: String? = null

    /**
     * Nullable, but the injector unwraps it with !!, so it must not be null when inject runs.
     */
    @JvmField
    var isEditPage: Boolean? = false

    /**
     * Read only when isEditPage is true; it then becomes the object the form edits.
     */
    @JvmField
    var addressItem: MineShopAddressItem? = null

    companion object {
        /**
         * 定位的请求码
         */
        private const val REQUEST_CODE_LOCATION = 1000
    
        /**
         * 跳转到gps开关去的请求码
         */
        private const val REQUEST_CODE_LOCATION_SETTINGS = 1001
    }
    override fun isInsetsSystemWindow(): Boolean = true
    override fun createBinding(container: ViewGroup?): MineEditShopAddressFragmentBinding {
        return MineEditShopAddressFragmentBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Order matters: inject must run before title, isEditPage and addressItem are read, and
     * initEvent must run after toolBarFragment is assigned because it is lateinit.
     */
    override fun initView() {
        
        generateLocalAddressJson()
        ARouter.getInstance().inject(this)

        // The toolbar is a child fragment declared in the layout, so it already exists once the
        // view is created.
        toolBarFragment = childFragmentManager.findFragmentById(R.id.tool_bar_fragment) as ToolBarEditFragment
        title?.let {
            toolBarFragment.updateTitle(it)
        }
        // The delete button only appears in edit mode, since deleting needs an existing
        // addressDesId.
        mViewBind.mineAddressDelete.visibility = if (isEditPage == true) View.VISIBLE else View.GONE

        // In edit mode without an addressItem, addressData keeps the view model's own value and
        // the form stays empty.
        if (isEditPage == true && addressItem != null) {
            // This assigns a reference, so later form edits change the injected item itself.
            mViewModel.addressData = addressItem!!
            mViewBind.mineNameValue.setText(mViewModel.addressData.consignee)
            mViewBind.minePhoneValue.setText(mViewModel.addressData.telNumber)
            // With province "A", city "B" and district "C", the label reads "A B C".
            val address = mViewModel.addressData.provinceName?.let {
                "$it ${mViewModel.addressData.cityName}"
            } + " " + mViewModel.addressData.districtName
            mViewBind.mineAddressInfoValue.text = address
            mViewBind.mineAddressDetailValue.setText(mViewModel.addressData.address)
            // acquiescence is nullable; only an explicit true checks the box.
            mViewBind.mineAddressAcquiescence.isChecked = (mViewModel.addressData.acquiescence == true)
        }
        
        initEvent()
    }

    private fun initEvent() {
        // Writes through at once; the save handler also reads the box again, so both paths agree.
        mViewBind.mineAddressAcquiescence.setOnCheckedChangeListener { _, isChecked ->
            mViewModel.addressData.acquiescence = isChecked
        }
        
        mViewBind.mineAddressDelete.setOnClickListener {
            mViewModel.deleteAddress(mViewModel.addressData.addressDesId.toString())
        }

        // The form is copied into addressData before validation, so a failed check leaves the
        // edited values stored but unsaved. Checks run in order, and the first failure shows a
        // toast and returns.
        toolBarFragment.setRightTitleOnClickListener {
            mViewModel.addressData.consignee = mViewBind.mineNameValue.text.toString()
            mViewModel.addressData.telNumber = mViewBind.minePhoneValue.text.toString()
            mViewModel.addressData.address = mViewBind.mineAddressDetailValue.text.toString()
            mViewModel.addressData.provinceCityDistrictAddress = mViewBind.mineAddressInfoValue.text.toString()
            mViewModel.addressData.acquiescence = mViewBind.mineAddressAcquiescence.isChecked

            // consignee was just set from the field text, so only an empty field fails here.
            if (mViewModel.addressData.consignee.toString().isEmpty()) {
                ToastUtils.showShort("请填写联系人")
                return@setRightTitleOnClickListener
            }

            if (!RegexUtils.isMobileSimple(mViewModel.addressData.telNumber)) {
                ToastUtils.showShort("请输入正确的手机号码")
                return@setRightTitleOnClickListener
            }

            if (mViewModel.addressData.address.isNullOrEmpty()) {
                ToastUtils.showShort("请输入详细地址")
                return@setRightTitleOnClickListener
            }

            // provinceCityDistrictAddress comes from the label text, which is set by initView,
            // onPickerSelected or the updateAddressLiveData observer.
            if (mViewModel.addressData.provinceCityDistrictAddress.isNullOrEmpty()) {
                ToastUtils.showShort("请选择省市区")
                return@setRightTitleOnClickListener
            }

            // The same button saves in both modes; isEditPage alone chooses between edit and add.
            if (isEditPage == true) {
                mViewModel.editAddress(mViewModel.addressData)
            } else {
                mViewModel.addAddress(mViewModel.addressData)
            }
        }

        // The keyboard is hidden before the picker opens so the two are not shown at once; the
        // arrow below does the same.
        mViewBind.mineAddressInfoValue.setOnClickListener {
            this.activity?.let {
                KeyboardUtils.hideSoftInput(it)
            }
            showPickerArea()
        }
        
        mViewBind.addressDown.setOnClickListener {
            this.activity?.let {
                KeyboardUtils.hideSoftInput(it)
            }
            showPickerArea()
        }

        // Goes through the explanation dialog only when a location permission is missing.
        mViewBind.addressLocation.setOnClickListener {
            showLocationPermissionDialog()
        }
    }

    /**
     * The call inside resolves to the fragment extension of the same name, because this member
     * takes no arguments. It passes a callback and REQUEST_CODE_LOCATION. In the callback, GPS on
     * leads to a location request whose coordinates are geocoded; GPS off leads to a dialog that
     * offers the settings page.
     */
    private fun checkLocationPermission() {
        checkLocationPermission(
            {
                if (mViewModel.isGpsOpen(App.getInstance())) {
                    mViewModel.requestLocation(App.getInstance()) {
                            latitude, longitude  ->
                        mViewModel.getGeocoder(LocationByIpBean.Result.Location(latitude, longitude))
                    }
                } else {
                    // 设备GPS开关没开启,跳转到设置界面开启
                    val fragment = showAlertDialog(
                        getString(R.string.mine_reminder),
                        getString(R.string.mine_gps_off))
                    // showAlertDialog's result is only wired when it is an AlertDialogFragment;
                    // otherwise the dialog has no settings action.
                    if (fragment is AlertDialogFragment) {
                        fragment.setAlertDialogListener(object : AlertDialogFragment.AlertDialogListener{
                            override fun onSureClicked() {
                                // 跳转到设置界面
                                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                // Returns through onActivityResult with
                                // REQUEST_CODE_LOCATION_SETTINGS, which checks GPS again.
                                startActivityForResult(intent, REQUEST_CODE_LOCATION_SETTINGS)
                            }
    
                            override fun onCancelClicked() {
    
                            }
                        })
                    }
                }
            },
            REQUEST_CODE_LOCATION,
        )
    }

    /**
     * 显示打开定位权限的dialog
     */
    private fun showLocationPermissionDialog() {
        // The dialog appears if either fine or coarse location is missing; only when both are
        // granted does the flow go straight to checkLocationPermission.
        if (!PermissionX.isGranted(App.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) ||
            !PermissionX.isGranted(App.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // The dialog is shown from a coroutine on lifecycleScope through launchMain.
            lifecycleScope.launchMain {
                val fragment = this@MineEditShopAddressFragment.showAlertDialog(
                    "允许“极米”使用你的位置？",
                    "为了更好的体验，需要您开启定位权限以获取当前位置，是否允许？",
                    "允许",
                    "不允许")
                if (fragment is AlertDialogFragment) {
                    fragment.setAlertDialogListener(object : AlertDialogFragment.AlertDialogListener{
                        override fun onSureClicked() {
                            // Only "allow" continues into the permission check; cancel does
                            // nothing.
                            checkLocationPermission()
                        }

                        override fun onCancelClicked() {
    
                        }
                    })
                    fragment.setRightColor(com.pelraren.zhushou.layout.R.color.blue_276EF1)
                }
            }
        } else {
            checkLocationPermission()
        }
    }

    /**
     * Only the GPS-settings return is handled. If GPS is still off, nothing happens and the user
     * must tap the location button again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_LOCATION_SETTINGS -> {
                if (mViewModel.isGpsOpen(App.getInstance())) {
                    mViewModel.requestLocation(App.getInstance()) { latitude, longitude ->
                        mViewModel.getGeocoder(LocationByIpBean.Result.Location(latitude, longitude))
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * This is a second entry point for the same location request, used when the permission result
     * comes back to this fragment.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CODE_LOCATION -> {
                // Results that arrive while the fragment is not visible are ignored.
                if (isVisible) {
                    // 回到本页面取的权限
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // 取得定位权限
                        if (mViewModel.isGpsOpen(App.getInstance())) {
                            // 定位开关开了,请求位置信息(经度和纬度)
                            mViewModel.requestLocation(App.getInstance()) { latitude, longitude  ->
                               mViewModel.getGeocoder(LocationByIpBean.Result.Location(latitude, longitude))
                            }
                        }
                    }
                }
            }
            else -> {}
        }
    }

    override fun initObserver() {
        // The emitted value is ignored; any event pops the activity's fragment back stack.
        mViewModel.mViewData.popBackStackLiveData.observe(this) {
            activity?.supportFragmentManager?.popBackStack()
        }

        // The label is rebuilt from the names in addressData, not from the emitted value.
        mViewModel.mViewData.updateAddressLiveData.observe(this) {
            val address = mViewModel.addressData
            mViewBind.mineAddressInfoValue.text = "${address.provinceName} ${address.cityName} ${address.districtName}"
        }
    }

    /**
     * The defaults of 0 are replaced by the positions of the saved province, city and district
     * IDs. For example, if provinceDesId matches the third province, options1 becomes 2, and the
     * city search then runs only within that province. An ID with no match leaves its level at the
     * passed index.
     */
    private fun showPickerArea(mOptions1: Int = 0, mOptions2: Int = 0, mOptions3: Int = 0) {
        var options1: Int = mOptions1
        var options2: Int = mOptions2
        var options3: Int = mOptions3

        val area1 = ArrayList<String?>()
        val area2 = ArrayList<List<String?>>()
        val area3 = ArrayList<List<List<String?>>>()

        // The callback gives three lists in the same order: provinces, cities per province and
        // districts per city per province. The area lists below are built in that order, so one
        // index set selects matching entries in both.
        mViewModel.getPCDData(App.getInstance()) { opt1ItemBeans, opt2ItemBeans, opt3ItemBeans ->
            opt1ItemBeans.forEachIndexed areaForIndexed@ { i, province ->
                if (province.regionDesId == mViewModel.addressData.provinceDesId) {
                    options1 = i
                    // The labelled returns end only the current lambda call, so every item is
                    // still visited; if IDs repeat, the last match wins.
                    province.cityBean.forEachIndexed cityForIndex@ { j, city ->
                        if (city.regionDesId == mViewModel.addressData.cityDesId) {
                            options2 = j
                            city.districtBean.forEachIndexed districtForIndex@ { k, district ->
                                if (district.regionDesId == mViewModel.addressData.districtDesId) {
                                    options3 = k
                                    return@districtForIndex
                                }
                            }
                            return@cityForIndex
                        }
                    }
                    return@areaForIndexed
                }
            }

            area1.addAll(opt1ItemBeans.map { it.regionName })
            area2.addAll(opt2ItemBeans.map { it.map { city -> city.regionName } })
            area3.addAll(opt3ItemBeans.map { it.map { city -> city.map { district -> district.regionName } } })

            // The builder's own select callback does nothing, because its parameters shadow the
            // outer indices. Selection reaches onPickerSelected through the custom layout's submit
            // button instead.
            addressPvGender = OptionsPickerBuilder(
                requireContext()
            ) { options1, options2, options3, _ ->
            }
                .setSubmitColor(resources.getColor(com.pelraren.zhushou.res.R.color.common_commit))
                .setCancelColor(resources.getColor(com.pelraren.zhushou.res.R.color.common_cancel))
                .setContentTextSize(16)
                .setTitleText(getString(R.string.mine_select_shop_address_title))
                .setLineSpacingMultiplier(3f)
                .isAlphaGradient(true)
                .setLayoutRes(R.layout.pickerview_options) { v ->
                    val btnCancel = v.findViewById<Button>(R.id.btnCancel)
                    val btnSubmit = v.findViewById<Button>(R.id.btnSubmit)

                    btnCancel.setOnClickListener { addressPvGender?.dismiss() }

                    // Submit passes the captured options1 to options3, which hold either the
                    // initial positions or the last wheel positions.
                    btnSubmit.setOnClickListener {
                        onPickerSelected(
                            opt1ItemBeans,
                            options1,
                            opt2ItemBeans,
                            options2,
                            opt3ItemBeans,
                            options3
                        )
                        addressPvGender?.dismiss()
                    }
                }
                .setOptionsSelectChangeListener { options11, options22, options33 ->
                    options1 = options11
                    options2 = options22
                    options3 = options33
                }
                .setDividerColor(Color.TRANSPARENT)
                .setBgColor(Color.TRANSPARENT)
                .build()

            // Puts the wheels on the saved address's position before the picker is shown.
            addressPvGender?.setSelectOptions(options1, options2, options3)
            addressPvGender?.setPicker(area1, area2, area3)
            addressPvGender?.show()
        }
    }

    /**
     * Turns the three indices into a label and three region IDs in addressData; region names are
     * not written back. Each level is guarded separately: an empty province list, an empty city
     * list for opt1 or an empty district list for opt2 yields "" for that level. For example, a
     * province whose city list is empty gives the label "Name  " and empty city and district IDs.
     */
    private fun onPickerSelected(opt1ItemBeans: List<AddressExtBean.ProvinceBean>, opt1: Int, opt2ItemBeans: ArrayList<List<AddressExtBean.ProvinceBean.CityBean>>, opt2: Int, opt3ItemBeans: ArrayList<List<List<AddressExtBean.ProvinceBean.CityBean.DistrictBean>>>, opt3: Int) {
        //返回的分别是三个级别的选中位置
        Log.d(
            "pvArea",
            "选中: ${if (opt1ItemBeans.isEmpty()) "" else opt1ItemBeans[opt1].regionName} : ${if (opt1ItemBeans.isEmpty()) "" else opt1ItemBeans[opt1].regionDesId},${if (opt2ItemBeans.size > 0 && opt2ItemBeans[opt1].isNotEmpty()) opt2ItemBeans[opt1][opt2].regionName else ""}:${if (opt2ItemBeans.size > 0 && opt2ItemBeans[opt1].isNotEmpty()) opt2ItemBeans[opt1][opt2].regionDesId else ""},${if (opt3ItemBeans.size > 0 && opt3ItemBeans[opt1].isNotEmpty() && opt3ItemBeans[opt1][opt2].isNotEmpty()) opt3ItemBeans[opt1][opt2][opt3].regionName else ""}:${if (opt3ItemBeans.size > 0 && opt3ItemBeans[opt1].isNotEmpty() && opt3ItemBeans[opt1][opt2].isNotEmpty()) opt3ItemBeans[opt1][opt2][opt3].regionDesId else ""}"
        )

        // Names are joined with single spaces, so empty levels leave trailing spaces in the label.
        // The save check only rejects a label that is entirely empty.
        mViewBind.mineAddressInfoValue.text =
            "${if (opt1ItemBeans.isEmpty()) "" else opt1ItemBeans[opt1].regionName} ${if (opt2ItemBeans.size > 0 && opt2ItemBeans[opt1].isNotEmpty()) opt2ItemBeans[opt1][opt2].regionName else ""} ${if (opt3ItemBeans.size > 0 && opt3ItemBeans[opt1].isNotEmpty() && opt3ItemBeans[opt1][opt2].isNotEmpty()) opt3ItemBeans[opt1][opt2][opt3].regionName else ""}"

        mViewModel.addressData.provinceDesId =
            if (opt1ItemBeans.isEmpty()) "" else opt1ItemBeans[opt1].regionDesId
        mViewModel.addressData.cityDesId =
            if (opt2ItemBeans.size > 0 && opt2ItemBeans[opt1].isNotEmpty()) opt2ItemBeans[opt1][opt2].regionDesId else ""
        mViewModel.addressData.districtDesId =
            if (opt3ItemBeans.size > 0 && opt3ItemBeans[opt1].isNotEmpty() && opt3ItemBeans[opt1][opt2].isNotEmpty()) opt3ItemBeans[opt1][opt2][opt3].regionDesId else ""
    }

    /**
     * Builds the full region tree by walking getRegion level by level: "" returns provinces, each
     * province ID returns its cities and each city ID returns its districts. The tree is then
     * written as address.json. Each async is awaited at once, so requests run one after another.
     * The walk runs in its own MainScope with a handler that only prints the stack trace, separate
     * from lifecycleScope, and starts only through checkWriteStoragePermission.
     */
    private fun generateLocalAddressJson() {
        checkWriteStoragePermission({
            // A failed region request ends the walk without writing the file.
            (MainScope() + CoroutineExceptionHandler { _, e -> e.printStackTrace() }).launchIO {
                val addressBean = AddressBean()

                val provinceBeanList = ArrayList<ProvinceBean>()
                val provinceList =
                    async { mViewModel.getRegion("") }

                provinceList.await().forEach { province ->
                    val provinceBean = ProvinceBean()
                    provinceBean.regionName = province.regionName
                    provinceBean.regionDesId = province.regionDesId
                    val regionList =
                        async { mViewModel.getRegion(province.regionDesId ?: "") }

                    regionList.await().forEach { region ->
                        val cityBean = CityBean()
                        cityBean.regionName = region.regionName
                        cityBean.regionDesId = region.regionDesId
                        val districtList =
                            async { mViewModel.getRegion(region.regionDesId ?: "") }

                        districtList.await().forEach { district ->
                            cityBean.districtBean.add(
                                DistrictBean(
                                    district.regionName,
                                    district.regionDesId
                                )
                            )
                        }
                        // A city is added only after all its districts have loaded, and a province
                        // only after all its cities, so the tree holds only whole branches.
                        provinceBean.cityBean.add(cityBean)
                    }
                    provinceBeanList.add(provinceBean)
                }

                addressBean.provinceBean.addAll(provinceBeanList)
                // Serialization happens once after the whole walk, so the file holds all provinces
                // or is not written at all.
                val data = GsonUtils.toJson(addressBean)
                if (Build.VERSION.SDK_INT > 29) {
                    // Android 11 及以上写入应用专属目录
                    FileIOUtils.writeFileFromString(
                        File(
                            App.getInstance().getExternalFilesDir(null),
                            "address.json"
                        ), data
                    )
                } else {
                    // API 29 and below write address.json at the root of shared external storage,
                    // which is why the write-storage permission is checked first.
                    FileIOUtils.writeFileFromString(
                        File(Environment.getExternalStorageDirectory(), "address.json"),
                        data
                    )
                }
                // Logged only after the write call returns.
                Log.d("cityBean", "toJson success")
            }
        }, 2000)
    }
}

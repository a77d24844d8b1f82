/*
 * Shows a bound device's detail screen: name, image, serial number, warranty end date, manual link
 * and a list of service rights taken from the view model's rights response. initView injects the
 * route arguments, fills the header fields and requests rights. Each LiveData emission in
 * initObserver then picks the service or no-service layout, shows or hides the warranty and manual
 * rows, and rebuilds the adapter list of title, right and customer-service rows. showWarrantyInfo
 * sets the isExpirationOfWarranty flag, which the layout choice reads right after the warranty
 * check.
 */
package com.pelraren.zhushou.devices.product

import android.content.Context
import android.text.ClipboardManager
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import coil.load
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.pelraren.api.model.device.DeviceDetailRightsBean
import com.pelraren.control.utils.ToastUtil
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseMultiAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.config.AppConfigManager
import com.pelraren.frame.base.ext.adapter.setOnChildClick
import com.pelraren.frame.base.ext.fragment.openDeviceWebFragment
import com.pelraren.frame.base.ext.fragment.openQMWebFragment
import com.pelraren.frame.base.ext.fragment.openWebFragment
import com.pelraren.frame.base.ext.fragment.showDialog
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.DeviceDetailCustomerServiceProductItemBinding
import com.pelraren.zhushou.devices.databinding.DeviceDetailProductItemBinding
import com.pelraren.zhushou.devices.databinding.DevicesProductDetailFragmentBinding
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date

@Suppress("PrivatePropertyName", "DEPRECATION")
class DevicesProductDetailFragment : BaseVmVbFragment<DevicesProductDetailViewModel, DevicesProductDetailFragmentBinding>(),
    BaseMultiAdapter.OnClickItemViewListener<BaseItem<*>> {
    @JvmField
    var title : String? = null

    @JvmField
    var sn : String? = null

    @JvmField
    var largeImage : String? = null

    @JvmField
    var machineType : String? = null

    @JvmField
    var devicesname : String? = null

    /**
     * One adapter instance kept for the fragment's lifetime; each emission submits a new list to
     * it.
     */
    private val mAdapter = DevicesDetailProductAdapter()

    /**
     * Cached manual link, read later by the manual row's click listener.
     */
    private var manualUrl: String? = null

    /**
     * Set to true only by showWarrantyInfo and never cleared here, so once a warranty counts as
     * active it stays true for later emissions.
     */
    var isExpirationOfWarranty = false

    override fun isInsetsSystemWindow(): Boolean = true

    /**
     * Item clicks are not used; list interaction goes through the child-click handler set in
     * initView.
     */
    override fun onClickItemView(viewBing: ViewBinding, item: BaseItem<*>, position: Int) {}


    override fun initObserver() {
        // A null emission only shows the no-service layout and leaves every other view as it was.
        mViewModel.mViewData.mDetailLiveData.observe(this){ it ->
            if (it==null){
                mViewBind.deviceNoService.visibility = View.VISIBLE
            }else{
                val mList = it.data.deviceRights

                if (!TextUtils.isEmpty(it.data.guaranteeEndTime)) {
                    //保修显示
                    val str = SimpleDateFormat("dd-MM-yyyy").format(Date())
                    // Today is formatted day-month-year, so split gives [day, month, year] as
                    // strings.
                    val split = str.toString().split("-")
                    mViewBind.deviceWarrantyInfo.visibility = View.GONE
                    // The end time is cut at the first whitespace and split on "-" into [year,
                    // month, day]. It is then compared with today by year, then month, then day.
                    // For example, with the same year and month, today's day 5 against end day 10
                    // passes, and equal days also pass, so the last day still counts as covered.
                    if (split[2].toInt() < it.data.guaranteeEndTime!!.split(*charArrayOf())[0].split("-")[0].toInt()) {
                        //未过保
                        showWarrantyInfo()
                    } else if (split[2].toInt() == it.data.guaranteeEndTime!!.split(*charArrayOf())[0].split("-")[0].toInt()) {
                        if (split[1].toInt() < it.data.guaranteeEndTime!!.split(*charArrayOf())[0].split("-")[1].toInt()) {
                            showWarrantyInfo()
                        } else if (split[1].toInt() == it.data.guaranteeEndTime!!.split(*charArrayOf())[0].split("-")[1].toInt()) {
                            if (split[0].toInt() <= it.data.guaranteeEndTime!!.split(*charArrayOf())[0].split("-")[2].toInt()) {
                                showWarrantyInfo()
                            }
                        }
                    }
                    // Only the date part is shown, with dashes turned into dots, so "yyyy-MM-dd
                    // hh:mm" is shown as "yyyy.MM.dd".
                    mViewBind.deviceMaturity.text = "预估到期日期: ${it.data.guaranteeEndTime!!.replace("-", ".").split(*charArrayOf())[0]}"
                } else {
                    //没保修显示性
                    mViewBind.deviceWarrantyInfo.visibility = View.GONE
                }
                // The service layout is shown when any right exists, or when the warranty check
                // above marked the warranty active. Otherwise it is shown only when a manual URL
                // exists for this machine type.
                if ((mList?.size ?: 0) > 0) {

                    //如果有服务显示Ui yes
                    mViewBind.deviceYesService.visibility = View.VISIBLE
                    mViewBind.deviceNoService.visibility = View.GONE

                } else if (!TextUtils.isEmpty(it.data.guaranteeEndTime) && isExpirationOfWarranty) {

                    //如果有服务显示Ui yes
                    mViewBind.deviceYesService.visibility = View.VISIBLE
                    mViewBind.deviceNoService.visibility = View.GONE
                } else {

                    if (TextUtils.isEmpty(getDeviceManualUrl())) {
                        //如果无服务显示Ui no
                        mViewBind.deviceNoService.visibility = View.VISIBLE
                        mViewBind.deviceYesService.visibility = View.GONE
                    } else {

                        //如果有服务显示Ui yes
                        mViewBind.deviceYesService.visibility = View.VISIBLE
                        mViewBind.deviceNoService.visibility = View.GONE
                    }
                }
                // The layout manager and adapter are set again on every emission; a span count of
                // 1 makes the grid a single column.
                mViewBind.gridView.layoutManager = GridLayoutManager(context, 1)
                mViewBind.gridView.adapter = mAdapter
                mViewBind.gridView.itemAnimator = null
                if (!TextUtils.isEmpty(it.data.guaranteeEndTime)) {
                    //保修显示
                    val str = SimpleDateFormat("dd-MM-yyyy").format(Date())
                    val split = str.toString().split("-")
                    mViewBind.deviceWarrantyInfo.visibility = View.GONE

                    if (split[2].toInt() < it.data.guaranteeEndTime!!.split(*charArrayOf())[0].split("-")[0].toInt()) {
                        //未过保
                        showWarrantyInfo()
                    } else if (split[2].toInt() == it.data.guaranteeEndTime!!.split(*charArrayOf())[0].split("-")[0].toInt()) {
                        if (split[1].toInt() < it.data.guaranteeEndTime!!.split(*charArrayOf())[0].split("-")[1].toInt()) {
                            showWarrantyInfo()
                        } else if (split[1].toInt() == it.data.guaranteeEndTime!!.split(*charArrayOf())[0].split("-")[1].toInt()) {
                            if (split[0].toInt() <= it.data.guaranteeEndTime!!.split(*charArrayOf())[0].split("-")[2].toInt()) {
                                showWarrantyInfo()
                            }
                        }
                    }
                    mViewBind.deviceMaturity.text = "预估到期日期: ${it.data.guaranteeEndTime!!.replace("-", ".").split(*charArrayOf())[0]}"
                } else {
                    //没保修显示性
                    mViewBind.deviceWarrantyInfo.visibility = View.GONE
                }


                // The manual row and the product-info block appear only when a manual URL exists
                // for this machine type.
                manualUrl = getDeviceManualUrl()
                if (TextUtils.isEmpty(manualUrl)) {
                    mViewBind.deviceManual.visibility = View.GONE
                } else {
                    mViewBind.deviceManual.visibility = View.VISIBLE
                    mViewBind.productInfo.visibility = View.VISIBLE
                }

                // The product-info block is hidden when neither the manual row nor the warranty
                // row ended up visible.
                if (mViewBind.deviceManual.visibility == View.VISIBLE || mViewBind.deviceWarrantyInfo.visibility == View.VISIBLE) {

                }else{
                    mViewBind.productInfo.visibility = View.GONE
                }
                mViewBind.deviceImage.load(largeImage)
                // Both copy buttons copy the serial number from deviceSn through the text-based
                // android.text.ClipboardManager, which is why DEPRECATION is suppressed.
                mViewBind.deviceSnCopy.setOnClickListener {
                    val clipboardManager = (App.instance as Context).getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboardManager.text = mViewBind.deviceSn.text
                    ToastUtil.showToast("")
                }
                mViewBind.deviceSnCopyNoService.setOnClickListener {
                    val clipboardManager = (App.instance as Context).getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboardManager.text = mViewBind.deviceSn.text
                    ToastUtil.showToast("")
                }
                mViewBind.deviceManual.setOnClickListener {
                    // A tap does nothing when no manual URL was cached.
                    manualUrl?.let { it1 ->
                        openWebFragment(
                            "", it1,
                            needToolBar = false
                        )
                    }
                }
                mViewBind.warrantyDeviceRequest.setOnClickListener {
                    // The repair URL is read with !!, so a missing web or repair-service config
                    // throws on tap. Nothing happens when sn is null.
                    sn?.let { it1 -> openDeviceWebFragment("", App.globalInstance.webConfig?.repairService?.detail!!, it1, true) }
                }

                //权益组装
                val mAdapterList = mutableListOf<BaseItem<*>>()//适配器的集合

                // The title row carries no data; the adapter tells rows apart by viewType, which
                // holds a layout resource id.
                val titleItem = BaseItem<Nothing?>(null).apply { viewType = R.layout.device_detail_exclusive_rights_product_item }//标题

                // A title row is added when rights exist, or always for machine type
                // "Product_fm01".
                if ((mList?.size ?: 0) > 0 || machineType.equals("Product_fm01")){
                    mAdapterList.add(titleItem)
                }


                //服务及附加权益
                mList?.forEach {
                    // Each right is copied into a new DeviceRight row with the fields listed here.
                    mAdapterList.add(BaseItem(DeviceDetailRightsBean.DeviceRight(it.buttonUrl,it.description,it.expireDate,it.remainTimes,it.rightsCode,it.rightsTitle)).apply { viewType = R.layout.device_detail_product_item })

                }

                val serviceItem = BaseItem<Nothing?>(null).apply { viewType = R.layout.device_detail_customer_service_product_item }   //客服咨询项
                // The customer-service row is added only for "Product_fm01" with at least one
                // right, so for other types the last row is always a right.
                if (machineType.equals("Product_fm01") && (mList?.size ?: 0) > 0){
                    mAdapterList.add(serviceItem)
                }
                // With no rights the whole list is cleared, including a "Product_fm01" title, so
                // the grid only shows when rights exist.
                if ((mList?.size ?: 0) == 0){
                    mAdapterList.clear()

                }


                if (mAdapterList.isEmpty()){
                    mAdapter.submitList(emptyList())
                    mViewBind.gridView.visibility = View.GONE
                }else{
                    mViewBind.gridView.visibility = View.VISIBLE
                    // For other types the last row is a right, so the cast holds. For
                    // "Product_fm01" the last row is the data-less service row, which this step
                    // skips.
                    if (!machineType.equals("Product_fm01")){
                        (mAdapterList.last().data as DeviceDetailRightsBean.DeviceRight).ishowbottomline = false  //最后一项过滤底边线
                    }
                    mAdapter.submitList(mAdapterList)
                }


            }
        }

    }

    override fun createBinding(container: ViewGroup?): DevicesProductDetailFragmentBinding {
        return DevicesProductDetailFragmentBinding.inflate(
            layoutInflater, container, false
        )
    }

    override fun initView() {
        // Injection must run first so that sn and machineType are set before the rights request
        // and the header text use them.
        ARouter.getInstance().inject(this)
        mViewModel.rights(sn, machineType)
        mViewBind.toolTitle.text = title
        mViewBind.toolBack.setOnClickListener { fragmentBack() }
        mViewBind.icIconMore.setOnClickListener {
            // The unbind dialog is built through its route with the serial number and shown on the
            // activity's fragment manager.
            val dialog = (ARouter.getInstance().build("/DEVICES/UnbindDeviceDialog")
                .withString("sn", sn)
                .navigation() as DialogFragment
                    )
            activity?.supportFragmentManager?.let { dialog.showDialog(it, "/DEVICES/UnbindDeviceDialog") }
        }

        // The service and no-service layouts both get the same name, image and serial number, so
        // either can be shown later.
        mViewBind.deviceName.text = devicesname
        mViewBind.deviceImage.load(largeImage)
        mViewBind.deviceSn.text = sn

        mViewBind.deviceNameNoService.text = devicesname
        mViewBind.deviceImageNoService.load(largeImage)
        mViewBind.deviceSnNoService.text = sn


        mAdapter.setOnChildClick { viewBing, data, view, _ ->
            when(viewBing){
                is DeviceDetailProductItemBinding->{
                    if (view.id == R.id.device_request){
                        val bean = data.data as DeviceDetailRightsBean.DeviceRight
                        // The request button opens the right's button URL together with the serial
                        // number; a null sn is passed as the text "null".
                        openDeviceWebFragment("",bean.buttonUrl,sn.toString())
                    }
                }
                is DeviceDetailCustomerServiceProductItemBinding->{
                    if (view.id == R.id.device_consult){
                        // The consult button opens the IM URL from app config, or an empty URL
                        // when none is configured.
                        openQMWebFragment(
                            getString(R.string.common_service_advisor),
                            AppConfigManager.mData.imConfig?.url ?: ""
                        )
                    }
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Rights are fetched again each time the fragment is shown again, but only after the view
        // model exists.
        if (!hidden && isInitViewModel()) {
            mViewModel.rights(sn, machineType)
        }
    }

    /**
     * 解析本地json数据
     */
    private fun getJson(context: Context, fileName: String): String {
        // Asset lines are joined without line breaks; `use` closes the reader.
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            val bf = BufferedReader(InputStreamReader(
                    assetManager.open(fileName)))
            var line: String?
            bf.use {
                while (bf.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
            }
        } catch (e: IOException) {
            // On an IOException the text read so far is returned, which is empty if the asset
            // could not be opened.
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    /**
     * 解析json数据
     */
    private fun parseData(result: String?): DeviceDetailRightsBean? {//Gson 解析
        return Gson().fromJson(result, DeviceDetailRightsBean::class.java)
    }

    private fun fragmentBack() {
        // Going back pops the activity's fragment back stack rather than finishing the activity.
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * Looks up machineType in the configured manual support map and builds the web URL plus "?"
     * plus that entry's query. Returns an empty string when the type, the map or the entry is
     * missing.
     */
    private fun getDeviceManualUrl(): String {
        val type = machineType
        if (type != null) {
            val supportDeviceMap =
                App.globalInstance.deviceConfig?.manualConfig?.supportDeviceMap
            if (supportDeviceMap != null) {
                val manualConfigContent = supportDeviceMap[type]
                if (manualConfigContent != null) {
                    return (App.globalInstance.deviceConfig
                        ?.manualConfig?.webUrl + "?"
                            + manualConfigContent.query)
                }
            }
        }
        return ""
    }

    fun showWarrantyInfo() {
        // Marks the warranty as active, shows the product-info block and the warranty row, and
        // shows the divider only when the manual row is already visible.
        isExpirationOfWarranty = true
        mViewBind.productInfo.visibility = View.VISIBLE
        mViewBind.deviceWarrantyInfo.visibility = View.VISIBLE
        if (mViewBind.deviceManual.visibility == View.VISIBLE) {
            mViewBind.line.visibility = View.VISIBLE
        }
    }

}

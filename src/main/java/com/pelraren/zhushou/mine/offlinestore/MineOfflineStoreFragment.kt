/*
 * Lists offline stores inside a state layout and lets the user narrow the list by store type or by
 * province and city, using two drop-down pop-ups anchored under the filter bar. initView starts
 * loading through the view model and wires the clicks. initObserver reacts to view-model LiveData
 * for the city label, the store list and a map location. The pop-ups report back through listeners
 * held on their companions. Type filtering works locally on the loaded list, while a city choice
 * asks the view model for stores again.
 */
package com.pelraren.zhushou.mine.offlinestore

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.model.user.OfflineStoreCityBean
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.layout.zhushou.ToolBarFragment
import com.pelraren.zhushou.layout.R
import com.pelraren.zhushou.mine.databinding.MineOfflineStoreFragmentBinding

class MineOfflineStoreFragment : BaseVmVbFragment<MineOfflineStoreViewModel, MineOfflineStoreFragmentBinding>() {

  private lateinit var toolBarFragment: ToolBarFragment
  private val mAdapter = MineOfflineStoreFilterAdapter()

  private var mStoreFilterPopView: StoreFilterPopView? = null
  private var mStoreAddressPopWindow: StoreAddressPopWindow? = null

  override fun isInsetsSystemWindow() = true


  override fun initView() {
    ARouter.getInstance().inject(this)
    // The cast throws if the child fragment with this id is missing or is of another type.
    toolBarFragment = childFragmentManager.findFragmentById(R.id.tool_bar_fragment) as ToolBarFragment
    toolBarFragment.updateTitle(getString(R.string.mine_service_stores))
    //showLoadingView
    mViewBind.layoutState.showLoadingView()
    //获取门店
    mViewModel.onLoad(App.instance)
    mViewBind.guideView.layoutManager = GridLayoutManager(context, 1)
    mViewBind.guideView.adapter = mAdapter
    mViewBind.guideView.itemAnimator = null
    // The tapped store's data goes to the view model, and its answer arrives through
    // locationLiveData, whose observer opens the map page.
    mAdapter.setOnItemClick { _, item, _ ->
      mViewModel.getTXMapTranslate(item.data)
    }
    mViewBind.selectStoreType.setOnClickListener {
      showScreenWindow(mViewBind.filterItem)
    }
    mViewBind.selectAddress.setOnClickListener {
      showScreenLeftWindow(mViewBind.filterItem)
    }
  }

  override fun initObserver() {
    mViewModel.mViewData.mCity.observe(this) {
      mViewBind.selectAddress.text = it
    }
    // 门店数据
    mViewModel.mViewData.mStoresLiveData.observe(this) {
      // The filter bar is made visible only here, on a non-empty list, so an empty first load
      // leaves it in its layout state.
      if (it.isEmpty()) {
        mViewBind.layoutState.showEmptyView()
      } else {
        mViewBind.filterItem.isVisible = true
        mViewBind.layoutState.showSuccessView()
        mAdapter.submitList(it)
      }
    }
    mViewModel.mViewData.locationLiveData.observe(this) {
      // 跳转地图
      openFragment(
          "/MINE/MineAMapFragment", mapOf(
          "lat" to it.second.lat,
          "lng" to it.second.lng,
          "destination" to it.first
      )
      )
    }
  }

  /**
   * 展示筛选窗口
   */
  private fun showScreenWindow(anchorView: View) {
    // A new pop-up is built on every opening, so it keeps no state from the last one except what
    // is passed in.
    if (mStoreFilterPopView?.isShowing == true) return
    mStoreFilterPopView = StoreFilterPopView(App.instance)
    // The listener lives in a companion field shared by all instances, and this assignment
    // replaces any earlier one.
    StoreFilterPopView.mListener = (object : StoreFilterPopView.Companion.OnStoreTypeChangeListener {
      override fun onChange(type:Int) {
        mViewModel.mViewData.mTypeIndex.value=type
      }

      override fun onConfirm() {
        val type = mViewModel.mViewData.mTypeIndex.value
        // For example, with type 2 only stores whose data.type is 2 are kept. mStoresLiveData is
        // not changed, so onReset can restore the full list. A null list counts as non-empty and
        // is submitted as null with the success view.
        val stores = mViewModel.mViewData.mStoresLiveData.value?.filter {
          it.data.type == type
        }
        if (stores?.isEmpty() == true) {
          mViewBind.layoutState.setEmptyText(R.string.empty_tips_no_store)
          mViewBind.layoutState.showEmptyView()
          mAdapter.submitList(null)
        }else{
          mViewBind.layoutState.showSuccessView()
          mAdapter.submitList(stores)
        }

      }

      override fun onReset() {
        // Reset ignores mTypeIndex and resubmits the whole loaded list.
        val stores = mViewModel.mViewData.mStoresLiveData.value
        if (stores?.isEmpty() == true) {
          mViewBind.layoutState.setEmptyText(R.string.empty_tips_no_store)
          mViewBind.layoutState.showEmptyView()
          mAdapter.submitList(null)
        }else{
          mViewBind.layoutState.showSuccessView()
          mAdapter.submitList(stores)
        }
      }
    })
    if (!mStoreFilterPopView!!.isShowing) {
      // The height matches the state layout so that the pop-up covers the list area below the
      // anchor.
      mStoreFilterPopView!!.height = mViewBind.layoutState.height
      mStoreFilterPopView!!.showAsDropDown(anchorView)
    }
  }

  /**
   * 地址
   */
  private fun showScreenLeftWindow(anchorView: View) {
    if (mStoreAddressPopWindow?.isShowing == true) return
    mStoreAddressPopWindow = StoreAddressPopWindow(App.instance)
    StoreAddressPopWindow.mProvinceListener = (object :
        StoreAddressPopWindow.Companion.OnProvinceSelectListener {
      override fun onProvinceClick(bean: OfflineStoreCityBean,provinceIndex:Int) {
        // Picking a province clears the city label back to the prompt and loads that province's
        // cities, passing its index on for the city callback.
        mStoreAddressPopWindow!!.tvProvince?.text = bean.province
        mStoreAddressPopWindow!!.tvCity?.text = getString(R.string.mine_edit_shop_address_please_select)
        mStoreAddressPopWindow!!.setCityList(bean.province,provinceIndex, bean.citys)
      }
    })
    StoreAddressPopWindow.mCityListener = (object : StoreAddressPopWindow.Companion.OnCitySelectListener {
      override fun onCityClick(province:String,provinceIndex:Int,city: String,cityIndex:Int) {
        mViewModel.mViewData.mProvince.value=province
        mViewModel.mViewData.mCity.value=city
        // The indexes are saved so that the next opening starts at the same selection.
        mViewModel.mViewData.mProvinceIndex.value=provinceIndex
        mViewModel.mViewData.mCityIndex.value=cityIndex
        mStoreAddressPopWindow!!.tvProvince?.text = province
        mStoreAddressPopWindow!!.tvCity?.text = city
        // 通过选中的省市 获取附近门店
        mViewModel.mViewData.mTargetingLocation.value?.let {
          mViewModel.getStores(city,it)
        }
        mStoreAddressPopWindow!!.dismiss()
      }
    })
    if (!mStoreAddressPopWindow!!.isShowing) {
      val provinceList=mViewModel.mViewData.mOfflineStoreCitys.value as ArrayList<OfflineStoreCityBean>?
      val provincePosition=mViewModel.mViewData.mProvinceIndex.value?:0
      val cityPosition=mViewModel.mViewData.mCityIndex.value?:0

      if (provinceList != null) {
        mStoreAddressPopWindow!!.setData(provinceList, provincePosition, cityPosition)
      }
      mStoreAddressPopWindow!!.height = mViewBind.layoutState.height
      mStoreAddressPopWindow!!.showAsDropDown(anchorView)
    }
  }
}

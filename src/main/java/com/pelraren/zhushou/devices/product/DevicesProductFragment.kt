/*
 * Shows the user's bound products in a single-column list, or an empty view when there are none.
 * initView applies the injected title, wires the buttons and row clicks, then requests the list.
 * initObserver passes each bound-device update to the view model and renders the resulting
 * LiveData. The list is requested again whenever the fragment is shown after being hidden.
 */
package com.pelraren.zhushou.devices.product

import android.content.Context
import android.text.ClipboardManager
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.control.utils.ToastUtil
import com.pelraren.database.AppDBHelper
import com.pelraren.database.bean.user.SigninConfigBean
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.adapter.setOnChildClick
import com.pelraren.frame.base.ext.fragment.openDeviceFragment
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.track.TrackManager
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.DevicesProductFragmentBinding

class DevicesProductFragment : BaseVmVbFragment<DevicesProductViewModel, DevicesProductFragmentBinding>() {
    /**
     * Set from the "title" argument by the injector class, which writes this field directly.
     */
    @JvmField
    var title: String? = null
    private val mAdapter = DevicesProductAdapter()
    override fun isInsetsSystemWindow(): Boolean = true
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Waits until the view model is set up, because mViewModel is read on the next line.
        if (!hidden && isInitViewModel()) {
            mViewModel.getBindProductList()
        }
    }
    override fun initView() {
        // Must run before the next line reads title, or the toolbar shows the default null.
        ARouter.getInstance().inject(this)
        mViewBind.toolTitle.text = title
        mViewBind.toolBack.setOnClickListener {
            // With an empty back stack this fragment is the activity's root, so the activity
            // finishes instead.
            if (activity?.supportFragmentManager?.backStackEntryCount == 0) {
                activity?.finish()
            } else {
                activity?.supportFragmentManager?.popBackStack()
            }
        }
        mViewBind.addProduct.setOnClickListener {
            this@DevicesProductFragment.openFragment(getString(R.string.device_register_product), "/DEVICES/DevicesRegisterFragment", true, true)
        }
        mViewBind.deviceRegisterBtn.setOnClickListener {
            this@DevicesProductFragment.openFragment(getString(R.string.device_register_product), "/DEVICES/DevicesRegisterFragment", true, true)
        }
        mViewBind.deviceList.layoutManager = GridLayoutManager(context, 1)
        mViewBind.deviceList.adapter = mAdapter
        // Turns off item animations, so submitted lists apply without animating.
        mViewBind.deviceList.itemAnimator = null

        mAdapter.setOnChildClick { viewBinding, item, child, _ ->

            if (child.id == R.id.device_check) {
                this@DevicesProductFragment.openDeviceFragment(
                    getString(R.string.device_product_detail),
                    item.data.sn,
                    item.data.pelrarenProductName,
                    item.data.largeImage,
                    item.data.name,
                    "/DEVICES/DevicesProductDetailFragment",
                    true,
                    false
                )
                // The event is tracked once the sign-in record arrives; only that first value is
                // used and the observer is then removed.
                val signinLiveData = AppDBHelper.getUserSignin(App.getInstance())
                // An object rather than a lambda, so that `this` inside onChanged is the observer
                // being removed.
                signinLiveData.observe(this@DevicesProductFragment, object : Observer<SigninConfigBean?> {
                    override fun onChanged(value: SigninConfigBean?) {
                        signinLiveData.removeObserver(this)
                        TrackManager.track("MyPageButtonClick", mapOf<String, Any>(
                                "has_signed_in" to App.getGlobalInstance().isLogin,
                                "button_name" to "我的产品",
                                "has_clocked_in" to !hasExpectCredit(value)
                            ))
                    }
                })
            } else if (child.id == R.id.device_sn_copy) {
                val cmb = App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the text shown in the row, not item.data.sn.
                cmb.text = viewBinding.deviceSn.text
                ToastUtil.showToast("复制成功")
            }
        }
        mViewModel.getBindProductList()
    }

    /**
     * True only when a config exists, isSignin is false and expectCredit > 0. For example, false
     * with 5 gives true, and false with 0 gives false.
     */
    private fun hasExpectCredit(bean: SigninConfigBean?): Boolean {
        val signinConfig = bean?.signinConfig
        return signinConfig != null && !signinConfig.isSignin && signinConfig.expectCredit > 0
    }

    override fun initObserver() {
        App.getGlobalInstance().observeUserBindDevice(this) {
            mViewModel.getDevicesLiveData(it)
        }
        mViewModel.mViewData.mDevicesLiveData.observe(this) {
            // The adapter keeps its old items when the list is empty; they are only hidden.
            if (it.isEmpty()) {
                mViewBind.deviceList.visibility = View.GONE
                mViewBind.emptyView.visibility = View.VISIBLE
            } else {
                mViewBind.emptyView.visibility = View.GONE
                mViewBind.deviceList.visibility = View.VISIBLE
                mAdapter.submitList(it)
            }
        }
    }
}

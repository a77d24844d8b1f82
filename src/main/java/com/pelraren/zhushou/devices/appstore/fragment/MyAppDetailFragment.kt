/*
 * Shows the detail page for the app held in appStoreViewModel.currentAppItem and lets the user
 * open it, uninstall it or mark it as a quick app. initView checks that shared item once and
 * leaves the page if it is missing. After that check, every handler reads currentAppItem from the
 * view model again instead of keeping a local copy. Quick-app changes go through updateShortApp.
 * The item's isQuickApp flag changes only when that call's callback reports true, and then
 * setQuickView redraws the button from the flag and a tracking event is sent.
 */
package com.pelraren.zhushou.devices.appstore.fragment

import coil.imageLoader
import coil.request.ImageRequest
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.control.bean.device.DeviceApp
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.frame.base.widget.transform.CenterCropCornersTransform
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.utils.KLog
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.appstore.viewmodel.EmptyViewModel
import com.pelraren.zhushou.devices.databinding.FragmentMyAppDetailBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice

class MyAppDetailFragment :
    BaseAppStoreFragment<EmptyViewModel, FragmentMyAppDetailBinding>() {
    companion object {
        private const val TAG = "MyAppFragment"
    }

    override fun isInsetsSystemWindow(): Boolean {
        return true
    }


    override fun initView() {
        val appItem = appStoreViewModel.currentAppItem
        // Returning here skips the injection, the icon load and all click listeners, so a page
        // without an item registers no handlers before it is popped.
        if (appItem == null) {
            KLog.e(TAG, "currentAppItem is null")
            popBackStack()
            return
        }

        ARouter.getInstance().inject(this)
        initTopBar()
        mViewBind.appIcon.let { img ->
            val iconUrl = appStoreViewModel.currentAppItem?.iconUrl?.toString()
            // The same default icon is used as the placeholder while loading and as the error
            // image, so a failed or empty icon URL still shows an icon.
            img.context.imageLoader.enqueue(
                ImageRequest.Builder(img.context).data(iconUrl).target(img).apply {
                    placeholder(R.drawable.ic_app_default)
                    error(R.drawable.ic_app_default)
                    // Converts 15 dp to pixels for the rounded corners. For example, a density of
                    // 3.0 gives a 45 px radius.
                    val radius = 15 * App.instance.resources.displayMetrics.density
                    transformations(CenterCropCornersTransform(radius))
                }.build()
            )
        }
        mViewBind.appName.text = appStoreViewModel.currentAppItem?.appName
        mViewBind.appVersion.text = appStoreViewModel.currentAppItem?.appVersioncode
        setQuickView()
        // System apps get a label saying uninstall is not allowed, and the click handler below
        // matches this by ignoring them.
        if (appStoreViewModel.currentAppItem?.systemApp == true) {
            mViewBind.uninstallAppBtn.setText(R.string.uninstall_not_allow)
        } else {
            mViewBind.uninstallAppBtn.setText(R.string.uninstall_app)
        }
        mViewBind.uninstallAppBtn.setOnClickListener {
            appStoreViewModel.currentAppItem?.let { item ->
                if (!item.systemApp) {
                    showUninstallAppDialog(appStoreViewModel.currentAppItem)
                }
            }
        }
        mViewBind.appOpen.setOnClickListener {
            openApp(appStoreViewModel.currentAppItem?.packageName)
            // The launch event is sent only when the item has a non-null app name. openApp above
            // runs either way.
            appStoreViewModel.currentAppItem!!.appName?.let { appName ->
                TrackManagerDevice.trackAppEvent(
                    "launch",
                    appName,
                    appStoreViewModel.currentAppItem!!.packageName,
                    App.globalInstance.getCurrentDevice()?.pelrarenProductName.toString(),
                    "installed"
                )

            }


        }
        mViewBind.appQuickLayout.setOnClickListener {
            KLog.d(TAG, "appQuickLayout:${appStoreViewModel.currentAppItem?.isQuickApp}")
            appStoreViewModel.currentAppItem?.let { item ->
                if (item.isQuickApp) {
                    // An app that is already a quick app needs the user to confirm in a dialog
                    // before removal, while adding happens at once.
                    showRemoveQuickAppDialog(item)
                } else {
                    appStoreViewModel.updateShortApp(true, item) {
                        if (it) {
                            // The local flag is set only after the update reports success, so the
                            // button keeps its old state if the request fails.
                            item.isQuickApp = true
                            setQuickView()
                            TrackManagerDevice.trackShortcutAppsMgmt(
                                "add",
                                item.appName ?: "",
                                item.packageName
                            )

                        }
                    }
                }
            }
        }
    }

    /**
     * Chooses the button background and label from isQuickApp, so it must be called again after
     * every change to that flag to keep the button in step.
     */
    private fun setQuickView() {
        if (appStoreViewModel.currentAppItem?.isQuickApp == true) {
            mViewBind.appQuickLayout.setBackgroundResource(R.drawable.bg_white_corner_8)
            mViewBind.appQuickName.setText(R.string.remove_quick_app)
        } else {
            mViewBind.appQuickLayout.setBackgroundResource(R.drawable.bg_f4cf33_corner_8)
            mViewBind.appQuickName.setText(R.string.set_quick_app)
        }
    }

    private fun initTopBar() {
        mViewBind.toolBack.setOnClickListener {
            KLog.d(TAG, "toolBack Click")
            popBackStack()
        }
    }

    private fun showRemoveQuickAppDialog(item: DeviceApp.Appitem) {
        val dialog = showAlertDialog(
            resources.getString(R.string.remove_quick_app_dialog_title)
        )
        (dialog as? AlertDialogFragment)?.let { ad ->
            ad.alertDialogListener = (object : AlertDialogFragment.AlertDialogListener {
                override fun onSureClicked() {
                    // Passing false asks for removal. This mirrors the add path, which passes true
                    // and, on success, sets the flag the other way.
                    appStoreViewModel.updateShortApp(false, item) {
                        if (it) {
                            item.isQuickApp = false
                            setQuickView()
                            TrackManagerDevice.trackShortcutAppsMgmt(
                                "remove",
                                item.appName ?: "",
                                item.packageName
                            )


                        }
                    }
                }

                // Cancelling leaves the item and the button unchanged.
                override fun onCancelClicked() {}
            })
            ad.setRightColor(R.color.blue_276EF1)
        }
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }


    override fun initObserver() {

    }
}

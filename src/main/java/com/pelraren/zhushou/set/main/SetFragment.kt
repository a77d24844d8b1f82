/*
 * Shows the settings grid and turns taps on its rows into navigation, a dialog, the feedback page
 * or a logout prompt. Rows are told apart by their title string resource, so each title id maps to
 * one action. The grid is rebuilt through the view model whenever the global user info changes.
 * Tapping feedback also sends a tracking event built from the stored sign-in record.
 */
package com.pelraren.zhushou.set.main

import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.pelraren.database.AppDBHelper
import com.pelraren.database.bean.user.SigninConfigBean
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.ext.fragment.openWebFragment
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.frame.base.ext.fragment.showDialog
import com.pelraren.frame.base.track.TrackManager
import com.pelraren.frame.base.viewmodel.GlobalViewModel
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.layout.zhushou.ToolBarGridFragment
import com.pelraren.zhushou.res.R

class SetFragment : ToolBarGridFragment<SetViewModel>(SetAdapter()) {

	override fun isInsetsSystemWindow(): Boolean {
		return true
	}

	override fun initObserver() {
		super.initObserver()
		// If userInfoLiveData is null, no observer is attached and the grid is not rebuilt on user
		// changes. getUserExtFields still runs once per initObserver call.
		App.globalInstance.mViewData.userInfoLiveData?.observe(this){
			mViewModel.updateGridList()
		}
		mViewModel.getUserExtFields()
	}

	override fun onClickItemView(viewBing: ViewBinding, item: BaseItem<*>, position: Int) {
		val setItem = item.data as SetItem
        val title = getString(setItem.title)
		//根据id跳转

		if (setItem.title == R.string.set_user) {
			openFragment(title, "/SET/UserFragment")
		} else if (setItem.title == R.string.set_about) {
			// The about page opens with an empty title, unlike the other pages. A title with no
			// matching branch does nothing.
			openFragment("", "/SET/AboutFragment")
		} else if (setItem.title == R.string.set_account) {
			openFragment(title, "/SET/AccountFragment")
		} else if (setItem.title == R.string.set_privacy) {
			openFragment(title, "/SET/PrivacyFragment")
		} else if (setItem.title == R.string.set_help) {
            openFragment(title, "/SET/HelpFragment")
		} else if (setItem.title == R.string.set_evt) {
            showDialog("/SET/EvtDialogFragment")
		} else if (setItem.title == R.string.set_feedback) {
            openFeedback()
		} else if (setItem.title == R.string.set_logout) {
            logout()
		}
	}

	private fun openFeedback() {
        //从数据库拿用户签到记录
        val signinLiveData = AppDBHelper.getUserSignin(App.instance)
        signinLiveData.observe(this, object : Observer<SigninConfigBean?> {
            override fun onChanged(value: SigninConfigBean?) {
                // The observer fires asynchronously; only the first value is used and the
                // event is sent once it arrives.
                signinLiveData.removeObserver(this)
                // hasClockedIn is the inverse of hasExpectCredit, so a missing record or config
                // counts as clocked in.
                trackFeedback(!hasExpectCredit(value)) // 是否已签到
            }
        })

        // If feedbackurl has no value, the method returns before opening the page. The observer
        // above is already registered by then, so the tracking event can still be sent.
        openWebFragment(this@SetFragment.getString(com.pelraren.zhushou.set.R.string.mine_service_feedback),
            App.globalInstance.mViewData.feedbackurl.value ?: return, true)
    }

    private fun trackFeedback(hasClockedIn: Boolean) {
        //埋点
        TrackManager.track(
            "MyPageButtonClick",
            mapOf(
                "has_signed_in" to App.globalInstance.isLogin,
                "button_name" to "意见反馈",
                "has_clocked_in" to hasClockedIn
            )
        )
    }

    private fun hasExpectCredit(it: SigninConfigBean?): Boolean{
        // True only when a config exists, isSignin is false and expectCredit is positive. For
        // example, isSignin false with expectCredit 5 gives true, which tracks has_clocked_in as
        // false.
        return it?.signinConfig?.let { config ->
            !config.isSignin && config.expectCredit > 0
        } ?: false
    }

    private fun logout() {
        showAlertDialog(getString(R.string.set_logout_alert)).apply {
            // The confirm listener is attached only when the returned dialog is an
            // AlertDialogFragment. Confirming logs out through the view model and then pops the
            // activity's back stack, while cancelling does nothing.
            if (this is AlertDialogFragment) {
                alertDialogListener = object : AlertDialogFragment.AlertDialogListener {
                    override fun onSureClicked() {
                        mViewModel.logout()
                        this@SetFragment.activity?.supportFragmentManager?.popBackStack()
                    }

                    override fun onCancelClicked() {

                    }

                }
            }
        }
    }
}

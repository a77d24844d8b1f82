/*
 * Shows the account settings list and reacts to row taps. A row with a url opens a web page. A
 * url-less row at position 0 runs the WeChat flow: when bound it asks for confirmation before
 * unbinding, otherwise it starts a new bind directly. The list is also rebuilt whenever the global
 * user info emits.
 */
package com.pelraren.zhushou.set.account

import androidx.viewbinding.ViewBinding
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.openWebFragment
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.layout.zhushou.ToolBarGridFragment
import com.pelraren.zhushou.set.R

class AccountFragment: ToolBarGridFragment<AccountViewModel>(AccountAdapter()) {
    override fun initObserver() {
        super.initObserver()
        // When userInfoLiveData is null nothing is observed, so user changes do not rebuild the
        // list.
        App.globalInstance.mViewData.userInfoLiveData?.observe(
            this
        ) { mViewModel.updateGridList() }
    }

    override fun onClickItemView(viewBing: ViewBinding, item: BaseItem<*>, position: Int) {
        val accountItem = item.data as AccountItem
        val url = accountItem.url
        if (url != null) {
            openWebFragment(accountItem.title, url)
        } else if (position == 0) {
            if (mViewModel.isBindWx()) {
                val fragment = showAlertDialog(
                    title = getString(com.pelraren.zhushou.set.R.string.set_unbind_title),
                    desc = getString(com.pelraren.zhushou.set.R.string.set_unbind_content),
                    sure = getString(com.pelraren.zhushou.set.R.string.set_unbind_confirm)
                )
                // The listener is attached only when the returned dialog is an
                // AlertDialogFragment; otherwise confirming does nothing here.
                if (fragment is AlertDialogFragment) {
                    fragment.setAlertDialogListener(object : AlertDialogFragment.AlertDialogListener {
                        override fun onCancelClicked() {

                        }

                        override fun onSureClicked() {
                            mViewModel.unBindWx()
                        }

                    })
                }
            } else {
                mViewModel.reBindWx()
            }
        }
    }
}

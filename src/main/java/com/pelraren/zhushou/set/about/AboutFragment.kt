/*
 * Shows the About page grid and routes taps on plain rows by their title. The update entry opens
 * its URL in another app, the register-id entry copies its value, and other rows with a URL open
 * in a web fragment. A fast double tap on the version text flips showRegisterId and rebuilds the
 * list.
 */
package com.pelraren.zhushou.set.about

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.viewbinding.ViewBinding
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.openWebFragment
import com.pelraren.layout.zhushou.ToolBarGridFragment
import com.pelraren.zhushou.res.R
import com.pelraren.zhushou.set.about.item.AboutUi

class AboutFragment : ToolBarGridFragment<AboutViewModel>(AboutAdapter()) {

    override fun initObserver() {
        super.initObserver()
        (gridAdapter as AboutAdapter).setRegisterIdClick {
            // Flipping the flag and then calling updateGridList rebuilds the rows from the new
            // value.
            mViewModel.showRegisterId = !mViewModel.showRegisterId
            mViewModel.updateGridList()
        }

    }

    override fun onClickItemView(viewBing: ViewBinding, item: BaseItem<*>, position: Int) {
        when (val data = item.data) {

            is AboutUi -> {
                // Rows are told apart by comparing titles with string resources, so changing one
                // of these strings changes which branch a row takes.
                if (data.title == App.getInstance().getString(R.string.set_about_check_update)) {
                    data.url?.let {
                        // Failures while parsing or launching, such as no app that can handle the
                        // URI, are caught and only printed.
                        runCatching {
                            val uri = Uri.parse(it)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            context?.startActivity(intent)
                        }.onFailure {
                            it.printStackTrace()
                        }
                    }
                } else if (data.title == App.getInstance().getString(R.string.set_jpush_registerId)) {
                    val clipboardManager = App.getInstance()
                            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboardManager.text = data.value
                    ToastUtils.showShort("复制成功")
                } else {
                    // Rows without a URL do nothing; urlTitle, when present, is used in place of
                    // the row title for the web page.
                    data.url?.let {
                        openWebFragment(
                                data.urlTitle ?: data.title, it
                        )
                    }
                }
            }

        }
    }


}

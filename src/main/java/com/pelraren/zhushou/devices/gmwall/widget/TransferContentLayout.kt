/*
 * Stacks a TransferTab header above a RecyclerView in a vertical LinearLayout, and the tab's
 * right-side click callback hides the list when shrunk and shows it when expanded. The optional
 * transfer_title attribute is kept in text and used as a format pattern. setTabText fills in a
 * count and falls back to that stored pattern when the given title is empty.
 */
package com.pelraren.zhushou.devices.gmwall.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.pelraren.frame.base.utils.ResourceUtil
import com.pelraren.frame.base.widget.TransferTab
import com.pelraren.zhushou.res.R

class TransferContentLayout : LinearLayout {
    var recyclerView: RecyclerView? = null
    private var transferTab: TransferTab? = null
    private var text: String? = null

    constructor(context: Context) : super(context){
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        orientation = VERTICAL
        transferTab = TransferTab(context)
        transferTab!!.setListener(object : TransferTab.RightClickListener {
            override fun click(isShrink: Boolean) {
                // GONE makes the collapsed list take no space, so the layout shrinks to the tab.
                recyclerView!!.visibility = if (isShrink) GONE else VISIBLE
            }
        })
        recyclerView = RecyclerView(context)
        addView(transferTab)
        // Done after addView, which gives the tab the LayoutParams changed here, because a new
        // view has none before it is added.
        transferTab!!.layoutParams.height = ResourceUtil.getIntDimen(R.dimen.dp_60)
        addView(recyclerView)
        val dp20 = ResourceUtil.getIntDimen(R.dimen.dp_20)
        recyclerView!!.setPadding(0, 0, dp20, 0)
        initAttr(context, attrs)
    }

    private fun initAttr(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, com.pelraren.zhushou.devices.R.styleable.TransferContentLayout)
        text = a.getString(a.getIndex(com.pelraren.zhushou.devices.R.styleable.TransferContentLayout_transfer_title))
        a.recycle()
        // The styled title, when present, is shown first with a count of 0.
        if (text != null) {
            setTabText(text, 0)
        }
    }

    fun setTabText(title: String?, count: Int) {
        var title = title
        // A null or empty title falls back to the styled pattern. With the pattern "Done (%d)" and
        // count 3, the tab reads "Done (3)".
        if (TextUtils.isEmpty(title)) {
            title = this.text
        }
        // One of the two sources must supply a non-null pattern, or the !! throws.
        transferTab!!.setText(String.format(title!!, count))
    }
}

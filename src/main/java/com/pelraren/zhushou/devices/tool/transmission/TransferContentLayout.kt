/*
 * Builds a vertical section in code: a TransferTab header with a RecyclerView list below it. The
 * header title comes from the transfer_title XML attribute. It is treated as a format template
 * that setTabText fills with a count. The header's click callback collapses or expands the list.
 * Callers attach the list's adapter through setAdapter after construction.
 */
package com.pelraren.zhushou.devices.tool.transmission

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.widget.TransferTab
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.tool.transmission.fragment.LocalAudioDecoration

/** Converts dp to rounded pixels using the application's display density. */
private fun Float.dp2Px(): Int =
    if (this == 0f) 0 else (App.instance.resources.displayMetrics.density * this + 0.5f).toInt()

class TransferContentLayout : LinearLayout {

    private lateinit var recyclerView: RecyclerView
    private lateinit var transferTab: TransferTab
    // Title template read from XML; setTabText falls back to it when given an empty title.
    private var text: String? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }


    private fun init(context: Context, attrs: AttributeSet?) {
        orientation = VERTICAL
        transferTab = TransferTab(context)
        transferTab.setListener(object : TransferTab.RightClickListener {
            override fun click(isShrink: Boolean) {

                // recyclerView is assigned later in init, but this callback runs only on a click
                // after construction, so the lateinit field is set by then.
                recyclerView.visibility = if (isShrink) {
                    GONE
                } else {
                    VISIBLE
                }
            }
        })
        recyclerView = RecyclerView(context)
        recyclerView.visibility = VISIBLE
        addView(transferTab)
        // addView without explicit params gives the tab default LinearLayout params, so
        // layoutParams is non-null here; at density 3, 60dp becomes 180 px.
        transferTab.layoutParams.height = 60f.dp2Px()
        addView(recyclerView)
        // Adds 20dp of padding on the right side of the list only.
        recyclerView.setPadding(0, 0, 20f.dp2Px(), 0);
        initAttr(context, attrs)
    }

    private fun initAttr(context: Context, attrs: AttributeSet?) {
        val i = context.obtainStyledAttributes(attrs, R.styleable.TransferContentLayout)
        text = i.getString(i.getIndex(R.styleable.TransferContentLayout_transfer_title))
        // Shows the template filled with a count of 0 at construction.
        setTabText(text, 0)
        // The TypedArray must be recycled once the attribute has been read.
        i.recycle()

    }


    // The chosen template goes to String.format with count as its only argument, so a template
    // holding %d with count 5 shows 5 in its place. If both title and the stored text are null,
    // the tab keeps its current text.
    fun setTabText(title: String?, count: Int) {
        val realTitle = if (TextUtils.isEmpty(title)) {
            text
        } else {
            title
        }

        realTitle?.let {
            val text = String.format(realTitle, count)
            transferTab.setText(text)
        }

    }

    fun setAdapter(adapter: BaseRawListAdapter<*, *>) {
        recyclerView.addItemDecoration(LocalAudioDecoration())
        // With no item animator, item changes are redrawn without change animations.
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }


}

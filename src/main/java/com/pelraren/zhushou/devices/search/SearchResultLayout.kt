/*
 * Drives the panel of a device search dialog through its states: scanning animation, search
 * disabled, result list, empty result with retry, and bind success. Callers use startSearch to
 * begin or disable a scan, setData to show results, cancelLoading and showConnectSuccess as the
 * connection changes, and onDestroy at teardown. setData picks a layout by device count: a
 * vertical list with a bind button on each row, or a pager with a dot indicator and one shared
 * bind button. Every user action goes back through retryFunc as a SearchDeviceDialog button type
 * plus the chosen device or null.
 */
package com.pelraren.zhushou.devices.search

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.airbnb.lottie.LottieDrawable
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.control.device.DeviceManager
import com.pelraren.database.bean.device.GMDevice
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.SimpleBindingAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.utils.screen.ScreenUtils
import com.pelraren.zhushou.devices.BR
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ItemSearchDeviceBinding
import com.pelraren.zhushou.devices.databinding.LayoutSearchResultBinding

import kotlinx.coroutines.CoroutineScope

class SearchResultLayout : LinearLayout {

    /**
     * Assigned by initView, which every constructor calls, so it is ready before any public method
     * runs.
     */
    private lateinit var viewBind: LayoutSearchResultBinding

    /**
     * Kept so the next setData can unregister the old pager callback; otherwise callbacks would
     * pile up and each would keep updating an old indicator list and button tag.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        orientation = VERTICAL
        // The throwaway RelativeLayout parent is passed only so the root's layout attributes are
        // read; attachToRoot is false, so the root is added to this layout on the next line.
        viewBind = LayoutSearchResultBinding.inflate(LayoutInflater.from(context),
            RelativeLayout(context), false)
        addView(viewBind.root)
    }

    /**
     * Rebinds every row of the vertical list so the rows reflect a new mBindPosition; does nothing
     * in pager mode, where listVertical has no adapter.
     */
    private fun updateLoading() {
        viewBind.listVertical.adapter?.run {
            notifyDataSetChanged()
        }
    }

    /**
     * Null or empty devices lead to the retry screen; otherwise the list or pager is built. Either
     * way the scan animation is stopped and hidden, so the next startSearch replays it.
     */
    fun setData(devices: List<GMDevice>?, retryFunc: (Int, GMDevice?) -> Unit) {
        // Holds one indicator dot per device, built in both modes but used only by the pager.
        val indicatorListOf: MutableList<BaseItem<Boolean>> = mutableListOf()
        viewBind.scanAnim.pauseAnimation()
        viewBind.scanAnim.visibility = GONE
        viewBind.layoutScanResult.visibility = VISIBLE
        if (!devices.isNullOrEmpty()) {
            for ((index, gmDevice) in devices.withIndex()) {
                // The first and last dots use indicatoritem_two and the middle ones use
                // indicatoritem_one: 4 devices give two, one, one, two, and a single device gives
                // two.
                if (index == 0 || index == devices.size - 1) {
                    indicatorListOf.add(BaseItem(false).apply { viewType =  R.layout.indicatoritem_two})
                } else {
                    indicatorListOf.add(BaseItem(false).apply { viewType =  R.layout.indicatoritem_one })
                }
                LogUtils.eTag("搜索发现 ：", "$gmDevice")
            }
            viewBind.searchTitle.setText(com.pelraren.zhushou.res.R.string.device_search_success_title)
            viewBind.searchSubtitle.visibility = VISIBLE
            // Fills the device count into the subtitle format string, for example 3 for three
            // devices.
            viewBind.searchSubtitle.text = String.format(App.getInstance()
                .getString(com.pelraren.zhushou.res.R.string.device_search_success_subtitle),
                devices.size)
            viewBind.emptyDevice.visibility = GONE

            // 11 or more devices use the scrolling vertical list; 10 or fewer use the pager, so 10
            // devices still get dots.
            if (devices.size > 10) {
                viewBind.listHorizontal.visibility = GONE
                viewBind.listVertical.visibility = VISIBLE
                viewBind.listIndicator.visibility = GONE
                // With no item animator, the full rebinds from updateLoading and cancelLoading
                // redraw rows without change animations.
                viewBind.listVertical.itemAnimator = null
                viewBind.listVertical.animation = null
                viewBind.resultButton.visibility = GONE
                viewBind.listVertical.setHasFixedSize(true)
                // viewModelScope is read now, so a scope assigned after this call does not reach
                // this adapter.
                val adapter = SearchDeviceListAdapter(1,
                    context,
                    R.layout.item_search_device,
                    BR.device_item,
                    viewModelScope,
                    object :
                        SimpleBindingAdapter.ItemViewClick<GMDevice, ItemSearchDeviceBinding>() {
                        override fun getClickView(binding: ItemSearchDeviceBinding): View {
                            return binding.itemVerticalButton
                        }

                        override fun onViewClick(
                            position: Int,
                            itemData: GMDevice,
                        ) {
                            (viewBind.listVertical.adapter as SearchDeviceListAdapter).apply {
                                // The clicked row is recorded on the adapter before the callback
                                // runs, and updateLoading then rebinds the rows so they can draw
                                // that row's state.
                                mBindPosition = position
                            }
                            retryFunc.invoke(SearchDeviceDialog.BUTTON_TYPE_BIND, itemData)
                            updateLoading()
                        }
                    }).apply {
                    // Stable ids must be set before the adapter is attached to the RecyclerView on
                    // the next lines; setting them after an observer is registered throws.
                    setHasStableIds(true)
                }
                viewBind.listVertical.adapter = adapter
                viewBind.listVertical.layoutManager = LinearLayoutManager(context)
                adapter.submitList(devices)
            } else {
                viewBind.listHorizontal.visibility = VISIBLE
                viewBind.listVertical.visibility = GONE
                viewBind.listIndicator.visibility = VISIBLE
                viewBind.resultButton.visibility = VISIBLE
                viewBind.resultButton.setText(com.pelraren.zhushou.res.R.string.device_search_bind)
                // The shared button binds the device on the page the pager reports as selected.
                viewBind.resultButton.setOnClickListener {
                    // The tag holds the currently selected page of listHorizontal
                    val position = viewBind.resultButton.getTag(viewBind.resultButton.id) as Int
                    // Skips the callback if the stored page is past the end of this call's device
                    // list.
                    if (position < devices.size) {
                        retryFunc.invoke(SearchDeviceDialog.BUTTON_TYPE_BIND, devices[position])
                    }
                }
                val indicatorAdapter = IndicatorAdapter()
                viewBind.listIndicator.adapter = indicatorAdapter
                viewBind.listIndicator.layoutManager = LinearLayoutManager(context,
                    HORIZONTAL,
                    false)
                // Starts with only the first dot selected, matching page 0.
                if (indicatorListOf.isNotEmpty()) {
                    indicatorListOf.forEach { it.data = false }
                    indicatorListOf[0].data = true
                }
                // A single device needs no dots, so the indicator is hidden.
                if (indicatorListOf.size == 1) {
                    viewBind.listIndicator.visibility = GONE
                }
                // From six dots up the indicator wraps its content; below that it keeps the width
                // from the layout.
                if (indicatorListOf.size >= 6) {
                    viewBind.listIndicator.layoutParams =
                        viewBind.listIndicator.layoutParams.apply {
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                }
                indicatorAdapter.submitList(indicatorListOf)

                val horizontalAdapter = SearchDeviceListAdapter(0,
                    context,
                    R.layout.item_search_device,
                    BR.device_item,
                    viewModelScope,
                    object :
                        SimpleBindingAdapter.ItemViewClick<GMDevice, ItemSearchDeviceBinding>() {
                        override fun getClickView(binding: ItemSearchDeviceBinding): View {
                            return binding.itemVerticalButton
                        }
                    })
                viewBind.listHorizontal.adapter = horizontalAdapter
                horizontalAdapter.submitList(devices)
                // Removes the callback from a previous setData before adding the new one.
                pageChangeCallback?.let { viewBind.listHorizontal.unregisterOnPageChangeCallback(it) }
                viewBind.listHorizontal.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Stores the page on the shared bind button, keyed by the button's own id.
                        viewBind.resultButton.setTag(viewBind.resultButton.id, position)
                        // Clears every dot, then selects the new page's dot if the indicator list
                        // has one, and submits a fresh copy of the list.
                        indicatorListOf.forEach { it.data = false }
                        if (position < indicatorListOf.size) {
                            indicatorListOf[position].data = true
                        }
                        indicatorAdapter.submitList(indicatorListOf.toMutableList())
                        (viewBind.listIndicator.layoutManager as LinearLayoutManager).smoothScrollToPosition(
                            viewBind.listIndicator, null, position)
                    }
                }.also { pageChangeCallback = it })
            }
            showSuccessTips(retryFunc)
        } else {
            viewBind.searchTitle.setText(com.pelraren.zhushou.res.R.string.device_search_retry_title)
            // INVISIBLE rather than GONE keeps the subtitle's space, so the title does not shift.
            viewBind.searchSubtitle.visibility = INVISIBLE
            viewBind.listHorizontal.visibility = GONE
            viewBind.listVertical.visibility = GONE
            viewBind.listIndicator.visibility = GONE
            viewBind.emptyDevice.visibility = VISIBLE
            viewBind.resultButton.visibility = VISIBLE
            viewBind.resultButton.apply {
                setText(com.pelraren.zhushou.res.R.string.device_search_retry)
                setOnClickListener {
                    // With no devices, the button asks the dialog to search again and passes no
                    // device.
                    retryFunc.invoke(SearchDeviceDialog.BUTTON_TYPE_SEARCH, null)
                }
            }
            showFailTips(retryFunc)
        }
    }

    /**
     * Makes the part of the retry tips after the first full-width question mark a black,
     * underlined link that reports BUTTON_TYPE_SOLUTION.
     */
    private fun showFailTips(retryFunc: (Int, GMDevice?) -> Unit) {
        // LinkMovementMethod is needed for the ClickableSpan to get taps at all.
        viewBind.resultTips.movementMethod = LinkMovementMethod.getInstance()
        val text = App.getInstance()
            .getString(com.pelraren.zhushou.res.R.string.device_search_retry_tips)
        val tips = SpannableString(text).apply {
            val clickable: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    retryFunc.invoke(SearchDeviceDialog.BUTTON_TYPE_SOLUTION, null)
                }
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = true
                }
            }
            // If the text has no full-width question mark, indexOf gives -1 and the span starts at
            // 0, covering the whole text.
            setSpan(clickable, text.indexOf("？") + 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, com.pelraren.zhushou.res.R.color.black)),
                text.indexOf("？") + 1,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        viewBind.resultTips.text = tips
    }

    /**
     * Styles the success tips, which hold a full-width question mark, then a marker A, then a
     * marker B. The text from the question mark to A is black, with a link to
     * BUTTON_TYPE_SOLUTION; both markers are transparent; the text from B to the end is black,
     * with a link to BUTTON_TYPE_SEARCH.
     */
    private fun showSuccessTips(retryFunc: (Int, GMDevice?) -> Unit) {
        // "A" and "B" in the tips text are markers, drawn transparent
        val tips = SpannableString(App.getInstance()
            .getString(com.pelraren.zhushou.res.R.string.device_search_success_tips)).apply {
            // With the question mark at 10 and A at 20, the black span covers 11 to 19 and the
            // first link covers 12 to 19, leaving the character just after the question mark
            // unlinked.
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, com.pelraren.zhushou.res.R.color.black)),
                indexOf("？") + 1,
                indexOf("A"),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Clears the tap highlight before the callback fires.
                    avoidHintColor(widget)
                    retryFunc.invoke(SearchDeviceDialog.BUTTON_TYPE_SOLUTION, null)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = true
                }
            }, indexOf("？") + 2, indexOf("A"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Each marker is drawn transparent, so it keeps its width but cannot be seen.
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context,
                android.R.color.transparent)),
                indexOf("A"),
                indexOf("A") + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context,
                android.R.color.transparent)),
                indexOf("B"),
                indexOf("B") + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, com.pelraren.zhushou.res.R.color.black)),
                indexOf("B") + 1,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // This link starts at B itself, so the hidden marker can also be tapped.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    avoidHintColor(widget)
                    retryFunc.invoke(SearchDeviceDialog.BUTTON_TYPE_SEARCH, null)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = true
                }
            }, indexOf("B"), length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        with(viewBind.resultTips) {
            // Set before the text, so the first tap on a link shows no highlight.
            avoidHintColor(viewBind.resultTips)
            text = tips
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun avoidHintColor(view: View) {
        if (view is TextView) {
            // A transparent highlight hides the background that LinkMovementMethod draws behind a
            // pressed link.
            view.highlightColor = resources.getColor(android.R.color.transparent)
        }
    }

    /**
     * True shows the scanning state and starts the looping animation; false shows the disabled
     * view and hides both the animation and the success group.
     */
    fun startSearch(search: Boolean) {
        if (search) {
            viewBind.connectSuccessGroup.visibility = GONE
            viewBind.searchEnable.visibility = VISIBLE
            viewBind.searchDisable.visibility = GONE
            viewBind.searchTitle.setText(com.pelraren.zhushou.res.R.string.device_searching_title)
            viewBind.searchSubtitle.setText(com.pelraren.zhushou.res.R.string.device_searching_tips)
            viewBind.searchSubtitle.visibility = VISIBLE
            viewBind.layoutScanResult.visibility = GONE
            // The animation restarts only when it is not already visible, so repeated calls while
            // scanning do not rewind it; setData hides it, so the next search plays it again.
            if (viewBind.scanAnim.visibility != VISIBLE) {
                with(viewBind.scanAnim) {
                    visibility = VISIBLE
                    // Height equal to the screen width gives a square animation area on a portrait
                    // screen.
                    layoutParams.height = ScreenUtils.getScreenWidth(context)
                    repeatMode = LottieDrawable.RESTART
                    repeatCount = LottieDrawable.INFINITE
                    setAnimation("anim/search.json")
                    playAnimation()
                }
            }
        } else {
            viewBind.scanAnim.visibility = GONE
            viewBind.searchEnable.visibility = GONE
            viewBind.searchDisable.visibility = VISIBLE
            viewBind.connectSuccessGroup.visibility = GONE
        }
    }

    /**
     * Hides both search views and plays the success animation once, since repeatCount is 0.
     */
    private fun connectSuccess() {
        viewBind.searchEnable.visibility = GONE
        viewBind.searchDisable.visibility = GONE
        with(viewBind) {
            connectSuccessGroup.visibility = VISIBLE
            connectSuccessTitle.text = "成功绑定设备"
            connectSuccessSubtitle.text = "你已成功绑定该设备"
        }
        with(viewBind.connectSuccessAnim) {
            layoutParams.height = ScreenUtils.getScreenWidth(context)
            repeatCount = 0
            setAnimation("connect_success.json")
            playAnimation()
        }
    }

    /**
     * Passed to each adapter when setData builds it.
     */
    var viewModelScope: CoroutineScope? = null

    fun setOnCloseListener(func: () -> Unit) {
        viewBind.close.setOnClickListener {
            func.invoke()
        }
    }

    /**
     * Acts only when the vertical list has an adapter. The stored bind position is cleared when
     * end is true, which is the default, or when the device manager reports a connect success or
     * one of the listed auth states; every row is rebound either way.
     */
    fun cancelLoading(end: Boolean = true) {
        viewBind.listVertical.adapter?.itemCount?.let {
            if (end || DeviceManager.connectState == ConnectStatus.DEVICE_CONNECT_SUCCESS || DeviceManager.subConnectState == ConnectStatus.DEVICE_CONNECT_AUTH_SUCCESS || DeviceManager.subConnectState == ConnectStatus.DEVICE_CONNECT_AUTH_TIMEOUT || DeviceManager.subConnectState == ConnectStatus.DEVICE_CONNECT_AUTH_CODE || DeviceManager.subConnectState == ConnectStatus.DEVICE_CONNECT_AUTH_FILE) {
                (viewBind.listVertical.adapter as SearchDeviceListAdapter).run {
                    mBindPosition = -1
                }
            }
            viewBind.listVertical.adapter?.notifyItemRangeChanged(0, it)
        }
    }
    fun showConnectSuccess() {
        // Shows the success view only when the device manager reports a successful connection;
        // otherwise this does nothing.
        if (DeviceManager.connectState == ConnectStatus.DEVICE_CONNECT_SUCCESS) {
            connectSuccess()
        }
    }
    /**
     * Clears the stored bind position when the vertical list has an adapter, then pauses the scan
     * animation.
     */
    fun onDestroy() {
        if (viewBind.listVertical.adapter != null){
            (viewBind.listVertical.adapter as SearchDeviceListAdapter).run {
                mBindPosition = -1
            }
        }
        viewBind.scanAnim.pauseAnimation()
    }
}

/*
 * Shows the settings of one health feature, chosen by a key passed in the intent, as a list of
 * rows, and sends the chosen option to the device when the confirm button is pressed. initView
 * runs intent reading, title, dialogs, listeners and list data in that order, because the title,
 * button text and rows all come from the settingData that getIntentExtra loads. Row clicks open
 * bottom dialogs that have this activity as their listener, and onItemSelect sends the changed row
 * with HealthUtil.sendData; switch rows send directly. Observers on three HealthManager LiveData
 * replace settingData and the list when the emitted key matches this screen, and the shared enable
 * flag dims rows through their unableView.
 */
package com.pelraren.zhushou.devices.health.ui

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.control.utils.AllUtils
import com.pelraren.control.utils.ToastUtil
import com.pelraren.matisse.internal.utils.UIUtils
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ActivityHealthDetailBinding
import com.pelraren.zhushou.devices.health.HealthManager
import com.pelraren.zhushou.devices.health.HealthUtil
import com.pelraren.zhushou.devices.health.bean.HealthCategoryValueBean
import com.pelraren.zhushou.devices.health.bean.HealthItemChildBean
import com.pelraren.zhushou.devices.health.bean.HealthSelectItemBean

/**
 * Besides hosting the list, the activity itself is the listener registered on every bottom dialog
 * it creates.
 */
class HealthDetailActivity : RecordStackActivity<HealthDetailViewModel, ActivityHealthDetailBinding>(),
    OnItemSelectListener {
    private var adapter: HealthDetailAdapter? = null
    /**
     * Settings for the current feature, first loaded from HealthManager by key and replaced on
     * each matching LiveData event; while null the list stays empty and the confirm button sends
     * nothing.
     */
    private var settingData: HealthCategoryValueBean? = null
    private var title: String? = ""
    /**
     * Button label picked from the key in getIntentExtra; empty for keys it does not list.
     */
    private var confirmText: String = ""
    private var singleSelectBottomDialog: SingleSelectBottomDialog? = null
    private var singleTimeBottomDialog: SingleTimeBottomDialog? = null
    private var singleImgSelectBottomDialog: SingleImgSelectBottomDialog? = null
    private var multiSelectBottomDialog: MultiSelectBottomDialog? = null
    private var wakeTimeBottomDialog: HealthWakeTimeBottomDialog? = null
    /**
     * Key of the row whose dialog was opened last, written on every dialog-opening click.
     */
    private var popupItemKey: String? = null
    /**
     * Feature key from the intent; it selects the button label and the finish toast, and filters
     * the LiveData events.
     */
    private var key: String? = null
    /**
     * Mirrors the HEALTHY_ALARM_ENABLE row ("1" gives true); when false, every other row shows its
     * unableView overlay. It starts true, so a list with no such row is never dimmed.
     */
    private var enable: Boolean = true

    companion object {
        const val HEALTH_FEATURE_INTENT_KEY: String = "HEALTH_FEATURE_INTENT_KEY"
        /**
         * Child key of the switch row whose value drives enable.
         */
        const val HEALTHY_ALARM_ENABLE = "HEALTHY_ALARM_ENABLE"
    }

    private val gson = Gson()

    /**
     * getIntentExtra must run first, since initTitle reads title and initData reads settingData,
     * both of which it sets.
     */
    override fun initView() {
        getIntentExtra()
        initTitle()
        initDialog()
        initListener()
        initData()
    }

    private fun initTitle() {
        val titleBar = findViewById<TitleBar>(R.id.title_bar)
        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View) {
                finish()
            }

            override fun onRightClick(view: View) {
            }

            override fun onTitleClick(view: View) {
            }
        })
        titleBar.setTitle(title)
    }

    /**
     * Loads the settings for the intent key and derives the title and the button label; for
     * example "IMMERSED_HEALTHY_ALARM" gives the preview_wake string, while an unknown or missing
     * key gives an empty label.
     */
    private fun getIntentExtra() {
        key = intent.getStringExtra(HEALTH_FEATURE_INTENT_KEY)
        settingData = HealthManager.getSettingDetailData(key)
        title = settingData?.detailTitle
        confirmText = when (key) {
            "IMMERSED_HEALTHY_BREATHE" -> {
                getString(R.string.start)
            }

            "IMMERSED_HEALTHY_SLEEP" -> {
                getString(R.string.start)
            }

            "IMMERSED_HEALTHY_ALARM" -> {
                getString(R.string.preview_wake)
            }

            else -> {
                ""
            }
        }
        mViewBind.btnConfirm.text = confirmText
    }

    /**
     * Creates the four reusable dialogs once; the wake-time dialog is not made here but on the
     * first type-5 row click, because its constructor needs that row's data.
     */
    private fun initDialog() {
        singleSelectBottomDialog = SingleSelectBottomDialog(this).apply {
            setOnItemSelectListener(this@HealthDetailActivity)
        }

        singleTimeBottomDialog = SingleTimeBottomDialog(this).apply {
            setOnTimeSelectedListener(this@HealthDetailActivity)
        }

        singleImgSelectBottomDialog = SingleImgSelectBottomDialog(this).apply {
            setOnItemSelectListener(this@HealthDetailActivity)
        }

        multiSelectBottomDialog = MultiSelectBottomDialog(this).apply {
            setOnItemSelectListener(this@HealthDetailActivity)
        }
    }

    /**
     * Order of checks on confirm: debounce, device enabled, a non-null option, then
     * checkConnection; only when all pass is the option sent, then each still-reachable activity
     * in HealthManager.acStack is finished, then the toast is shown.
     */
    private fun initListener() {
        mViewBind.btnConfirm.setOnClickListener {
            if (!AllUtils.instance.isFastDoubleClick()) {
                if (!DeviceManager.isEnableDevice) {
                    ToastUtil.showToast("设备未连接，请先连接设备")
                    return@setOnClickListener
                }

                val data = settingData?.option

                if (data != null) {
                    if (ToolManager.checkConnection()) {
                        HealthUtil.sendData(data, null)
                        //回收页面---开始等功能，点击开始执行完之后回收本页面
                        if (shouldFinish()) {
                            // The stack is read at click time, and entries whose referent is
                            // already gone are skipped by get()?.
                            val stack = HealthManager.acStack
                            if (stack != null) {
                                for (activity in stack) {
                                    activity.get()?.finish()
                                }
                            }
                        }
                        toastWhenFinished()
                    }
                }
            }

        }
    }

    /**
     * All three feeds are handled the same way: null events and events for another key are
     * ignored, otherwise settingData and the list are replaced wholesale.
     */
    override fun initObserver() {
        HealthManager.breatheLD.observe(this) {
            if (it != null && it.key == key) {
                settingData = it.value
                adapter?.setData(settingData?.childList)
                updateDialogUI()
            }
        }

        HealthManager.sleepLD.observe(this) {
            if (it != null && it.key == key) {
                settingData = it.value
                adapter?.setData(settingData?.childList)
                updateDialogUI()
            }
        }

        HealthManager.wakeupLD.observe(this) {
            if (it != null && it.key == key) {
                settingData = it.value
                adapter?.setData(settingData?.childList)
                updateDialogUI()
            }
        }
    }

    private fun updateDialogUI() {
    }

    /**
     * Sends the changed row at once; the local list is not touched here and changes only on a
     * matching LiveData event.
     */
    override fun onItemSelect(data: HealthItemChildBean?) {
        if (ToolManager.checkConnection()) {
            HealthUtil.sendData(data)
        } else {
            return
        }
    }

    /**
     * Chooses the message by key; any other key yields an empty string, so no toast is shown.
     */
    private fun toastWhenFinished() {
        val toastMsg = when (key) {
            "IMMERSED_HEALTHY_BREATHE" -> {
                getString(R.string.health_start_breath_toast)
            }

            "IMMERSED_HEALTHY_SLEEP" -> {
                getString(R.string.health_start_sleep_toast)
            }

            "IMMERSED_HEALTHY_ALARM" -> {
                getString(R.string.health_start_wakeup_toast)
            }

            else -> {
                ""
            }
        }
        if (!TextUtils.isEmpty(toastMsg)) {
            ToastUtil.showToast(toastMsg)
        }
    }

    private fun shouldFinish(): Boolean {
        return true
    }

    /**
     * With no settings or no child list, the adapter keeps its empty initial list and getItemCount
     * returns 0.
     */
    private fun initData() {
        adapter = HealthDetailAdapter()
        mViewBind.rvSettingItem.layoutManager = LinearLayoutManager(this)
        mViewBind.rvSettingItem.adapter = adapter
        adapter?.apply {
            settingData?.childList?.let {
                setData(settingData?.childList)
            }
        }
    }

    /**
     * Rows are typed by uiType: 2 uses the image layout, 4 the switch layout, and any other value,
     * null included, the text layout, where uiType 1, 3, 5 and 6 are told apart only on click.
     */
    inner class HealthDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var list: List<HealthItemChildBean?>? = ArrayList()
        /**
         * A null list is ignored and the old rows stay. The scan sets enable from the
         * HEALTHY_ALARM_ENABLE row before the refresh so every rebound row sees the new flag; if
         * that row is absent, enable keeps its previous value.
         */
        fun setData(list: List<HealthItemChildBean?>?) {
            if (list != null) {
                for (bean in list) {
                    if (HEALTHY_ALARM_ENABLE == bean?.key) {
                        enable = "1" == bean.dataValue
                    }
                }
                this.list = list
                notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(this@HealthDetailActivity)
            return when (viewType) {
                2 -> {
                    inflater.inflate(R.layout.item_health_setting_2, parent, false).let {
                        ItemView2Holder(it)
                    }
                }

                4 -> {
                    inflater.inflate(R.layout.item_health_setting_4, parent, false).let {
                        ItemView4Holder(it)
                    }
                }

                else -> inflater.inflate(R.layout.item_health_setting_1, parent, false).let {
                    ItemView1Holder(it)
                }
            }
        }

        /**
         * Dispatches on the holder class made in onCreateViewHolder, so the type mapping there and
         * here must stay in step.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ItemView1Holder) {
                bindType1View(holder, position, list?.get(position))
            } else if (holder is ItemView2Holder) {
                bindType2View(holder, position, list?.get(position))
            } else if (holder is ItemView4Holder) {
                bindType4View(holder, position, list?.get(position))
            }
        }

        /**
         * The click handler chooses the dialog by uiType: 3 single select, 1 time, 5 wake time, 6
         * multi select; other values do nothing.
         */
        private fun bindType1View(holder: ItemView1Holder, position: Int, data: HealthItemChildBean?) {
            handleViewByPosition(position, holder.rootView, holder.line)
            holder.unableView.visibility = if (enable) View.GONE else View.VISIBLE
            holder.tvTitle.text = data?.title
            if (TextUtils.isEmpty(data?.subTitle)) {
                holder.tvSubTitle.visibility = View.GONE
            } else {
                holder.tvSubTitle.visibility = View.VISIBLE
                holder.tvSubTitle.text = data?.subTitle
            }
            if (TextUtils.isEmpty(data?.showRight)) {
                holder.tvRight.visibility = View.GONE
            } else {
                holder.tvRight.visibility = View.VISIBLE
                holder.tvRight.text = data?.showRight
            }
            holder.rootView.setOnClickListener {
                when (data?.uiType) {
                    3 -> {
                        popupItemKey = data.key
                        singleSelectBottomDialog?.apply {
                            setData(data)
                            show()
                        }
                    }

                    1 -> {
                        popupItemKey = data.key
                        singleTimeBottomDialog?.apply {
                            setData(data)
                            show()
                        }
                    }

                    // The wake dialog is built once with the first clicked row's data; later
                    // clicks only reset its time, parsed from dataValue with toLong, so "420"
                    // gives 420L.
                    5 -> {
                        if (wakeTimeBottomDialog == null) {
                            wakeTimeBottomDialog = HealthWakeTimeBottomDialog(this@HealthDetailActivity, data)
                            wakeTimeBottomDialog?.setOnTimeSelectedListener(this@HealthDetailActivity)
                        }
                        val time = data?.dataValue as String
                        wakeTimeBottomDialog?.setTime(time.toLong())
                        wakeTimeBottomDialog?.show()
                        popupItemKey = data?.key
                    }

                    6 -> {
                        multiSelectBottomDialog?.apply {
                            setData(data)
                            show()
                        }
                        popupItemKey = data?.key
                    }
                }
            }
        }

        /**
         * Background choice checks position 0 first, so in a one-row list the row gets the top
         * background; in a three-row list the rows get top, middle and bottom.
         */
        private fun bindType2View(holder: ItemView2Holder, position: Int, data: HealthItemChildBean?) {
            if (position == 0) {
                //top
                holder.rootView.setBackgroundResource(R.drawable.bg_health_setting_item_top_corner)
            } else if (list != null && list?.let { it != null && position == it.size - 1 } == true) {
                holder.rootView.setBackgroundResource(R.drawable.bg_health_setting_item_bottom_corner)
            } else {
                holder.rootView.setBackgroundResource(R.drawable.bg_health_setting_item_middle)
            }
            holder.tvTitle.text = data?.title
            if (TextUtils.isEmpty(data?.subTitle)) {
                holder.tvSubTitle.visibility = View.GONE
            } else {
                holder.tvSubTitle.visibility = View.VISIBLE
                holder.tvSubTitle.text = data?.subTitle
            }
            if (TextUtils.isEmpty(data?.showRight)) {
                holder.tvRight.visibility = View.GONE
            } else {
                holder.tvRight.visibility = View.VISIBLE
                holder.tvRight.text = data?.showRight
            }
            var isSelected : Boolean = false
            data?.dataValue?.let {
                // dataValue is serialized back to JSON and parsed as a list of
                // HealthSelectItemBean, so whatever structure Gson produced for it earlier is read
                // as that list.
                val selectList = gson.fromJson<List<HealthSelectItemBean>>(gson.toJson(it), object : TypeToken<List<HealthSelectItemBean?>?>() {}.type)
                // Every entry marked "1" starts a Glide load into the same ImageView; a newer load
                // on a view replaces the older one, so the last selected entry is the one shown.
                for (selected in selectList) {
                    if (selected.selected == "1") {
                        isSelected = true
                        Glide.with(this@HealthDetailActivity)
                            .load(selected.thumb)
                            .override(500)
                            .transform(RoundedCorners(UIUtils.dp2px(this@HealthDetailActivity, 12f)))
                            .into(holder.ivCover)
                    }
                }
            }
            // The cover stays visible only when at least one entry is selected.
            holder?.ivCover?.visibility = if(isSelected) View.VISIBLE else View.GONE
            holder.rootView.setOnClickListener {
                popupItemKey = data?.key
                singleImgSelectBottomDialog?.apply {
                    setData(data)
                    show()
                }
            }
            holder.unableView.visibility = if (enable) View.GONE else View.VISIBLE
        }

        /**
         * The enable row itself never gets the overlay, so it can always be switched back on; all
         * other rows follow enable.
         */
        private fun bindType4View(holder: ItemView4Holder, position: Int, data: HealthItemChildBean?) {
            handleViewByPosition(position, holder.rootView, holder.line)
            if (HEALTHY_ALARM_ENABLE == data?.key) {
                holder.unableView.visibility = View.GONE
            } else {
                holder.unableView.visibility = if (enable) View.GONE else View.VISIBLE
            }
            holder.tvTitle.text = data?.title
            if (TextUtils.isEmpty(data?.subTitle)) {
                holder.tvSubTitle.visibility = View.GONE
            } else {
                holder.tvSubTitle.visibility = View.VISIBLE
                holder.tvSubTitle.text = data?.subTitle
            }
            holder.swHealth.isChecked = "1" == data?.dataValue
            // A no-op handler on the row, so only the switch changes this row's value.
            holder.rootView.setOnClickListener { }
            // On click the switch already shows its new state; the value is written into the row
            // bean in place as "1" or "0" and sent. For the enable row, enable is updated and the
            // whole list is rebound so every overlay changes.
            holder.swHealth.setOnClickListener {
                if (ToolManager.checkConnection()) {
                    val isChecked = (it as Switch).isChecked
                    data?.dataValue = if (isChecked) "1" else "0"
                    HealthUtil.sendData(data)
                    if (HEALTHY_ALARM_ENABLE == data?.key) {
                        enable = isChecked
                        notifyDataSetChanged()
                    }
                }
            }
        }

        /**
         * A null list counts as zero rows.
         */
        override fun getItemCount(): Int {
            return if (list != null) {
                list!!.size
            } else {
                0
            }
        }

        /**
         * Returns the row's uiType, or 0 for a null row or null uiType, which onCreateViewHolder
         * maps to the text layout.
         */
        override fun getItemViewType(position: Int): Int {
            if (list != null) {
                list!![position]?.let {
                    return if (it.uiType != null) {
                        it.uiType!!
                    } else {
                        0
                    }
                }
            }
            return 0
        }

        /**
         * Shared by text and switch rows: top and middle rows keep their divider and the last row
         * hides it; a single row is treated as top, so its divider stays visible.
         */
        private fun handleViewByPosition(position: Int, rootView: View, line: View) {
            if (position == 0) {
                //top
                rootView.setBackgroundResource(R.drawable.bg_health_setting_item_top_corner)
                line.visibility = View.VISIBLE
            } else if (list != null && list?.let { it != null && position == it.size - 1 } == true){
                //bottom
                rootView.setBackgroundResource(R.drawable.bg_health_setting_item_bottom_corner)
                line.visibility = View.GONE
            } else {
                rootView.setBackgroundResource(R.drawable.bg_health_setting_item_middle)
                line.visibility = View.VISIBLE
            }
        }

        /**
         * Each holder looks its views up once when created; every bind reuses them.
         */
        inner class ItemView1Holder(v: View) :
            RecyclerView.ViewHolder(v) {
            val tvTitle: TextView = v.findViewById(R.id.tv_title)
            val tvSubTitle: TextView = v.findViewById(R.id.tv_subtitle)
            val tvRight: TextView = v.findViewById(R.id.tv_right)
            val rootView: View = v.findViewById(R.id.root_view)
            val line: View = v.findViewById(R.id.view_line)
            val unableView: View = v.findViewById(R.id.unable_view)
        }

        inner class ItemView2Holder(v: View) :
            RecyclerView.ViewHolder(v) {
            val tvTitle: TextView = v.findViewById(R.id.tv_title)
            val tvSubTitle: TextView = v.findViewById(R.id.tv_subtitle)
            val tvRight: TextView = v.findViewById(R.id.tv_right)
            val ivCover: ImageView = v.findViewById(R.id.iv_scene_cover)
            val rootView: View = v.findViewById(R.id.root_view)
            private val line: View = v.findViewById(R.id.view_line)
            /**
             * The image row's overlay uses a different view id from the other two layouts.
             */
            val unableView: View = v.findViewById(R.id.unable_view_img)
        }

        inner class ItemView4Holder(v: View) :
            RecyclerView.ViewHolder(v) {
            val tvTitle: TextView = v.findViewById(R.id.tv_title)
            val tvSubTitle: TextView = v.findViewById(R.id.tv_subtitle)
            val swHealth: Switch = v.findViewById(R.id.sw_health)
            val rootView: View = v.findViewById(R.id.root_view)
            val line: View = v.findViewById(R.id.view_line)
            val unableView: View = v.findViewById(R.id.unable_view)
        }
    }
}

/*
 * Turns taps, long presses and touch gestures on a CP01 remote screen into key events sent through
 * RemoteControlManager, with a short vibration when feedback is on. The screen shows either a
 * touchpad or a key panel, chosen by a stored mode. Observers on the app's global instance watch
 * connection, sub-connection, mirror and feature state; they enable or disable the controls, show
 * a network tip and swap in music icons. Before a key is sent, checkErrorState may open a
 * power-on, screen-on, do-not-disturb or same-network dialog instead. Gesture codes collect in
 * trackActionList and are flushed to TrackManagerDevice on button clicks, at 400 entries, after
 * two minutes and when the view is destroyed.
 */
package com.pelraren.zhushou.devices.remote.cp01

import android.content.Context
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import com.pelraren.api.compat.util.SPStaticUtils
import com.pelraren.control.bluetooth.BleManager
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.control.constant.GMKeyEvent
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.RemoteControlManager
import com.pelraren.frame.base.anim.CommonAnimate
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.frame.base.ext.fragment.showDialog
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.task.TaskSystemUpload
import com.pelraren.frame.base.utils.ResourceUtil
import com.pelraren.frame.base.utils.UniqueIDUtils
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.utils.ext.launchIO
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.FragmentCp01ControlPanelBinding
import com.pelraren.zhushou.devices.tool.ToolsManager
import com.pelraren.zhushou.devices.track.TrackManagerDevice
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlin.math.abs

class CP01RemoteFragment : BaseVmVbFragment<CP01RemoteViewModel, FragmentCp01ControlPanelBinding>(),
    View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

    /**
     * Start point of the current gesture. The back, touchpad and volume areas all share it, so
     * only one gesture is tracked at a time; the volume drag moves it forward after each step.
     */
    private var touchX = 0f
    private var touchY = 0f
    /**
     * Becomes true once a gesture moves more than 16 px from its start, which tells a swipe apart
     * from a tap on ACTION_UP.
     */
    private var touchGestureStart = false
    private var touchTime: Long = 0
    /**
     * Counts volume steps in one drag on the right area; ACTION_UP resets it to 0.
     */
    private var volumeChangeCount = 0

    /**
     * Set to "long" when a drag starts on the right area; longDirection then fixes the drag's axis
     * for the rest of that gesture.
     */
    private var mode: String? = null
    private var longDirection: String? = null
    /**
     * Read from the "remote_vibrate" preference in updateMode; when it is false, vibrate() returns
     * at once.
     */
    private var openFeedback = true
    /**
     * Delayed job from initObserver that flushes the gesture buffer; onDestroyView cancels it.
     */
    private var trackJob: Job? = null
    /**
     * Listeners are attached before updateMode picks which panel is visible. Every new view gets a
     * fresh session id, so tracking events sent from this screen are grouped per visit.
     */
    override fun initView() {
        init()
        initAnimate()
        updateMode()
        // The mirror button stays unselected until the mirror-state observer reports the real
        // state.
        mViewBind.flMirror.isSelected = false
        TrackManagerDevice.trackToolsMenuClick = "remote_control_page"
        TrackManagerDevice.trackRemoteSessionId = UniqueIDUtils.createMobileUUID()
    }

    override fun initObserver() {
        // A change in the main connection state refreshes both the network tip and the enabled
        // state of the buttons. A sub-connection change refreshes only the buttons.
        App.getGlobalInstance()
            .observeConnectStatus(this) { status: Int ->
                handleLanStatus()
                updateButtonDrawableState(status)
            }
        App.getGlobalInstance()
            .observeSubConnectStatus(this) { status: Int ->
                updateButtonDrawableState(
                    status
                )
            }
        App.getGlobalInstance().observeMirrorState(this) { isMirror: Boolean -> setIsMirror(isMirror) }
        App.getGlobalInstance()
            .observeFeatureStatus(this) { setMusicState(DeviceManager.getMusicState()) }
        //两分钟后发送一次埋点
        trackJob = MainScope().launchIO {
            delay(120000L)
            trackRemoteTouchAreaGesture()
        }
    }

    /**
     * Enables every control only when the state equals DEVICE_CONNECT_SUCCESS; any other value,
     * sleep and screen off included, disables them all.
     */
    private fun updateButtonDrawableState(state: Int) {
        val isStateOk = state == ConnectStatus.DEVICE_CONNECT_SUCCESS && !(state == ConnectStatus.DEVICE_SLEEP || state == ConnectStatus.DEVICE_SCREEN_OFF)
        mViewBind.flMenu.isEnabled = isStateOk
        mViewBind.llVolume.isEnabled = isStateOk
        mViewBind.flPower.isEnabled = isStateOk
        mViewBind.flFeature.isEnabled = isStateOk
        mViewBind.flScreenCut.isEnabled = isStateOk
        mViewBind.flMirror.isEnabled = isStateOk
        mViewBind.flHome.isEnabled = isStateOk
        mViewBind.btnBack.isEnabled = isStateOk
        mViewBind.btnOk.isEnabled = isStateOk
        mViewBind.btnLeft.isEnabled = isStateOk
        mViewBind.btnUp.isEnabled = isStateOk
        mViewBind.btnRight.isEnabled = isStateOk
        mViewBind.btnDown.isEnabled = isStateOk
        mViewBind.rlKeyPanel.isEnabled = isStateOk
    }


    /**
     * Returning false tells the base fragment not to apply system window insets to this screen.
     */
    override fun isInsetsSystemWindow(): Boolean {
        return false
    }

    /**
     * Reads the mode from the "remote_mode" preference, with "mode_gesture" as the default, and
     * vibration from "remote_vibrate", defaulting to true. Any value other than "mode_gesture"
     * shows the key panel, and tracking then records it as "virtual_key".
     */
    fun updateMode() {
        val mode = SPStaticUtils.getString("remote_mode", "mode_gesture")!!
        setControlMode(mode)
        setOpenFeedback(SPStaticUtils.getBoolean("remote_vibrate", true))
        // 键盘模式通过点击trackRemoteControlButtonClick发送
        TrackManagerDevice.trackRemoteControlButtonClickMode = if ("mode_gesture" == mode) "touchpad" else "virtual_key"
    }

    /**
     * 设置控制模式 手势/键控
     *
     * @param mode 控制模式
     */
    private fun setControlMode(mode: String) {
        // The two panels exclude each other: exactly one of them is visible.
        if ("mode_gesture" == mode) {
            mViewBind.rlTouchPanel.visibility = View.VISIBLE
            mViewBind.rlKeyPanel.visibility = View.GONE
        } else {
            mViewBind.rlTouchPanel.visibility = View.GONE
            mViewBind.rlKeyPanel.visibility = View.VISIBLE
        }
    }

    /**
     * 设置音乐状态
     *
     * @param state 音乐状态
     */
    private fun setMusicState(state: Int) {
        // A state of 0 or below takes the music drawables off again, back to the layout's keys,
        // and restores the buttons through updateButtonDrawableState. A state of 2 or more shows
        // play and 1 shows pause.
        if (state > 0) {
            // The left and right keys act as previous and next track while a music state is set.
            // The OK key shows play for state 2 or higher and pause for state 1.
            mViewBind.btnLeft.setImageResource(R.drawable.cp01_control_music_pre)
            mViewBind.btnRight.setImageResource(R.drawable.cp01_control_music_next)
            mViewBind.btnOk.setImageResource(
                if (state > 1) R.drawable.cp01_control_muisc_play else R.drawable.cp01_control_music_pause
            )
        } else {
            mViewBind.btnLeft.setImageDrawable(null)
            mViewBind.btnRight.setImageDrawable(null)
            mViewBind.btnOk.setImageDrawable(null)
            // Uses the sub-connection state, because the same call is made by the sub-connection
            // observer.
            updateButtonDrawableState(DeviceManager.subConnectState)
        }
    }

    /**
     * 设置镜像状态
     *
     * @param isMirror 是否镜像
     */
    private fun setIsMirror(isMirror: Boolean) {
        mViewBind.flMirror.isSelected = isMirror
    }

    private fun setOpenFeedback(openFeedback: Boolean) {
        this.openFeedback = openFeedback
    }

    /**
     * The arrows, OK, home and volume keys use touch listeners rather than click listeners, so
     * they can send separate press and release events. Menu gets both a click and a long-click
     * listener.
     */
    private fun init() {
        mViewBind.btnMenu.setOnClickListener(this)
        mViewBind.btnMenu.setOnLongClickListener(this)
        mViewBind.btnVolumeDown.setOnTouchListener(this)
        mViewBind.btnVolumeUp.setOnTouchListener(this)
        mViewBind.btnPower.setOnClickListener(this)
        mViewBind.btnFeature.setOnClickListener(this)
        mViewBind.btnScreenCut.setOnClickListener(this)
        mViewBind.btnMirror.setOnClickListener(this)
        mViewBind.btnHome.setOnTouchListener(this)
        mViewBind.viewBack.setOnClickListener(this)
        mViewBind.touchLeftArea.setOnTouchListener(this)
        mViewBind.touchCenterArea.setOnTouchListener(this)
        mViewBind.touchRightArea.setOnTouchListener(this)
        mViewBind.viewLeft.setOnTouchListener(this)
        mViewBind.viewUp.setOnTouchListener(this)
        mViewBind.viewRight.setOnTouchListener(this)
        mViewBind.viewDown.setOnTouchListener(this)
        mViewBind.rlKeyPanel.setOnTouchListener(this)
        mViewBind.flOk.setOnTouchListener(this)

        // The tip stays hidden until handleLanStatus shows it after a connection change.
        mViewBind.layoutNetworkError.llNetworkTip.visibility = View.GONE
        mViewBind.layoutNetworkError.llNetworkTip.setOnClickListener {
            // Same test as handleLanStatus and checkErrorState: lamp online with the TV off leads
            // to powering on over Bluetooth; any other case opens the LAN connection guide. A
            // missing lamp status counts as offline and TV off.
            val isLampOnLine = App.getGlobalInstance().getCP01LampStatus()?.isLampOnLine() ?: false
            val isTvOpen = App.getGlobalInstance().getCP01LampStatus()?.isTVOpen() ?: false
            if (isLampOnLine && !isTvOpen) {
                // 一体灯在线且电视处于关机模式
                showPowerDialog()
            } else {
                // 局域网连接
                openFragment(this, null, "/DEVICES/SolutionCP01", false, true)
            }
        }
    }

    private fun initAnimate() {
        CommonAnimate.startControlLightAnimateEnter(1f, mViewBind.getRoot())
    }

    /**
     * 点击事件
     *
     * @param v
     */
    override fun onClick(v: View) {
        // When checkErrorState has shown a dialog, nothing is sent and there is no vibration.
        if (checkErrorState()) return
        val id = v.id
        // Taps are ignored while the device is not logically connected, but the vibration below
        // still runs.
        if (DeviceManager.isLogicConnected) {
            if (id == R.id.btn_menu) {// 菜单键
                onBtnClick(GMKeyEvent.MENU)
                trackRemoteControlButtonClick("menu_short")
            } else if (id == R.id.btn_power) {// 电源关机
                showDialog(this, "/DEVICES/CP01DevicesPowerMenuFragment")
                trackRemoteControlButtonClick("power_off")
            } else if (id == R.id.btn_feature) {// 功能键
                showDialog(
                    this,
                    "/DEVICES/CP01SmartToolDarkFragment",
                    true
                )
                trackRemoteControlButtonClick("shortcut_menu")
            } else if (id == R.id.btn_screen_cut) {// 快截图
                ToolsManager.open("screenshots", this, "dark")
                trackRemoteControlButtonClick("screenshot")
            } else if (id == R.id.btn_mirror) {// 镜像
                ToolsManager.open("mirror", this, "dark")
                // The mirror button records remote use directly, without a button-click tracking
                // event.
                TaskSystemUpload.uploadUseRemote()
            } else if (id == R.id.view_back) {// 返回
                onBtnClick(GMKeyEvent.BACK)
                trackRemoteControlButtonClick("return")
            }
        }
        vibrate()
    }

    /**
     * 长点击事件
     *
     * @param v
     * @return
     */
    override fun onLongClick(v: View): Boolean {
        // Returning true consumes the long press, so a long press on menu does not also fire
        // onClick's MENU. Unlike onClick, this path does not check the error state or the logical
        // connection first.
        if (v.id == R.id.btn_menu) {// 菜单键
            onBtnClick(GMKeyEvent.EVENT_FUNCTION)
            vibrate()
            trackRemoteControlButtonClick("menu_long")
        }
        return true
    }

    /**
     * 触摸事件
     *
     * @param v
     * @param event
     * @return
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Only ACTION_DOWN runs the error check. Returning false there means the view gets no more
        // events for this gesture, so the dialog blocks the whole touch.
        if (event.action == MotionEvent.ACTION_DOWN && checkErrorState()) return false
        val id = v.id
        if (id == R.id.touch_left_area) {// 返回
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchX = event.x
                    touchY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    val x = event.x
                    val y = event.y
                    // Any movement that stays within the 16 px limit counts as a tap and is
                    // ignored; a back key is sent only after a larger swipe.
                    if (abs(x - touchX) <= 16f && y - touchY <= 16f) {
                        // 滑动不超过16
                        return true
                    }
                    if (DeviceManager.isLogicConnected) {
                        onBtnClick(GMKeyEvent.BACK)
                        vibrate()
                        // Code "6" marks a back swipe in the gesture buffer.
                        addTrackAction("6")
                    }
                }
            }
        } else if (id == R.id.touch_center_area) {// 方向键
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A new gesture clears the swipe flag and notes the time, so the delay test on
                    // ACTION_MOVE can pick between an immediate swipe and a delayed one.
                    touchGestureStart = false
                    touchTime = System.currentTimeMillis()
                    touchX = event.x
                    touchY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    val x = event.x
                    val y = event.y
                    // Only the first move past 16 px starts a held direction; later moves in the
                    // same gesture are ignored.
                    if (touchGestureStart) { // 滑动手势触发
                        return true
                    }
                    val offtouchx = abs(x - touchX)
                    val offtouchy = abs(y - touchY)
                    if (offtouchx <= 16f && offtouchy <= 16f) { // 滑动不超过16
                        return true
                    }
                    touchGestureStart = true
                    val offTouchTime = System.currentTimeMillis() - touchTime
                    if (!DeviceManager.isLogicConnected) {
                        return true
                    }
                    // Example: if the finger first passes 16 px after 300 ms, a press is sent only
                    // when the drag is more horizontal than vertical. Within 200 ms, any direction
                    // sends a press.
                    if (offTouchTime > 200) { // 延时滑动 只处理水平滑动
                        if (offtouchx > offtouchy) { // 水平
                            longSwipeStart(x, y)
                        }
                    } else { // 即刻滑动
                        longSwipeStart(x, y)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    val x = event.x
                    val y = event.y
                    // The direction is worked out again from the lift point, relative to the
                    // gesture's start. Ties go to the vertical axis.
                    val direction = if (abs(x - touchX) > abs(y - touchY)) { // 横向
                        if (x - touchX > 0) GMKeyEvent.RIGHT else GMKeyEvent.LEFT
                    } else { // 纵向
                        if (y - touchY > 0) GMKeyEvent.DOWN else GMKeyEvent.UP
                    }
                    if (!DeviceManager.isLogicConnected) {
                        return true
                    }
                    if (touchGestureStart) {
                        // Ends a swipe by sending a release (state 0) for the direction found at
                        // lift. A gesture that never passed 16 px counts as a tap and sends OK.
                        sendDirection(0, direction, false)
                        // Turns the direction into its decimal string when it is 0 to 3, and "0"
                        // otherwise. The key-panel arrows use the same codes: left "0", right "1",
                        // up "2", down "3".
                        val trackAction = when (direction) {
                            1 -> {
                                "1"
                            }
                            0 -> {
                                "0"
                            }
                            2 -> {
                                "2"
                            }
                            3 -> {
                                "3"
                            }
                            else -> {
                                "0"
                            }
                        }
                        addTrackAction(trackAction)
                    } else {
                        handleOkClick()
                    }
                }
                else -> {}
            }
        } else if (id == R.id.touch_right_area) {// 短按-确定/长按-调节音量
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchGestureStart = false
                    touchTime = System.currentTimeMillis()
                    touchX = event.x
                    touchY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    val x = event.x
                    val y = event.y
                    if (!touchGestureStart) {
                        val offtouchx = abs(x - touchX)
                        val offtouchy = abs(y - touchY)
                        // The first move past 16 px on either axis fixes the drag as horizontal or
                        // vertical and vibrates once. A horizontal drag sends nothing.
                        if (offtouchx > 16f || offtouchy > 16f) {
                            touchGestureStart = true
                            mode = "long"
                            longDirection =
                                if (offtouchx > offtouchy) "horizontal" else "vertical"
                            vibrate()
                        }
                    }
                    if ("long" == mode && "vertical" == longDirection) {
                        // Sends one volume step for every 16 px of vertical travel. Dragging down
                        // lowers the volume and dragging up raises it.
                        if (abs(y - touchY) > 16f) { // 只采用纵向距离作为移动距离，不取x跟y中较大值
                            val key =
                                if (y - touchY > 0) GMKeyEvent.VOLUME_DOWN else GMKeyEvent.VOLUME_UP
                            if (DeviceManager.isLogicConnected) {
                                onBtnClick(key)
                                addTrackAction(key.toString())
                                // The post-increment checks the old count. Steps 1 to 6 send one
                                // key each, and from step 7 on every step sends the key twice.
                                if (volumeChangeCount++ > 5) {
                                    onBtnClick(key)
                                    addTrackAction(key.toString())
                                }
                            }
                            // Moves the reference point to the current position, so the next step
                            // needs another 16 px.
                            touchY = y
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    volumeChangeCount = 0
                }
            }
        } else if (id == R.id.btn_home) {// 主页键
            // The home and volume buttons record a button click on release. The arrows and OK only
            // add a code to the gesture buffer.
            sendDownUpEvent(event, GMKeyEvent.HOME)
            trackOnActionUp(event, "home")
        } else if (id == R.id.btn_volume_down) {// 音量-
            sendDownUpEvent(event, GMKeyEvent.VOLUME_DOWN)
            trackOnActionUp(event, "vol_down")
        } else if (id == R.id.btn_volume_up) {// 音量+
            sendDownUpEvent(event, GMKeyEvent.VOLUME_UP)
            trackOnActionUp(event, "vol_up")
        } else if (id == R.id.view_up) {//上
            sendDownUpEvent(event, GMKeyEvent.UP)
            addTrackAction("2", event)
        } else if (id == R.id.view_down) {//下
            sendDownUpEvent(event, GMKeyEvent.DOWN)
            addTrackAction("3", event)
        } else if (id == R.id.view_left) {//左
            sendDownUpEvent(event, GMKeyEvent.LEFT)
            addTrackAction("0", event)
        } else if (id == R.id.view_right) {//右
            sendDownUpEvent(event, GMKeyEvent.RIGHT)
            addTrackAction("1", event)
        } else if (id == R.id.fl_ok) {
            sendDownUpEvent(event, GMKeyEvent.OK)
            addTrackAction("4", event)
        }
        return true
    }

    /**
     * Holdable keys are sent as a press (1) on ACTION_DOWN and a release (0) on ACTION_UP or
     * ACTION_CANCEL, so the device sees a hold for as long as the finger stays down.
     */
    private fun sendDownUpEvent(event: MotionEvent, keyEvent: Int) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (DeviceManager.isLogicConnected) {
                    onTouchBtnStateChange(1, keyEvent)
                    TaskSystemUpload.uploadUseRemote()
                }
                // Vibrates on every press, even while disconnected, but only sends the key when
                // connected.
                vibrate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (DeviceManager.isLogicConnected) {
                    onTouchBtnStateChange(0, keyEvent)
                }
            }
        }
    }

    /**
     * 长滑
     *
     * @param x x方向
     * @param y y方向
     */
    private fun longSwipeStart(x: Float, y: Float) {
        // Uses the same axis choice as the ACTION_UP branch of onTouch, so the press and the
        // release normally name the same direction.
        val key = if (abs(x - touchX) > abs(y - touchY)) {
            if (x - touchX > 0) GMKeyEvent.RIGHT else GMKeyEvent.LEFT
        } else {
            if (y - touchY > 0) GMKeyEvent.DOWN else GMKeyEvent.UP
        }
        // State 1 is a press, which stays held on the device until ACTION_UP sends state 0.
        sendDirection(1, key, true)
    }

    /**
     * Gesture codes waiting to be sent. Entries are added and flushed under the fragment's lock,
     * because the delayed job also flushes it.
     */
    private var trackActionList = mutableListOf<String>()

    /**
     * 发送方向
     *
     * @param state 按键状态
     * @param key   按键
     */
    private fun sendDirection(state: Int, key: Int, isOnce: Boolean) {
        // Only the press vibrates; the release sent on ACTION_UP passes false.
        if (isOnce) {
            vibrate()
        }
        onTouchBtnStateChange(state, key)
        TaskSystemUpload.uploadUseRemote()
    }

    private fun handleOkClick() {
        if (DeviceManager.isLogicConnected) {
            onBtnClick(GMKeyEvent.OK)
            addTrackAction("4")
        }
        vibrate()
    }

    /**
     * The pattern {0, 10} starts at once and vibrates for 10 ms. A repeat index of -1 plays it
     * only once.
     */
    private fun vibrate() {
        if (!openFeedback) return
        val vibrator =
            context?.applicationContext?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        val pattern = longArrayOf(0, 10)
        vibrator.vibrate(pattern, -1)
    }

    private fun handleLanStatus() {
        // Any state other than connected shows the tip. Lamp online with the TV off gives the blue
        // power-off message; any other case gives the LAN-disconnected message.
        if (DeviceManager.connectState != ConnectStatus.DEVICE_CONNECT_SUCCESS) {
            val isLampOnLine = App.getGlobalInstance().getCP01LampStatus()?.isLampOnLine() ?: false
            val isTvOpen = App.getGlobalInstance().getCP01LampStatus()?.isTVOpen() ?: false
            if (isLampOnLine && !isTvOpen) {
                // 一体灯在线且电视处于关机模式
                mViewBind.layoutNetworkError.llNetworkTip.setBackgroundResource(R.drawable.network_status_blue_bg)
                mViewBind.layoutNetworkError.tvDesc.text =
                    ResourceUtil.getString(R.string.power_off_tips)
                mViewBind.layoutNetworkError.llNetworkTip.visibility = View.VISIBLE
            } else {
                mViewBind.layoutNetworkError.llNetworkTip.visibility = View.GONE
                mViewBind.layoutNetworkError.llNetworkTip.setBackgroundResource(R.drawable.network_status_bg)
                mViewBind.layoutNetworkError.tvDesc.text =
                    ResourceUtil.getString(R.string.lan_disconnected_tips)
                mViewBind.layoutNetworkError.llNetworkTip.visibility = View.VISIBLE
            }
        } else {
            mViewBind.layoutNetworkError.llNetworkTip.visibility = View.GONE
        }
    }

    /**
     * 短按键
     *
     * @param key 按键
     */
    private fun onBtnClick(key: Int) {
        // A null key state sends a single short press, unlike onTouchBtnStateChange, which sends
        // an explicit 1 or 0. Each short press also records remote use.
        RemoteControlManager.getInstance().sendKeyEvent(key, null){}
        TaskSystemUpload.uploadUseRemote()
    }

    /**
     * 触摸事件按键
     *
     * @param keyState 按键状态
     * @param key      按键
     */
    private fun onTouchBtnStateChange(keyState: Int, key: Int) {
        // Sends an explicit press (1) or release (0) for holdable keys. It does not record remote
        // use itself; its callers do.
        RemoteControlManager.getInstance().sendKeyEvent(key, keyState){}
    }

    /**
     * 显示连接不同网络弹框
     */
    private fun showDiffNetDialog() {
        // The confirm button opens the same LAN connection guide as the network tip; cancel does
        // nothing.
        val alertDialogFragment = showAlertDialog(
            this, "请先将手机与设备处于同一网络下，建立局域网连接后再进行操控",
            null, "查看连接教程"
        )
        if (alertDialogFragment is AlertDialogFragment) {
            alertDialogFragment.setRightColor(R.color.black)
            alertDialogFragment.alertDialogListener = (object :
                AlertDialogFragment.AlertDialogListener {
                override fun onCancelClicked() {

                }

                override fun onSureClicked() {
                    openFragment(
                        this@CP01RemoteFragment,
                        null,
                        "/DEVICES/SolutionCP01",
                        false,
                        true
                    )
                }
            })
        }

    }


    private fun showPowerOnDialog() {
        val alertDialogFragment = showAlertDialog(
            this,
            "是否立即开机？", null, "立即开机"
        )
        if (alertDialogFragment is AlertDialogFragment) {
            alertDialogFragment.setLeftColor(R.color.gray_9999A0)
            alertDialogFragment.setLeftSize(R.dimen.dp_14)
            alertDialogFragment.setRightSize(R.dimen.dp_14)
            alertDialogFragment.setRightColor(R.color.common_red_dot)
            alertDialogFragment.setTitleSize(R.dimen.dp_16)
            alertDialogFragment.setTitleColor(R.color.black)
            alertDialogFragment.setRightFontMiSans()
            alertDialogFragment.setTitleFontMiSans()
            alertDialogFragment.alertDialogListener = (object :
                AlertDialogFragment.AlertDialogListener {
                override fun onSureClicked() {
                    // Confirming sends key code 116 as a short press.
                    onBtnClick(116)
                }

                override fun onCancelClicked() {

                }
            })
        }

    }


    /**
     * Confirming sends SCREEN_ON as a short press. This dialog passes empty strings and an
     * explicit dialog route where showPowerOnDialog passes null.
     */
    private fun showScreenOnDialog() {
        val alertDialogFragment = showAlertDialog(
            this,
            "是否立即开屏？",
            "",
            "立即开屏",
            "",
            false,
            "/LAYOUT/AlertDialogFragment"
        )
        if (alertDialogFragment is AlertDialogFragment) {
            alertDialogFragment.setLeftColor(R.color.gray_9999A0)
            alertDialogFragment.setLeftSize(R.dimen.dp_14)
            alertDialogFragment.setRightSize(R.dimen.dp_14)
            alertDialogFragment.setRightColor(R.color.common_red_dot)
            alertDialogFragment.setTitleSize(R.dimen.dp_16)
            alertDialogFragment.setTitleColor(R.color.black)
            alertDialogFragment.setRightFontMiSans()
            alertDialogFragment.setTitleFontMiSans()
            alertDialogFragment.alertDialogListener = (object :
                AlertDialogFragment.AlertDialogListener {
                override fun onSureClicked() {
                    onBtnClick(GMKeyEvent.SCREEN_ON)
                }

                override fun onCancelClicked() {

                }
            })
        }
    }


    /**
     * 显示设备处于勿扰模式中弹框
     */
    private fun showDoNotDisturbDialog() {
        val alertDialogFragment = showAlertDialog(
            this, "设备当前处于勿扰模式中，\n是否先为设备开机？",
            null, "立即开机"
        )
        if (alertDialogFragment is AlertDialogFragment) {
            alertDialogFragment.setRightColor(R.color.black)
            alertDialogFragment.alertDialogListener = (object :
                AlertDialogFragment.AlertDialogListener {
                override fun onCancelClicked() {

                }

                override fun onSureClicked() {
                    // Confirming does not send a key; it goes through the Bluetooth power-on path
                    // in showPowerDialog.
                    showPowerDialog()
                }
            })
        }
    }


    /**
     * Opens the powering dialog only when Bluetooth is on and the power-on permission is granted.
     * Otherwise it shows the permission dialog and waits for a "requestPermissionBT" result, then
     * checks both conditions again before powering.
     */
    private fun showPowerDialog() {
        if (BleManager.isBluetoothOn()) {
            if (BleManager.hasPowerOnBluetoothPermission()) {
                showDialog(this, "/DEVICES/PoweringDeviceDialog")
            } else {
                showDialog(this, "/DEVICES/BluetoothPermissionDialog", true)
                // The listener lives on the activity's fragment manager but is tied to this
                // fragment's lifecycle. Registering again under the same key replaces the earlier
                // listener.
                activity?.supportFragmentManager?.setFragmentResultListener(
                    "requestPermissionBT",
                    this
                ) { requestKey, _ ->
                    if ("requestPermissionBT" == requestKey) {
                        if (BleManager.isBluetoothOn() && BleManager.hasPowerOnBluetoothPermission()) {
                            showDialog(
                                this,
                                "/DEVICES/PoweringDeviceDialog"
                            )
                        }
                    }
                }
            }
        } else {
            showDialog(this, "/DEVICES/BluetoothPermissionDialog", true)
            activity?.supportFragmentManager?.setFragmentResultListener(
                "requestPermissionBT",
                this
            ) { requestKey, _ ->
                if ("requestPermissionBT" == requestKey) {
                    if (BleManager.isBluetoothOn() && BleManager.hasPowerOnBluetoothPermission()) {
                        showDialog(this, "/DEVICES/PoweringDeviceDialog")
                    }
                }
            }
        }
    }

    /**
     * 校验设备的异常状态 进行相应弹窗
     *
     * @return
     */
    private fun checkErrorState(): Boolean {
        // Returns true when it has shown a dialog and the caller must not send a key. The only
        // false case is connected with the TV open and the sub-state not sleep, shutdown or screen
        // off.
        val isTvOpen = App.getGlobalInstance().getCP01LampStatus()?.isTVOpen() ?: false
        if (DeviceManager.connectState == ConnectStatus.DEVICE_CONNECT_SUCCESS && isTvOpen) {
            when (DeviceManager.subConnectState) {
                ConnectStatus.DEVICE_SLEEP, ConnectStatus.DEVICE_SHUTDOWN -> {
                    //显示开机弹窗
                    showPowerOnDialog()
                    return true
                }

                ConnectStatus.DEVICE_SCREEN_OFF -> {
                    //显示开屏弹窗
                    showScreenOnDialog()
                    return true
                }

                else -> return false
            }
        } else {
            // Every disconnected or TV-off case blocks the input. Lamp online with the TV off asks
            // to power on; any other case asks the user to join the same network.
            val isLampOnLine = App.getGlobalInstance().getCP01LampStatus()?.isLampOnLine() ?: false
            if (isLampOnLine && !isTvOpen) {
                // 一体灯在线且电视处于关机模式
                showDoNotDisturbDialog()
            } else {
                // 局域网连接
                showDiffNetDialog()
            }
            return true
        }
    }

    override fun onDestroyView() {
        // Sends the remaining gestures before the view goes away, then cancels the delayed job so
        // it cannot flush later.
        trackRemoteTouchAreaGesture()
        trackJob?.cancel()
        trackJob = null
        super.onDestroyView()
    }


    //远程数据收集
    private fun trackRemoteControlButtonClick(buttonName: String) {
        // The product name falls back to an empty string when no device info is present.
        TrackManagerDevice.trackRemoteControlButtonClick(
            UniqueIDUtils.getMobileUUID(App.getInstance()),
            TrackManagerDevice.trackRemoteSessionId,
            buttonName,
            TrackManagerDevice.trackRemoteControlButtonClickMode,
            DeviceManager.deviceInfo?.productName ?: ""
        )
        // A button click also flushes the gesture buffer, so buffered gestures are sent alongside
        // the click.
        trackRemoteTouchAreaGesture()
    }


    /**
     * For press-and-release keys, a code is added only on ACTION_UP, so each tap counts once.
     */
    private fun addTrackAction(keyName: String, event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_UP) {
            addTrackAction(keyName)
        }
    }

    @Synchronized
    private fun addTrackAction(keyName: String) {
        trackActionList.add(keyName)
        // Caps the buffer: the 400th entry triggers a flush, which empties the list.
        if (trackActionList.size >= 400) {
            trackRemoteTouchAreaGesture()
        }
    }

    //远程数据收集,触屏模式
    @Synchronized
    private fun trackRemoteTouchAreaGesture() {
        if (trackActionList.isNotEmpty()) {
            // Example: the list ["2", "3", "4"] prints as "[2, 3, 4]", becomes "[2,3,4]" once
            // spaces are removed, and is sent as "2,3,4" after the brackets are cut off.
            val remoteTouchAreaGesture = trackActionList.toString().replace(" ", "")
            TrackManagerDevice.trackRemoteTouchAreaGesture(
                UniqueIDUtils.getMobileUUID(App.getInstance()),
                TrackManagerDevice.trackRemoteSessionId,
                TrackManagerDevice.trackRemoteControlButtonClickMode,
                remoteTouchAreaGesture.substring(1, remoteTouchAreaGesture.length - 1),
                DeviceManager.deviceInfo?.productName ?: ""
            )
            trackActionList.clear()
        }
    }

    private fun trackOnActionUp(
        event: MotionEvent,
        buttonName: String
    ) {
        // Only ACTION_UP sends the click, so a press that ends in ACTION_CANCEL is not recorded.
        if (event.action == MotionEvent.ACTION_UP) {
            trackRemoteControlButtonClick(buttonName)
        }
    }
}

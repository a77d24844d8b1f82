package com.pelraren.frame.base.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.google.gson.Gson
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.model.community.CategoryInfoBean
import com.pelraren.api.model.config.ApolloConfigBean
import com.pelraren.api.model.config.DeviceConfig
import com.pelraren.api.model.config.UserDeviceBean
import com.pelraren.api.model.config.WebConfig
import com.pelraren.api.model.device.BindTypeAndDevice
import com.pelraren.api.model.device.CanBindBean
import com.pelraren.api.model.device.LampStatusBean
import com.pelraren.api.model.movies.SdkVipInfo
import com.pelraren.api.model.movies.VipData
import com.pelraren.api.model.user.ExtInfoBean
import com.pelraren.api.model.user.TaskCount
import com.pelraren.database.AppDBHelper
import com.pelraren.database.bean.UserDeviceItem
import com.pelraren.database.bean.config.ApolloConfig
import com.pelraren.database.bean.device.DeviceFeatureBean
import com.pelraren.database.bean.device.DeviceInfo
import com.pelraren.database.bean.device.DeviceStateBean
import com.pelraren.database.bean.device.GMDevice
import com.pelraren.database.bean.user.FieldModel
import com.pelraren.database.bean.user.LoginModel
import com.pelraren.database.bean.user.UserBean
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.livedata.NewLiveData
import com.pelraren.frame.base.livedata.SameLiveData

import kotlin.Pair
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 全局的ViewModel
 *
 */

class GlobalViewModel : BaseViewModel<GlobalViewModel.ViewData>() {
    /**
     * The boot-page and elf-page flags start as false rather than null, so their observers first
     * see false.
     */
    init {
        setLastIsOnBootPage(false)
        setIsInElfPage(false)
        setIsShowBootPage(false)
        setIsOnBootPage(false)
    }

    override fun getUserDb(): UserBean? = mViewData.userInfoLiveData.value

    @get:JvmName("isLoginValue")
    val isLogin: Boolean get() = isLogin()

    var lastIsOnBootPage: Boolean
        @JvmName("lastIsOnBootPageValue") get() = getLastIsOnBootPage()
        @JvmName("lastIsOnBootPageSet") set(value) = setLastIsOnBootPage(value)

    @get:JvmName("webConfigValue")
    val webConfig: WebConfig? get() = getWebConfig()

    @get:JvmName("deviceConfigValue")
    val deviceConfig: DeviceConfig? get() = getDeviceConfig()

    @get:JvmName("userExtInfoValue")
    val userExtInfo: List<FieldModel>? get() = getUserExtInfo()

    @get:JvmName("gmaxVipEndTimeValue")
    val gmaxVipEndTime: String get() = getGmaxVipEndTime()

    override fun createViewData(): com.pelraren.frame.base.viewmodel.GlobalViewModel.ViewData {
        return ViewData()
    }


    // 强制绑定相关
    fun updateBind(type: BindTypeAndDevice) {
        // postValue lets this be called from a background thread, and delivery happens later on
        // the main thread.
        mViewData.forceBind.postValue(type)
    }
    fun observeForceUnbind(owner: Fragment, call: (BindTypeAndDevice) -> Unit) {
        mViewData.forceBind.observe(owner, call)
    }

    fun updateMainTabIndex(index: Int) {
        updateMainTabBarVisibility(true)
        // Indexes 0 to 4 are accepted. Anything else, negatives included, falls back to tab 2. The
        // tab bar is always made visible first, whatever the index.
        if (index in 0..4) {
            mViewData.mainTabIndex.value = index
        } else {
            mViewData.mainTabIndex.value = 2
        }
    }

    fun updateMainTabBarVisibility(show: Boolean) {
        mViewData.hideMainTabBar.value = !show
    }

    /**
     * A VIP counts only while logged in and only with a non-empty youku_fourk end time. An empty
     * string end time is treated as not VIP.
     */
    fun isGmaxVip(): Boolean {
        if (!isLogin()) return false
        return mViewData.isGmaxVipLiveData.value?.youku_fourk?.vipEndTime?.isNotEmpty() == true
    }

    /**
     * A null VIP value gives the promotional text. A VIP value without youku_fourk or without an
     * end time gives an empty string instead.
     */
    fun getGmaxVipEndTime() =
        mViewData.isGmaxVipLiveData.value?.let { it.youku_fourk?.vipEndTime ?: "" } ?: "开通会员享4K极清缓存"

    fun updateGmaxVipStatus(data: VipData?) {
        mViewData.isGmaxVipLiveData.value = data
    }

    fun observeGmaxVipData(owner: Fragment, call: (data: VipData?) -> Unit) {
        return mViewData.isGmaxVipLiveData.observe(owner, call)
    }

    fun updateDmCodeData(dmCode: String) {
        mViewData.dmCodeData.value = dmCode
    }
    fun updateIsRecommendAccessoryData(isEnable: Boolean) {
        mViewData.isRecommendAccessoryData.value = isEnable
    }
    /**
     * 退出登录
     */
    fun logout() {
        // Only the stored user record is deleted. userLoginLiveData is not changed here, so
        // isLogin keeps its value until updateLoginStatus is called.
        AppDBHelper.deleteUserInfo(App.instance)
    }

    /**
     * A login flag that was never set counts as logged out.
     */
    fun isLogin() = mViewData.userLoginLiveData.value == true

    fun updateLoginStatus(isLogin: Boolean) {
        mViewData.userLoginLiveData.value = isLogin
    }

    fun updateIMLoginStatus(isLogin: Boolean) {
        mViewData.imLoginLiveData.value = isLogin
    }

    /**
     * An IM login flag that was never set counts as not logged in.
     */
    fun isIMLogin() = mViewData.imLoginLiveData.value == true

    fun observeLoginStatus(owner: LifecycleOwner, call: (isLogin: Boolean) -> Unit) {
        mViewData.userLoginLiveData.observe(owner) {
            call(it)
        }
    }

    // 网络链接
    fun isNetConnected() = mViewData.netStateLiveData.value == true

    fun updateNetStatus(isConnect: Boolean) {
        mViewData.netStateLiveData.value = isConnect
    }

    fun observeNetStatus(owner: Fragment, call: (isConnect: Boolean) -> Unit) {
        mViewData.netStateLiveData.observe(owner) { call(it) }
    }

    fun observeUser(owner: Fragment, call: (user: UserBean?) -> Unit) {
        // The stored user is null while nobody is signed in: callers read it as nullable (sign-out reaches them).
        mViewData.userInfoLiveData?.observe(owner) { call(it) }
    }

    fun updateUser(user: UserBean) {
        // The user is written to the database only. Observers see the change through
        // userInfoLiveData, which reads from the same store.
        AppDBHelper.updateUserInfo(App.instance, user)
    }

    fun updateUserExtInfo(extInfo: ExtInfoBean) {
        mViewData.userExtInfoLiveData.value = extInfo
    }

    fun getUserExtInfo(): List<FieldModel>? {
        return mViewData.userExtInfoLiveData.value?.list
    }

    fun updateUserBindDevice(device: UserDeviceBean?) {
        // A null device list is replaced by an empty one, so observers of userBindDevice never
        // receive null from this method.
        mViewData.userBindDevice.value = device ?: UserDeviceBean(emptyList())
    }

    fun updateUserShareDevice(device: UserDeviceBean?) {
        // A null share list is replaced by an empty one, so observers of userShareDevice never
        // receive null from this method.
        mViewData.userShareDevice.value = device ?: UserDeviceBean(emptyList())
    }

    fun updateApolloConfig(config: ApolloConfigBean) {
        runCatching {
            // The stored key is namespace and key joined with no separator, so namespace "a" with
            // key "bc" and namespace "ab" with key "c" map to the same key "abc". Any failure is
            // only printed and otherwise ignored.
            val insert = ApolloConfig(config.namespace + config.key, config.value)
            AppDBHelper.insertApolloConfig(App.instance, insert)
        }.onFailure { it.printStackTrace() }
    }

    fun getWebConfig(): WebConfig? {
        // A missing config row gives null json, which Gson turns into null. A parse failure is
        // caught and also returns null, so callers cannot tell the two apart.
        return try {
            val gson = Gson()
            gson.fromJson(mViewData.webConfigLiveData.value?.json, WebConfig::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    fun getDeviceConfig(): DeviceConfig? {
        return try {
            val gson = Gson()
            gson.fromJson(mViewData.apolloDeviceLiveData.value?.json, DeviceConfig::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    fun getGMaxGimiNames(): List<String> {
        val json = mViewData.gMaxGimiNames.value?.json ?: ""
        return json.split(",")
    }

    fun getGmtDevice(): GMDevice? {
        return mViewData.gmDevice.value
    }

    /**
     * 更新当前GMáx的本地设备信息
     * @param device 当前GMáx的本地设备
     */
    fun updateGmDevice(device: GMDevice?) {
        mViewData.gmDevice.value = device
    }

    fun observeGmDevice(owner: Fragment, call: (device: GMDevice) -> Unit) {
        mViewData.gmDevice.observe(owner, call)
    }
    fun getCurrentDevice(): UserDeviceItem? {
        return mViewData.currentDeviceTemp
    }
    /**
     * When the device is cleared, or its sn differs from the cached one, the boot-page flag on the
     * global instance is reset to false. Re-selecting the same sn keeps the flag.
     */
    fun updateCurrentDevice(device: UserDeviceItem?) {
        if (device == null) {
            App.getGlobalInstance().setIsOnBootPage(false)
        }else{
            if (device.sn != mViewData.currentDeviceTemp?.sn) {
                App.getGlobalInstance().setIsOnBootPage(false)
            }
        }
        // The cache is written synchronously before postValue, so getCurrentDevice returns the new
        // device at once. Observers of currentDevice only get it after the posted value is
        // delivered on the main thread.
        mViewData.currentDeviceTemp = device
        mViewData.currentDevice.postValue(device)
    }

    fun observeCurrentDevice(owner: LifecycleOwner, call: (device: UserDeviceItem?) -> Unit) {
        mViewData.currentDevice.observe(owner, call)
    }

    fun observeUserShareDevice(owner: Fragment, call: (userShareDevice: UserDeviceBean?) -> Unit) {
        mViewData.userShareDevice.observe(owner, call)
    }

    fun observeUserBindDevice(owner: Fragment, call: (userBindDevice: UserDeviceBean?) -> Unit) {
        mViewData.userBindDevice.observe(owner, call)
    }

    fun getConnectStatus(): Int {
        // Before any update, the status reads as 0.
        return mViewData.connectStatus.value ?: 0
    }

    fun updateConnectStatus(status: Int) {
        mViewData.connectStatus.value = status
    }

    fun observeConnectStatus(owner: Fragment, call: (status: Int) -> Unit) {
        mViewData.connectStatus.observe(owner, call)
    }

    fun observeConnectStatus(owner: LifecycleOwner, call: (status: Int) -> Unit) {
        mViewData.connectStatus.observe(owner, call)
    }

    fun getSubConnectStatus(): Int {
        // Before any update, the sub-connection status reads as 0.
        return mViewData.subConnectStatus.value ?: 0
    }

    fun updateSubConnectStatus(status: Int) {
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) return android.os.Handler(android.os.Looper.getMainLooper()).post { updateSubConnectStatus(status) }.let { }
        mViewData.subConnectStatus.value = status
    }

    fun observeSubConnectStatus(owner: Fragment, call: (status: Int) -> Unit) {
        mViewData.subConnectStatus.observe(owner, call)
    }

    fun getFeatureStatus(): HashMap<String, DeviceStateBean> {
        // When nothing has been stored, a new empty map is returned that is not kept in the
        // LiveData.
        return mViewData.featureStates.value ?: hashMapOf()
    }

    fun updateFeatureStatus(status: HashMap<String, DeviceStateBean>) {
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) return android.os.Handler(android.os.Looper.getMainLooper()).post { updateFeatureStatus(status) }.let { }
        // The incoming map is copied into a new HashMap. Later changes the caller makes to its own
        // map do not alter the stored value, though the DeviceStateBean entries themselves are
        // shared.
        mViewData.featureStates.value = hashMapOf<String, DeviceStateBean>().also {
            it.putAll(status)
        }
    }

    fun observeFeatureStatus(owner: Fragment, call: (status: HashMap<String, DeviceStateBean>) -> Unit) {
        mViewData.featureStates.observe(owner, call)
    }

    fun observeFeatureStatus(owner: LifecycleOwner, call: (status: HashMap<String, DeviceStateBean>) -> Unit) {
        mViewData.featureStates.observe(owner, call)
    }

    fun observeCP01LampStatus(owner: Fragment, call: (lampStats: LampStatusBean?) -> Unit) {
        mViewData.lampStatus.observe(owner) {
            call(it)
        }
    }

    fun getCP01LampStatus(): LampStatusBean? {
        return mViewData.lampStatus.value
    }

    fun updateLampStatus(status: LampStatusBean) {
        mViewData.lampStatus.value = status
    }

    fun isNewGMWallVersion(): Boolean {
        // A null or unset value counts as the older wall version.
        return mViewData.newGMWallVersion.value ?: false
    }

    fun getDeviceFeature(): DeviceFeatureBean? {
        return mViewData.deviceFeature.value
    }
    fun getDeviceInfo(): DeviceInfo? {
        return mViewData.deviceInfo.value
    }
    fun updateDeviceFeature(featureBean: DeviceFeatureBean?) {
        // A null feature bean is logged as the text "null" and is still stored.
        val jsonString: String = featureBean.toString()
        // 每段 3000 个字符
        if (jsonString.length > 3000) {
            val parts: List<String> = jsonString.chunked(3000)

            // 遍历每个分段并输出日志
            parts.forEachIndexed { index, part ->
                LogUtils.dTag("updateDeviceFeature", "Part ${index + 1}/${parts.size}: $part")
            }
        } else {
            LogUtils.dTag("updateDeviceFeature", jsonString)
        }
        mViewData.deviceFeature.value = featureBean
    }

    // 更新脚标：关注内容的收藏-》未更新
    fun observeMovieCollectRefresh(owner: Fragment, call: (addCollection: Int) -> Unit){
        mViewData.movieCollectRefreshLiveData.observe(owner) {
            call(it)
        }
    }
    // 更新脚标：关注内容的收藏-》未更新
    fun updateMovieCollectRefresh(info: Int){
        mViewData.movieCollectRefreshLiveData.value = info
    }

    // 正在观看：关注内容的收藏
    fun observeMovieCollectWantWatch(owner: Fragment, call: (addCollection: Int) -> Unit){
        mViewData.movieCollectWantWatchLiveData.observe(owner) {
            call(it)
        }
    }

    // 正在观看：关注内容的收藏
    fun updateMovieCollectWantWatch(info: Int){
        mViewData.movieCollectWantWatchLiveData.value = info
    }

    // 已经欣赏：关注内容的收藏-
    fun observeMovieCollectWatched(owner: Fragment, call: (addCollection: Int) -> Unit){
        mViewData.movieCollectWatchedLiveData.observe(owner) {
            call(it)
        }
    }

    fun updateMovieCollectWatched(info: Int){
        mViewData.movieCollectWatchedLiveData.value = info
    }
    // 收藏总数：已经欣赏 + 正在观看
    fun getMovieCollectNumber() : Int{
        // A count that was never set counts as 0, so the total is 0 before any update.
        val watchedCount = mViewData.movieCollectWatchedLiveData.value ?: 0
        val wantWatchCount = mViewData.movieCollectWantWatchLiveData.value ?: 0
        val sumCount = watchedCount + wantWatchCount
        return sumCount
    }



    /**
     * Each time the feature value changes, this observer also recomputes newGMWallVersion. The
     * flag is true only when the soft list holds an entry with key "SUPPORT_SECOND_GROUP". A null
     * or empty list gives false. The flag is written only while such an observer is active, and
     * postValue delivers it later, so isNewGMWallVersion can lag behind deviceFeature.
     */
    fun observeDeviceFeature(owner: Fragment, call: (deviceFeature: DeviceFeatureBean?) -> Unit) {
        mViewData.deviceFeature.observe(owner) { featureBean ->
            val softList = featureBean?.soft
            if (((softList?.isNotEmpty() == true))) {
                val find = softList.find { it?.key == "SUPPORT_SECOND_GROUP" }
                mViewData.newGMWallVersion.postValue(find != null)
            } else {
                mViewData.newGMWallVersion.postValue(false)
            }
            // The callback runs after the flag is posted, but the posted value may not be readable
            // yet inside the callback.
            call.invoke(featureBean)
        }
    }

    fun updateDeviceInfo(info: DeviceInfo?){
        mViewData.deviceInfo.value = info
    }

    fun observeDeviceInfo(
        owner: Fragment,
        call: (deviceinfo: DeviceInfo?) -> Unit
    ){
        mViewData.deviceInfo.observe(owner) {
            call(it)
        }
    }

    fun updateMirrorState(isConnect: Boolean) {
        mViewData.mirrorState.value = isConnect
    }

    fun observeMirrorState(owner: LifecycleOwner, call: (isConnect: Boolean) -> Unit) {
        mViewData.mirrorState.observe(owner, call)
    }

    /**
     * An unset mirror state counts as not connected.
     */
    fun getMirrorState() = mViewData.mirrorState.value ?: false

    fun updatePublishDynamicFinishLiveData(timeStamp: Long) {
        mViewData.publishDynamicFinishLiveData.value = timeStamp
    }

    fun updatePublishDynamicErrorFinishLiveData(timeStamp: Long) {
        mViewData.publishDynamicErrorFinishLiveData.value = timeStamp
    }

    fun observePublishDynamicFinishLiveData(owner: Fragment, call: (timeStamp: Long) -> Unit) {
        mViewData.publishDynamicFinishLiveData.observe(owner, call)
    }

    fun observePublishDynamicErrorFinishLiveData(owner: Fragment, call: (timeStamp: Long) -> Unit) {
        mViewData.publishDynamicErrorFinishLiveData.observe(owner, call)
    }

    fun updateCp01FirstCompleteLampSetting(state: Boolean) {
        mViewData.cp01FirstCompleteLampSetting.value = state
    }

    fun observeCp01FirstCompleteLampSetting(owner: Fragment, call: (state: Boolean) -> Unit) {
        mViewData.cp01FirstCompleteLampSetting.observe(owner, call)
    }

    //全局loading
    fun showLoading() {
        // This writes to the App global instance rather than to this ViewModel, and postValue lets
        // it be called off the main thread.
        App.getGlobalInstance().mViewData.loadingState.postValue(true)
    }

    fun hideLoading() {
        App.getGlobalInstance().mViewData.loadingState.postValue(false)
    }

    fun setIsOnBootPage(onBootPage: Boolean?) {
        mViewData.isOnBootPage.postValue(onBootPage)
    }
    fun observeElfOnBootPage(owner: LifecycleOwner, observer: Observer<Boolean?>) {
        mViewData.isOnBootPage.observe(owner, observer)
    }
    fun setIsShowBootPage(isShowBootPage: Boolean?) {
        mViewData.isShowBootPage.value = isShowBootPage
    }
    fun getIsShowBootPage():Boolean{
        return mViewData.isShowBootPage.value == true
    }
    fun setIsInElfPage(isInElfPage: Boolean?) {
        mViewData.isInElfPage.value = isInElfPage
    }
    fun getIsInElfPage():Boolean{
        return mViewData.isInElfPage.value == true
    }
    fun setLastIsOnBootPage(lastIsOnBootPage: Boolean?) {
        mViewData.lastIsOnBootPage.value = lastIsOnBootPage
    }
    fun getLastIsOnBootPage():Boolean{
        return mViewData.lastIsOnBootPage.value == true
    }



    class ViewData : BaseViewData() {

        // 当前设备的缓存
        var currentDeviceTemp: UserDeviceItem? = null

        // 镜像模式UI
        val mirrorUIState = SameLiveData<Int>()

        // 镜像功能状态
        val mirrorFeatures = SameLiveData<String>()

        // 全局等待框
        val loadingState = SameLiveData<Boolean>()

        // 设备配置初始化完成
        val initDeviceConfig = NewLiveData<Boolean>()

        // 网络链接
        val netStateLiveData = NewLiveData<Boolean>()

        val hideMainTabBar = SameLiveData<Boolean>()

        val mainTabIndex = SameLiveData<Int>()

        val hideDialogFlow = MutableSharedFlow<Boolean>()

        val bindMessageFlow = MutableSharedFlow<CanBindBean>()

        val isGmaxVipLiveData = NewLiveData<VipData>()

        // 用户信息
        val userExtInfoLiveData = SameLiveData<ExtInfoBean>()
        val userLoginLiveData = SameLiveData<Boolean>()
        val imLoginLiveData = SameLiveData<Boolean>()
        val sessionId = SameLiveData<String>()


        val loginsucces = NewLiveData<LoginModel>()
        val taskCountLveData = NewLiveData<TaskCount>()

        // 数据库信息
        val userInfoLiveData = AppDBHelper.getUserInfo(App.instance)
        val webConfigLiveData = AppDBHelper.getWebConfig(App.instance)
        val apolloDeviceLiveData = AppDBHelper.getDeviceConfig(App.instance)
        val gMaxGimiNames = AppDBHelper.getGMaxPelraRenNames(App.instance)
        val gmDevice = NewLiveData<GMDevice>()

        val feedbackurl = SameLiveData<String>()
        val currentDevice = NewLiveData<UserDeviceItem?>()
        val currentGmaxLocalDevice =SameLiveData<UserDeviceItem?>()

        val deviceFeature = SameLiveData<DeviceFeatureBean?>()
        val newGMWallVersion = SameLiveData<Boolean?>()
        //新的设备状态
        val featureStates = NewLiveData<HashMap<String, DeviceStateBean>>()
        //首次wx登录标记
        val WxfirstxLogin = NewLiveData<Boolean>()

        var loginByWxCurrCode = NewLiveData<Int>()

        // 连接状态
        val connectStatus = SameLiveData<Int>()

        // VIP信息
        val vipInfoLiveData = SameLiveData<SdkVipInfo>()

        // 镜像连接状态
        val mirrorState = SameLiveData<Boolean>()

        // 子组件连接状态
        val subConnectStatus = NewLiveData<Int>()

        val lampStatus = SameLiveData<LampStatusBean>()

        // 设备信息
        val userBindDevice = NewLiveData<UserDeviceBean>()
        val userShareDevice = NewLiveData<UserDeviceBean>()
        val deviceInfo = SameLiveData<DeviceInfo?>()

        val movieCollectRefreshLiveData = NewLiveData<Int>()
        // 正在看待数量、
        val movieCollectWantWatchLiveData = NewLiveData<Int>()
        // 已经欣赏数量
        val movieCollectWatchedLiveData = NewLiveData<Int>()
        // 发布动态
        val publishDynamicFinishLiveData = NewLiveData<Long>()
        val publishDynamicErrorFinishLiveData = NewLiveData<Long>()
        //CP01首次完成灯设置
        val cp01FirstCompleteLampSetting = NewLiveData<Boolean>()

        val guidelineLiveData = SameLiveData<CategoryInfoBean?>()
        //快捷工具
        val deviceInfoClickFastTool = NewLiveData<Pair<String, Boolean>>()

        // 精灵是否在启动页
        val isOnBootPage = NewLiveData<Boolean?>()

        val lastIsOnBootPage = NewLiveData<Boolean?>()

        // 精灵是否显示
        val isShowBootPage = NewLiveData<Boolean?>()

        // 精灵是否在精灵页面
        val isInElfPage = NewLiveData<Boolean?>()

        var finishTag = NewLiveData<String?>()

        val dmCodeData =NewLiveData<String?>()

        val isRecommendAccessoryData =NewLiveData<Boolean?>()
        //强制解绑
        var forceBind = NewLiveData<BindTypeAndDevice>()

        //解绑失败
        val disBindFail = SameLiveData<Boolean>()

        //显示音频持续设置界面
        val showSoundContinueFragment = SameLiveData<Boolean>()

        //消息未读数信息
        val mTotalUnReadCount = NewLiveData<Int?>()

        // 好友消息未读数
        val mLetterUnReadCount = NewLiveData<Int?>()

        //群消息未读数
        var qmUnreadCount = NewLiveData<Int?>()

        //举报消息
        var unReadReportCount = NewLiveData<Int?>()

        //会话消息
        var conversationUnReadCount = NewLiveData<Int?>()

        //自定义消息未读数
        var unReadCMsg = NewLiveData<Int?>()
        //自定义便签未读数数
        var unReadPMsg = NewLiveData<Int?>()
        //家人分享未读数
        var unReadFMsg = NewLiveData<Int?>()

        //消息tab
        val mTabIndex = NewLiveData<Int?>()

        val mTabClearIndex = NewLiveData<Int?>()

        var innerMsgDescription = NewLiveData<String>()
        var qimoMsgDescription = NewLiveData<String>()

    }
}

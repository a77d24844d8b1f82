/*
 * Base fragment that the other fragments extend. On attach it stores the context, the screen size
 * and the simple class name, then logs each lifecycle callback under that name and passes
 * lifecycle and visibility changes to the analytics fragment tracker. Registration depends on
 * annotations on the runtime subclass: @BindEventBus adds EventBus registration and
 * @RegisterDeviceConnect adds a DeviceConnectManager listener. Both are made in onViewCreated and
 * dropped in onDestroyView, so they follow the view's lifetime, not the fragment's. Picture memory
 * is freed when the fragment is no longer visible to the user or its view is destroyed.
 */
package com.pelraren.gmsdkplugin.moduletool.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.pelraren.gmsdkplugin.control.DeviceConnectManager;
import com.pelraren.gmsdkplugin.moduletool.annotation.BindEventBus;
import com.pelraren.gmsdkplugin.moduletool.annotation.RegisterDeviceConnect;
import com.pelraren.gmsdkplugin.moduletool.picture.loadpicture.PictureManager;
import com.pelraren.gmsdkplugin.moduletool.utils.EventBusUtils;
import com.pelraren.gmsdkplugin.utils.LogUtil;

/**
 * 基础Fragment
 */
public class ABaseFragment extends Fragment implements DeviceConnectManager.DeviceConnectListener {

    /**
     * Log tag shared by every subclass; the subclass name goes into the message through mTagName.
     */
    private final String tag = "ABaseFragment";
    /**
     * Set in onAttach; subclasses pass it to adapters, toasts and the picture cache.
     */
    public Context mFragmentContext;
    /**
     * Display height and width in pixels, read from the activity's default display in onAttach,
     * which is the only place this class writes them.
     */
    public int window_height;
    public int width;
    public String mTagName;
    public boolean mIsFirstLoad;
    private WindowManager wm;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mFragmentContext = context;
        wm = getActivity().getWindowManager();
        // 获取屏幕信息
        window_height = wm.getDefaultDisplay().getHeight();
        width = wm.getDefaultDisplay().getWidth();
        // 获取到当前 fragment 类名
        mTagName = this.getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set true on every creation; nothing in this class clears it.
        mIsFirstLoad = true;
        LogUtil.w(tag,mTagName+"    onCreate");
    }

    /**
     * 创建View
     *
     * @param inflater 用于创建View对象
     * @return View 最外层的根布局
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //返回一个view
        LogUtil.w(tag,mTagName+"    onCreateView");
        // With no layout id given to the Fragment constructor this returns null, so a subclass
        // that shows content must override it, as both local-source fragments do.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.w(tag,mTagName+"    onStart");
    }

    /**
     * 根据注解，注册通信
     */
    private void initIsRegisterCommunication() {
        // getClass() is the concrete subclass, so the annotation must be on that subclass; the
        // unregister methods test the same annotation, which keeps register and unregister paired.
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtils.register(this);
        }
    }

    /**
     * 根据注解，注册设备连接监听
     */
    private void initIsRegisterDeviceConnectedListener() {
        if (getClass().isAnnotationPresent(RegisterDeviceConnect.class)) {
            DeviceConnectManager.getInstance().registerDeviceConnectListener(this);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtil.w(tag,mTagName+"    onResume");
        // These tracker calls, with the ones in onHiddenChanged, setUserVisibleHint and
        // onViewCreated, feed the analytics SDK's fragment tracking, so overrides must call super
        // to keep it.
        FragmentTrackHelper.trackFragmentResume(ABaseFragment.this);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.w(tag,mTagName+"    onHiddenChanged: "+hidden);
        FragmentTrackHelper.trackOnHiddenChanged(ABaseFragment.this, hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.w(tag, mTagName + "    setUserVisibleHint: "+isVisibleToUser);
        // Only the change to not visible frees cached pictures, for example when a pager moves off
        // this page; becoming visible only logs and tracks.
        if (!isVisibleToUser) {
            //释放内存
            PictureManager.getInstance().clearPicMemory(mFragmentContext);
            LogUtil.w("清除缓存", "       ............");
        }
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(ABaseFragment.this, isVisibleToUser);
    }

    //ViewPage切换到其他页面，fragment会调用此方法销毁视图
    @Override
    public void onDestroyView() {
        // Picture memory is cleared and both registrations are dropped here; onViewCreated makes
        // them again when the view is recreated.
        super.onDestroyView();
        LogUtil.w(tag, mTagName + "    onDestroyView");
        //释放内存
        PictureManager.getInstance().clearPicMemory(mFragmentContext);
        unregisterCommunication();
        unregisterDeviceConnectedListener();
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.w(tag,mTagName+"    onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.w(tag,mTagName+"    onDestroy");
    }

    /**
     * 卸载通信
     */
    private void unregisterCommunication() {
        // Uses the same annotation check as initIsRegisterCommunication, so only fragments that
        // registered are unregistered.
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtils.unregister(this);
        }
    }

    /**
     * 卸载设备连接监听
     */
    private void unregisterDeviceConnectedListener() {
        if (getClass().isAnnotationPresent(RegisterDeviceConnect.class)) {
            DeviceConnectManager.getInstance().unregisterDeviceConnectListener(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.w(tag,mTagName+"    onDetach");
    }

    @Override
    public void onDeviceConnected(Object bean) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //注册通信
        initIsRegisterCommunication();
        initIsRegisterDeviceConnectedListener();
        FragmentTrackHelper.onFragmentViewCreated(ABaseFragment.this, view, savedInstanceState);
    }
}

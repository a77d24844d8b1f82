/*
 * Title bar for the light control screen: a close icon, a two-tab HorizontalTabLayout, a
 * remote-mode icon and a Lottie connecting animation. A tab click calls ISwitchPage with fromTab
 * true, while switchTab selects a tab from code without that callback. Both paths hide the icon
 * and the animation on tab 0. On any other tab they show the animation only while DeviceManager
 * reports DEVICE_CONNECTING. Close and remote-mode clicks go to ICloseOp, and unset callbacks are
 * skipped.
 */
package com.pelraren.zhushou.devices.remote.cp01;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.pelraren.control.constant.ConnectStatus;
import com.pelraren.control.device.DeviceManager;
import com.pelraren.control.utils.XGIMILOG;
import com.pelraren.frame.base.utils.ResourceUtil;
import com.pelraren.zhushou.devices.R;

public class ControlLightTitleView extends FrameLayout {

    //退出页面图标
    private ImageView ivClose;
    //横向页面切换
    private HorizontalTabLayout tabLayout;
    //页面切换回调
    private ISwitchPage switchPage;

    private ImageView ivRemoteMode;
    private LottieAnimationView connectingAnim;

    private ICloseOp closeOp;

    public ControlLightTitleView(@NonNull Context context) {
        this(context, null);
    }

    public ControlLightTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControlLightTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_control_light_title, this, true);
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> {
            if (closeOp != null)
                closeOp.onClose();
        });

        tabLayout = findViewById(R.id.tab_layout);
        // The listener uses ivRemoteMode and connectingAnim, which are found further down; this
        // works because it only runs on a click, after init has finished.
        tabLayout.setTabClick(tabIndex -> {
            if (switchPage != null)
                switchPage.switchPage(tabIndex, true);
            ivRemoteMode.setVisibility(tabIndex == 0 ? GONE : VISIBLE);
            if (tabIndex == 0) {
                //灯控开启
                connectingAnim.setVisibility(GONE);
            } else {
                // The connecting animation shows only while connecting, on the remote tab.
                boolean connecting = DeviceManager.INSTANCE.getConnectState() == ConnectStatus.DEVICE_CONNECTING;
                connectingAnim.setVisibility(connecting ? VISIBLE : GONE);
            }
        });
        // Tab 0 is the light tab and tab 1 the remote tab; this addTab order fixes the indices
        // tested in the listener and in switchTab.
        tabLayout.addTab(ResourceUtil.getString(R.string.title_tab_light));
        tabLayout.addTab(ResourceUtil.getString(R.string.title_tab_remoter));

        ivRemoteMode = findViewById(R.id.iv_remote_mode);
        ivRemoteMode.setOnClickListener(v -> {
            XGIMILOG.D("click remote mode 1");
            if (closeOp != null) {
                XGIMILOG.D("click remote mode 2");
                closeOp.onRemoteModeChange();
            }
        });
        connectingAnim = findViewById(R.id.pb_connecting);
    }

    public void setSwitchPage(ISwitchPage switchPage) {
        this.switchPage = switchPage;
    }

    /**
     * setSelectPosition does not fire the tab click callback, so the icon and animation visibility
     * are set again here.
     */
    public void switchTab(int index) {
        tabLayout.setSelectPosition(index);
        ivRemoteMode.setVisibility(index == 0 ? GONE : VISIBLE);
        if (index == 0) {
            //灯控开启
            connectingAnim.setVisibility(GONE);
        } else {
            boolean connecting = DeviceManager.INSTANCE.getConnectState() == ConnectStatus.DEVICE_CONNECTING;
            connectingAnim.setVisibility(connecting ? VISIBLE : GONE);
        }

    }

    public void setCloseOp(ICloseOp closeOp) {
        this.closeOp = closeOp;
    }

    /**
     * Unlike the tab paths, this ignores which tab is selected and leaves the icon alone. It shows
     * the animation only when remoteState is 1 and connectState is DEVICE_CONNECTING.
     */
    public void setRemoteState(int connectState, int remoteState) {
        //连接状态 2:连接中
        //遥控模式 1:开启
        connectingAnim.setVisibility(remoteState == 1 && connectState == ConnectStatus.DEVICE_CONNECTING ? VISIBLE : GONE);
    }

    /**
     * Receives clicks on the close icon and the remote-mode icon; it is set through setCloseOp.
     */
    interface ICloseOp {

        void onClose();

        void onRemoteModeChange();
    }
}
